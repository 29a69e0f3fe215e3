package zaldarex.SolarSystem.core.coremod.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import java.util.HashMap;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class Tier3RocketRecipe
{
	public static void registerRecipeWorkBench()
	{
		for (int i = 0; i < (GSConfigCore.recipesRockets ? 4 : 1); ++i)
		{
			HashMap<Integer, ItemStack> map = new HashMap<>();

			map.put(1, new ItemStack(AsteroidsItems.heavyNoseCone));

			for (int slot = 2; slot < 12; ++slot)
			{
				map.put(slot, new ItemStack(AsteroidsItems.basicItem, 1, 0));
			}

			map.put(12, new ItemStack(GCItems.rocketEngine, 1, 1));
			map.put(13, new ItemStack(AsteroidsItems.basicItem, 1, 2));
			map.put(14, new ItemStack(AsteroidsItems.basicItem, 1, 2));
			map.put(15, new ItemStack(AsteroidsItems.basicItem, 1, 1));
			map.put(16, new ItemStack(GCItems.rocketEngine, 1, 1));
			map.put(17, new ItemStack(AsteroidsItems.basicItem, 1, 2));
			map.put(18, new ItemStack(AsteroidsItems.basicItem, 1, 2));

			if (GSConfigCore.recipesRockets)
				map.put(22, new ItemStack(MarsItems.spaceship, 1, i));
			else
				map.put(22, null);

			map.put(23, null);
			map.put(24, null);
			map.put(25, null);
			map.put(26, null);

			// Slots 19-21 take chests; the output metadata is the number of chests
			for (int chests = 0; chests < 8; ++chests)
			{
				HashMap<Integer, ItemStack> newmap = new HashMap<>(map);
				int count = 0;

				for (int slot = 0; slot < 3; ++slot)
				{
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

				RecipeUtilGS.addT3RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(AsteroidsItems.tier3Rocket, 1, count), newmap));
			}
		}
	}
}
