/*
 * Registers the tier 5 rocket at the rocket bench in a single call. The call takes four rocket
 * part stacks, heavy plate 5, the tier 4 and tier 5 rocket items, and the tier 5 recipe list from
 * RecipeUtilGS.
 */
package zaldarex.SolarSystem.moons.io.recipe;

import zaldarex.SolarSystem.core.coremod.recipe.GSRocketBenchRecipes;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import net.minecraft.item.ItemStack;

public class Tier5RocketRecipe
{
	public static void registerRecipeWorkBench()
	{
		GSRocketBenchRecipes.register(new ItemStack(GSItems.RocketParts, 1, 0), new ItemStack(GSItems.HeavyDutyPlate5, 1, 0), new ItemStack(GSItems.RocketParts, 1, 2), new ItemStack(GSItems.RocketParts, 1, 3), new ItemStack(GSItems.RocketParts, 1, 1), GSItems.Tier4Rocket, GSItems.Tier5Rocket, RecipeUtilGS.getRocketT5Recipes());
	}
}
