/*
 * Sky renderer for Barnarda F, with one static sun texture and 4.0F as SkyProviderGS's second
 * argument against 6.0F for Barnarda E.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.dimension.sky;

import zaldarex.BarnardsSystem.planets.barnardaF.world.gen.biome.BarnardaFStringCipherA;
import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;

import net.minecraft.util.ResourceLocation;

public class SkyProviderBarnardaF extends SkyProviderGS
{
	/**
	 * Built once at class load from two BarnardaFStringCipherA strings and shared by every
	 * instance.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(BarnardaFStringCipherA.decrypt(""), BarnardaFStringCipherA.decrypt(""));

	public SkyProviderBarnardaF()
	{
		super(sunTexture, 4.0F);
	}
}
