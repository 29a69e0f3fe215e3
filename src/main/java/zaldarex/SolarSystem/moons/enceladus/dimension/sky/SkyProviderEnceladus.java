/*
 * Enceladus's sky is built on SkyProviderGS. The sun texture is given 3.0, and Saturn's texture is
 * added with 40.0, 0.0 and -50.0. Both locations come from StringDecoder.decrypt.
 */
package zaldarex.SolarSystem.moons.enceladus.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import net.minecraft.util.ResourceLocation;

public class SkyProviderEnceladus extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
	private static final ResourceLocation saturnTexture = new ResourceLocation(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

	public SkyProviderEnceladus()
	{
		super(sunTexture, 3.0F);
		this.addBody(saturnTexture, 40.0F, 0.0F, -50.0F);
	}
}
