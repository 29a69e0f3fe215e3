/*
 * Sky renderer for Makemake: only the sun, at size 1.2F, with no world provider passed to the base
 * class.
 */
package zaldarex.SolarSystem.planets.makemake.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.makemake.world.gen.biome.MakemakeStringDecoder0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderMakemake extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(MakemakeStringDecoder0.decrypt(""), MakemakeStringDecoder0.decrypt(""));

	public SkyProviderMakemake()
	{
		super(sunTexture, 1.2F);
	}
}
