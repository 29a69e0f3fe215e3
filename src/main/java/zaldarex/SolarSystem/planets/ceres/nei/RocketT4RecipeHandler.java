/*
 * Fills in the tier 4 details for GSRocketRecipeHandler. Its recipes come from the tier 4 map, and
 * its pages use one texture, built once from two strings passed through
 * RocketT4RecipeHandler$1.decrypt. Each recipe is wrapped in
 * RocketT4RecipeHandler$CachedRocketRecipe.
 */
package zaldarex.SolarSystem.planets.ceres.nei;

import codechicken.nei.PositionedStack;

import zaldarex.SolarSystem.core.coremod.nei.GSRocketRecipeHandler;

import java.util.ArrayList;

import net.minecraft.util.ResourceLocation;

public class RocketT4RecipeHandler extends GSRocketRecipeHandler
{
	private static final ResourceLocation rocketGuiTexture = new ResourceLocation(RocketT4RecipeHandler$1.decrypt(""), RocketT4RecipeHandler$1.decrypt(""));

	@Override
	protected int getTier()
	{
		return 4;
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
		return new RocketT4RecipeHandler$CachedRocketRecipe(this, input, output);
	}

	@Override
	protected String decode(String encoded)
	{
		return RocketT4RecipeHandler$1.decrypt(encoded);
	}
}
