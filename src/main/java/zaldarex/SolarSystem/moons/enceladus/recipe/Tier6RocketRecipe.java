/*
 * Registers the rocket bench recipe for the tier 6 rocket in a single call.
 */
package zaldarex.SolarSystem.moons.enceladus.recipe;

import zaldarex.SolarSystem.core.coremod.recipe.GSRocketBenchRecipes;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import net.minecraft.item.ItemStack;

public class Tier6RocketRecipe
{
	public static void registerRecipeWorkBench()
	{
		// Arguments are positional: rocket parts 0, the tier 6 plate, rocket parts 2, 3 and 1,
		// then the tier 5 rocket, the tier 6 rocket and the recipe list from RecipeUtilGS.
		GSRocketBenchRecipes.register(new ItemStack(GSItems.RocketParts, 1, 0), new ItemStack(GSItems.HeavyDutyPlate6, 1, 0), new ItemStack(GSItems.RocketParts, 1, 2), new ItemStack(GSItems.RocketParts, 1, 3), new ItemStack(GSItems.RocketParts, 1, 1), GSItems.Tier5Rocket, GSItems.Tier6Rocket, RecipeUtilGS.getRocketT6Recipes());
	}
}
