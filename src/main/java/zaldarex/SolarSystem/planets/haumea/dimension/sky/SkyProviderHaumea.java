/*
 * Sky renderer for Haumea that draws only the sun, at size 1.2F.
 */
package zaldarex.SolarSystem.planets.haumea.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.haumea.dimension.TeleportTypeHaumea$TeleportTypeHaumea;

import net.minecraft.util.ResourceLocation;

public class SkyProviderHaumea extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(TeleportTypeHaumea$TeleportTypeHaumea.decodeString(""), TeleportTypeHaumea$TeleportTypeHaumea.decodeString(""));

	public SkyProviderHaumea()
	{
		// Unlike the Kuiper and Mars skies, no world provider is passed to the base constructor.
		super(sunTexture, 1.2F);
	}
}
