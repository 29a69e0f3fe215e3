/*
 * Registers workbench recipes whose output is a Tier7Rocket, one set for each Tier6Rocket metadata
 * from 0 to 3. Each pass builds a base map from slot numbers 1 to 26 to stacks and registers it
 * for output metadata 0. It then copies that map seven times, placing the block field_150486_ae in
 * each non-empty combination of slots 19 to 21 before registering each copy. Every map is wrapped
 * in a NasaWorkbenchRecipe and handed to RecipeUtilGS.addT7RocketRecipe, eight per pass and 32 in
 * all.
 */
package zaldarex.SolarSystem.moons.proteus.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import java.util.HashMap;

import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class Tier7RocketRecipe {

	public static void registerRecipeWorkBench()
	{
		// i is used only as the Tier6Rocket metadata in slot 22, so with
		// GSConfigCore.recipesRockets set, each of metadata 0 to 3 gets its own eight recipes.
		for(int i=0;i<4;i++)
		{
			HashMap<Integer, ItemStack> firstcontent = new HashMap<Integer, ItemStack>();
			firstcontent.put(1, new ItemStack(GSItems.RocketParts, 1, 0));
			firstcontent.put(2, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(3, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(4, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(5, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(6, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(7, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(8, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(9, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(10, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(11, new ItemStack(GSItems.HeavyDutyPlate7, 1, 0));
			firstcontent.put(12, new ItemStack(GSItems.RocketParts, 1, 2));
			firstcontent.put(13, new ItemStack(GSItems.RocketParts, 1, 3));
			firstcontent.put(14, new ItemStack(GSItems.RocketParts, 1, 3));
			firstcontent.put(15, new ItemStack(GSItems.RocketParts, 1, 1));
			firstcontent.put(16, new ItemStack(GSItems.RocketParts, 1, 2));
			firstcontent.put(17, new ItemStack(GSItems.RocketParts, 1, 3));
			firstcontent.put(18, new ItemStack(GSItems.RocketParts, 1, 3));
			// Empty slots are mapped to null explicitly rather than left out, so every key from 1
			// to 26 is present in each map.
			firstcontent.put(19, null);
			firstcontent.put(20, null);
			firstcontent.put(21, null);
			// With recipesRockets off, slot 22 holds null, like the other empty slots.
			if (GSConfigCore.recipesRockets)
				firstcontent.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			else
				firstcontent.put(22, null);
			firstcontent.put(23, null);
			firstcontent.put(24, null);
			firstcontent.put(25, null);
			firstcontent.put(26, null);
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 0), firstcontent));

			// The output metadata follows how many of the slots 19 to 21 are filled
			HashMap<Integer, ItemStack> content = new HashMap<>(firstcontent);
			content.put(19, new ItemStack(Blocks.field_150486_ae));
			content.put(20, null);
			content.put(21, null);
			// This puts a new stack of the same item and metadata as the copied one; with the
			// option off, the copied null stays in place.
			if (GSConfigCore.recipesRockets)
				content.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			// Only slot 19 is filled here, which gives metadata 1; content1 and content2 give the
			// same output with slot 20 or slot 21 filled instead.
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 1), content));
			
			// The copy constructor brings over every entry of firstcontent, so slots 1 to 18 keep
			// the same ItemStack objects in all eight maps of a pass, and only slots 19 to 21 (and
			// 22) are set again.
			HashMap<Integer, ItemStack> content1 = new HashMap<>(firstcontent);
			content1.put(19, null);
			content1.put(20, new ItemStack(Blocks.field_150486_ae));
			content1.put(21, null);
			if (GSConfigCore.recipesRockets)
				content1.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 1), content1));
			
			HashMap<Integer, ItemStack> content2 = new HashMap<>(firstcontent);
			content2.put(19, null);
			content2.put(20, null);
			content2.put(21, new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				content2.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 1), content2));

			HashMap<Integer, ItemStack> content3 = new HashMap<>(firstcontent);
			content3.put(19, new ItemStack(Blocks.field_150486_ae));
			content3.put(20, new ItemStack(Blocks.field_150486_ae));
			content3.put(21, null);
			if (GSConfigCore.recipesRockets)
				content3.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			// Two filled slots, in each of the pairings 19+20, 19+21 and 20+21, give metadata 2.
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 2), content3));
			
			HashMap<Integer, ItemStack> content4 = new HashMap<>(firstcontent);
			content4.put(19, new ItemStack(Blocks.field_150486_ae));
			content4.put(20, null);
			content4.put(21, new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				content4.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 2), content4));
			
			HashMap<Integer, ItemStack> content5 = new HashMap<>(firstcontent);
			content5.put(19, null);
			content5.put(20, new ItemStack(Blocks.field_150486_ae));
			content5.put(21, new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				content5.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 2), content5));
			
			HashMap<Integer, ItemStack> content6 = new HashMap<>(firstcontent);
			content6.put(19, new ItemStack(Blocks.field_150486_ae));
			content6.put(20, new ItemStack(Blocks.field_150486_ae));
			content6.put(21, new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				content6.put(22, new ItemStack(GSItems.Tier6Rocket, 1, i));
			// All three slots filled is the only combination that gives metadata 3.
			RecipeUtilGS.addT7RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier7Rocket, 1, 3), content6));

		}
	}

}
