/*
 * Triton's sky: a sun at size 1.5, half of Titan's 3.0, and the neptuneTexture body added with
 * 25.0, 0.0 and -50.0.
 */
package zaldarex.SolarSystem.moons.triton.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.triton.dimension.StringDecoder;

import net.minecraft.util.ResourceLocation;

public class SkyProviderTriton extends SkyProviderGS
{
	/**
	 * All four resource strings are decoded once, when the class loads.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
	private static final ResourceLocation neptuneTexture = new ResourceLocation(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

	public SkyProviderTriton()
	{
		super(sunTexture, 1.5F);
		this.addBody(neptuneTexture, 25.0F, 0.0F, -50.0F);
	}
}
