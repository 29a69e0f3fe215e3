/*
 * Sky renderer for Barnarda E, using one static sun texture and 6.0F as SkyProviderGS's second
 * argument.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.dimension.sky;

import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.biome.BiomeGenBarnardaE$1;
import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;

import net.minecraft.util.ResourceLocation;

public class SkyProviderBarnardaE extends SkyProviderGS
{
	/**
	 * Built once at class load from two BiomeGenBarnardaE$1 strings and shared by every instance.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(BiomeGenBarnardaE$1.decode(""), BiomeGenBarnardaE$1.decode(""));

	public SkyProviderBarnardaE()
	{
		super(sunTexture, 6.0F);
	}
}
