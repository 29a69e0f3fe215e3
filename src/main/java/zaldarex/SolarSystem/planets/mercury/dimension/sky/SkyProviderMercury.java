/*
 * Sky renderer for Mercury: only the sun, drawn at size 20.0F, the largest size here, and no world
 * provider is passed on.
 */
package zaldarex.SolarSystem.planets.mercury.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.mercury.items.StringCipherOne;

import net.minecraft.util.ResourceLocation;

public class SkyProviderMercury extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(StringCipherOne.decrypt(""), StringCipherOne.decrypt(""));

	public SkyProviderMercury()
	{
		super(sunTexture, 20.0F);
	}
}
