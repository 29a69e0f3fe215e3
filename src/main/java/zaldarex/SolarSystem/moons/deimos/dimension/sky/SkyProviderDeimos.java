/*
 * Deimos's sky is built on SkyProviderGS. The sun texture is given 8.0, and Mars's texture is
 * added with 15.0, 0.0 and -50.0. Both locations come from BiomeGenDeimosStrings0.decryptString.
 */
package zaldarex.SolarSystem.moons.deimos.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.deimos.world.gen.biome.BiomeGenDeimosStrings0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderDeimos extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(BiomeGenDeimosStrings0.decryptString(""), BiomeGenDeimosStrings0.decryptString(""));
	private static final ResourceLocation marsTexture = new ResourceLocation(BiomeGenDeimosStrings0.decryptString(""), BiomeGenDeimosStrings0.decryptString(""));

	public SkyProviderDeimos()
	{
		super(sunTexture, 8.0F);
		this.addBody(marsTexture, 15.0F, 0.0F, -50.0F);
	}
}
