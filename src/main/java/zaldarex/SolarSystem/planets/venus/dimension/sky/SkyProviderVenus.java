/*
 * Sky renderer for Venus. It only hands the base SkyProviderGS a sun texture and the value 14.0F,
 * larger than the 8.0F the Mars station passes.
 */
package zaldarex.SolarSystem.planets.venus.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.venus.dimension.VenusStringCipherA;

import net.minecraft.util.ResourceLocation;

public class SkyProviderVenus extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(VenusStringCipherA.decrypt(""), VenusStringCipherA.decrypt(""));

	public SkyProviderVenus()
	{
		super(sunTexture, 14.0F);
	}
}
