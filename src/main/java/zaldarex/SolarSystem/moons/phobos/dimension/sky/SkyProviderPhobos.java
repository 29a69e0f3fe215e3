/*
 * Phobos's sky: the sun is given 8.0, and Mars is added with 40, 0 and -50, the same body figures
 * that Miranda and Proteus use. Both resource locations are static and built once at class load.
 */
package zaldarex.SolarSystem.moons.phobos.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.phobos.dimension.WorldProviderPhobosStrings;

import net.minecraft.util.ResourceLocation;

public class SkyProviderPhobos extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(WorldProviderPhobosStrings.decrypt(""), WorldProviderPhobosStrings.decrypt(""));
	private static final ResourceLocation marsTexture = new ResourceLocation(WorldProviderPhobosStrings.decrypt(""), WorldProviderPhobosStrings.decrypt(""));

	public SkyProviderPhobos()
	{
		super(sunTexture, 8.0F);
		this.addBody(marsTexture, 40.0F, 0.0F, -50.0F);
	}
}
