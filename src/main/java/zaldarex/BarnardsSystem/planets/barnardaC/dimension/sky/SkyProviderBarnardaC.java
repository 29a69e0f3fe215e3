/*
 * Draws Barnarda C's sky through SkyProviderGS: one star texture at size 10.0 and, unlike the Bb
 * sky, no extra bodies.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;

import net.minecraft.util.ResourceLocation;

public class SkyProviderBarnardaC extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(SkyStringDecoder.decode(""), SkyStringDecoder.decode(""));

	public SkyProviderBarnardaC()
	{
		super(sunTexture, 10.0F);
	}
}
