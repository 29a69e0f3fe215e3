/*
 * Draws Vega B's sky with the shared SkyProviderGS renderer, passing only a sun texture and the
 * value 15.0F to the parent constructor.
 */
package zaldarex.VegaSystem.planets.vegaB.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.VegaSystem.planets.vegaB.world.gen.biome.VegaBStrings0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderVegaB extends SkyProviderGS
{
	/**
	 * Built once when the class loads and shared by every instance, with both parts of the
	 * location taken from VegaBStrings0.decode.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(VegaBStrings0.decode(""), VegaBStrings0.decode(""));

	public SkyProviderVegaB()
	{
		super(sunTexture, 15.0F);
	}
}
