/*
 * Callisto's sky is built on SkyProviderGS. The sun texture is given 4.0, and one further body,
 * Jupiter's texture, is added with 15.0, 0.0 and -50.0. Both texture locations come from
 * StringDecoder.decode.
 */
package zaldarex.SolarSystem.moons.callisto.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.callisto.dimension.StringDecoder;

import net.minecraft.util.ResourceLocation;

public class SkyProviderCallisto extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
	private static final ResourceLocation jupiterTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));

	public SkyProviderCallisto()
	{
		super(sunTexture, 4.0F);
		this.addBody(jupiterTexture, 15.0F, 0.0F, -50.0F);
	}
}
