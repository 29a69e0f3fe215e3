/*
 * Oberon's sky: the sun is given 2.0, and Uranus is added with 12, 0 and -50, a smaller first
 * figure than Miranda's 40. Both resource locations are static and built once when the class
 * loads.
 */
package zaldarex.SolarSystem.moons.oberon.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.oberon.recipe.CraftingRecipesOberonDecoder0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderOberon extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(CraftingRecipesOberonDecoder0.decrypt(""), CraftingRecipesOberonDecoder0.decrypt(""));
	private static final ResourceLocation uranusTexture = new ResourceLocation(CraftingRecipesOberonDecoder0.decrypt(""), CraftingRecipesOberonDecoder0.decrypt(""));

	public SkyProviderOberon()
	{
		super(sunTexture, 2.0F);
		this.addBody(uranusTexture, 12.0F, 0.0F, -50.0F);
	}
}
