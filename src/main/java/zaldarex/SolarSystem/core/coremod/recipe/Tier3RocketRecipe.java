/*
 * Passes the tier-three parts to GSRocketBenchRecipes.register: the heavy nose cone,
 * AsteroidsItems.basicItem subtypes 0 (plate), 2 (fin) and 1 (engine), and rocketEngine subtype 1
 * as the booster. MarsItems.spaceship is the previous rocket and AsteroidsItems.tier3Rocket is the
 * output.
 */
package zaldarex.SolarSystem.core.coremod.recipe;

import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.item.ItemStack;

public class Tier3RocketRecipe
{
	public static void registerRecipeWorkBench()
	{
		GSRocketBenchRecipes.register(new ItemStack(AsteroidsItems.heavyNoseCone), new ItemStack(AsteroidsItems.basicItem, 1, 0), new ItemStack(GCItems.rocketEngine, 1, 1), new ItemStack(AsteroidsItems.basicItem, 1, 2), new ItemStack(AsteroidsItems.basicItem, 1, 1), MarsItems.spaceship, AsteroidsItems.tier3Rocket, RecipeUtilGS.getRocketT3Recipes());
	}
}
