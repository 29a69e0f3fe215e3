/*
 * Station sky over Venus. The base renderer gets the sun texture with 14.0F, the value the Venus
 * surface sky uses. addBody adds Venus with 80.0F, 0.0F and 180.0F, as the Mars station does.
 */
package zaldarex.SolarSystem.satellites.venus.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.satellites.venus.recipe.CraftingRecipeVenusSSCipher0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderVenusSS extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(CraftingRecipeVenusSSCipher0.decrypt(""), CraftingRecipeVenusSSCipher0.decrypt(""));
	private static final ResourceLocation venusTexture = new ResourceLocation(CraftingRecipeVenusSSCipher0.decrypt(""), CraftingRecipeVenusSSCipher0.decrypt(""));

	public SkyProviderVenusSS()
	{
		super(sunTexture, 14.0F);
		this.addBody(venusTexture, 80.0F, 0.0F, 180.0F);
	}
}
