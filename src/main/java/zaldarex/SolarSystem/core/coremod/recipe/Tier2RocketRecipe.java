/*
 * Passes the tier-two parts to GSRocketBenchRecipes.register, with GCItems.rocketTier1 as the
 * previous rocket and MarsItems.spaceship as the output. Each call appends a full set to
 * RecipeUtilGS.getRocketT2Recipes.
 */
package zaldarex.SolarSystem.core.coremod.recipe;

import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.item.ItemStack;

public class Tier2RocketRecipe
{
	public static void registerRecipeWorkBench()
	{
		GSRocketBenchRecipes.register(new ItemStack(GCItems.partNoseCone), new ItemStack(MarsItems.marsItemBasic, 1, 3), new ItemStack(GCItems.rocketEngine, 1, 1), new ItemStack(GCItems.partFins), new ItemStack(GCItems.rocketEngine, 1, 0), GCItems.rocketTier1, MarsItems.spaceship, RecipeUtilGS.getRocketT2Recipes());
	}
}
