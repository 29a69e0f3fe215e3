/*
 * Builds NASA workbench recipes for one rocket from five part stacks and appends them to the given
 * list. For each allowed type of the previous rocket, it fills one slot map with the parts, then
 * copies that map once per chest pattern, eight times in all.
 */
package zaldarex.SolarSystem.core.coremod.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigCore;

import java.util.HashMap;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Registers a rocket's workbench recipes: its parts, each type of the rocket below it, and 0 to 3 chests. */
public class GSRocketBenchRecipes
{
	public static void register(ItemStack noseCone, ItemStack plate, ItemStack booster, ItemStack fin, ItemStack engine, Item previousRocket, Item rocket, List<INasaWorkbenchRecipe> recipes)
	{
		// With GSConfigCore.recipesRockets set, i runs from 0 to 3 and becomes the previous
		// rocket's metadata in slot 22, giving 32 recipes. Otherwise the loop runs once, slot 22
		// stays null and 8 recipes are added.
		for (int i = 0; i < (GSConfigCore.recipesRockets ? 4 : 1); ++i)
		{
			HashMap<Integer, ItemStack> map = new HashMap<>();

			map.put(1, noseCone.func_77946_l());

			for (int slot = 2; slot < 12; ++slot)
			{
				map.put(slot, plate.func_77946_l());
			}

			map.put(12, booster.func_77946_l());
			map.put(13, fin.func_77946_l());
			map.put(14, fin.func_77946_l());
			map.put(15, engine.func_77946_l());
			map.put(16, booster.func_77946_l());
			map.put(17, fin.func_77946_l());
			map.put(18, fin.func_77946_l());

			if (GSConfigCore.recipesRockets)
				map.put(22, new ItemStack(previousRocket, 1, i));
			else
				map.put(22, null);

			map.put(23, null);
			map.put(24, null);
			map.put(25, null);
			map.put(26, null);

			// Slots 19-21 take chests; the output metadata is the number of chests
			for (int chests = 0; chests < 8; ++chests)
			{
				// Each pattern gets its own copy, so the chest slots set below never leak into the
				// base map or into the other recipes.
				HashMap<Integer, ItemStack> newmap = new HashMap<>(map);
				int count = 0;

				for (int slot = 0; slot < 3; ++slot)
				{
					// Bit n of chests fills slot 19 + n. For example, chests = 5 (binary 101) puts
					// chests in 19 and 21, leaves 20 null and gives count 2.
					if ((chests >> slot & 1) == 1)
					{
						newmap.put(19 + slot, new ItemStack(Blocks.field_150486_ae));
						++count;
					}
					else
					{
						newmap.put(19 + slot, null);
					}
				}

				// Patterns with the same chest count, such as 1, 2 and 4, yield the same output
				// metadata.
				recipes.add(new NasaWorkbenchRecipe(new ItemStack(rocket, 1, count), newmap));
			}
		}
	}
}
