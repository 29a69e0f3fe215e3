/*
 * Registers the workbench recipes for the tier-4 rocket by building one base ingredient map per
 * pass and several copies of it that differ only in slots 19 to 22. Each map is wrapped in a
 * NasaWorkbenchRecipe and handed to RecipeUtilGS.addT4RocketRecipe. Slot 22 holds a tier-3 rocket
 * only when GSConfigCore.recipesRockets is set, and is otherwise null.
 */
package zaldarex.SolarSystem.planets.ceres.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import java.util.HashMap;

import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class Tier4RocketRecipe 
{
	public static void registerRecipeWorkBench()
	{
        // i becomes the damage value of the tier-3 rocket in slot 22. Each pass registers 8
        // recipes (none, three with one extra block, three with two, one with three), 32 in all.
        for (int i = 0; i < 4; ++i)
        {
			// Every key from 1 to 26 is filled, with null marking an empty slot.
			HashMap<Integer, ItemStack> map = new HashMap<>();
	        
			map.put(1, new ItemStack(GSItems.RocketParts, 1, 0));
			
			// Slots 2 to 11 each take one HeavyDutyPlate4.
			map.put(2, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(3, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			
			map.put(4, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(5, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(6, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(7, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(8, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(9, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(10, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			map.put(11, new ItemStack(GSItems.HeavyDutyPlate4, 1, 0));
			
			// Slots 12 to 14 and 16 to 18 take RocketParts with damage 2, 3, 3, and slot 15 takes
			// damage 1.
			map.put(12, new ItemStack(GSItems.RocketParts, 1, 2));
			map.put(13, new ItemStack(GSItems.RocketParts, 1, 3));
			map.put(14, new ItemStack(GSItems.RocketParts, 1, 3));

			map.put(15, new ItemStack(GSItems.RocketParts, 1,  1));
			map.put(16, new ItemStack(GSItems.RocketParts, 1, 2));
			map.put(17, new ItemStack(GSItems.RocketParts, 1, 3));
			map.put(18, new ItemStack(GSItems.RocketParts, 1, 3));
			
			map.put(19, null);
			map.put(20, null);
			map.put(21, null);
			if(GSConfigCore.recipesRockets)
				map.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			else
				map.put(22, null);
			
			map.put(23, null);
			map.put(24, null);
			map.put(25, null);
			map.put(26, null);

			// Every variant below copies map and overrides only slots 19 to 22, so a change to any
			// other slot in map carries into all eight recipes.
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 0), map));
			
			// Slots 19-21 take chests; the output metadata is the number of chests
			HashMap<Integer, ItemStack> newmap = new HashMap<>(map);
			newmap.put(19, new ItemStack(Blocks.field_150486_ae));
			newmap.put(20, null);
			newmap.put(21, null);
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 1), newmap));
			// A fresh copy of map for each variant keeps blocks placed for one variant out of the
			// next.
			newmap = new HashMap<>(map);
			newmap.put(19, null);
			newmap.put(20, new ItemStack(Blocks.field_150486_ae));
			newmap.put(21, null);
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 1), newmap));
			newmap = new HashMap<>(map);
			newmap.put(19, null);
			newmap.put(20, null);
			newmap.put(21, new ItemStack(Blocks.field_150486_ae));
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 1), newmap));
			
			// Two blocks in any two of the three slots give output damage 2, so each of the three
			// pairings is registered separately.
			newmap = new HashMap<>(map);
			newmap.put(19, new ItemStack(Blocks.field_150486_ae));
			newmap.put(20, new ItemStack(Blocks.field_150486_ae));
			newmap.put(21, null);
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 2), newmap));
			
			newmap = new HashMap<>(map);
			newmap.put(19, new ItemStack(Blocks.field_150486_ae));
			newmap.put(20, null);
			newmap.put(21, new ItemStack(Blocks.field_150486_ae));
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 2), newmap));
			
			newmap = new HashMap<>(map);
			newmap.put(19, null);
			newmap.put(20, new ItemStack(Blocks.field_150486_ae));
			newmap.put(21, new ItemStack(Blocks.field_150486_ae));
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 2), newmap));
			
			// Filling all three slots gives output damage 3.
			newmap = new HashMap<>(map);
			newmap.put(19, new ItemStack(Blocks.field_150486_ae));
			newmap.put(20, new ItemStack(Blocks.field_150486_ae));
			newmap.put(21, new ItemStack(Blocks.field_150486_ae));
			if(GSConfigCore.recipesRockets)
				newmap.put(22, new ItemStack(AsteroidsItems.tier3Rocket, 1, i));
			RecipeUtilGS.addT4RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier4Rocket, 1, 3), newmap));
        }
	}
}
