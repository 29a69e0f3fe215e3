/*
 * Draws Bb's sky on top of SkyProviderGS. The constructor passes the main texture to the base
 * class at size 12.0 and then adds one more body.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.sky;

import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.WorldProviderACentauri$WorldProviderACentauri;
import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;

import net.minecraft.util.ResourceLocation;

public class SkyProviderACentauriBb extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(WorldProviderACentauri$WorldProviderACentauri.decrypt(""), WorldProviderACentauri$WorldProviderACentauri.decrypt(""));
	private static final ResourceLocation aCentauriATexture = new ResourceLocation(WorldProviderACentauri$WorldProviderACentauri.decrypt(""), WorldProviderACentauri$WorldProviderACentauri.decrypt(""));

	public SkyProviderACentauriBb()
	{
		super(sunTexture, 12.0F);
		// The extra body is drawn at size 5.0, smaller than the main one, using the two angle
		// values 45 and -70.
		this.addBody(aCentauriATexture, 5.0F, 45.0F, -70.0F);
	}
}
