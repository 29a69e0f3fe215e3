/*
 * Fills in the tier 5 details for GSRocketRecipeHandler. Its recipes come from the tier 5 map, and
 * its pages use one texture, built once from two strings passed through
 * RocketT5RecipeHandler$1.decryptString. Each recipe is wrapped in
 * RocketT5RecipeHandler$CachedRocketRecipe.
 */
package zaldarex.SolarSystem.moons.io.nei;

import codechicken.nei.PositionedStack;

import zaldarex.SolarSystem.core.coremod.nei.GSRocketRecipeHandler;

import java.util.ArrayList;

import net.minecraft.util.ResourceLocation;

public class RocketT5RecipeHandler extends GSRocketRecipeHandler
{
	private static final ResourceLocation rocketGuiTexture = new ResourceLocation(RocketT5RecipeHandler$1.decryptString(""), RocketT5RecipeHandler$1.decryptString(""));

	@Override
	protected int getTier()
	{
		return 5;
	}

	@Override
	protected ResourceLocation getTexture()
	{
		return rocketGuiTexture;
	}

	@Override
	protected CachedRecipe createRecipe(ArrayList<PositionedStack> input, PositionedStack output)
	{
		// The handler itself is passed in along with the placed inputs and output.
		return new RocketT5RecipeHandler$CachedRocketRecipe(this, input, output);
	}

	@Override
	protected String decode(String encoded)
	{
		return RocketT5RecipeHandler$1.decryptString(encoded);
	}
}
