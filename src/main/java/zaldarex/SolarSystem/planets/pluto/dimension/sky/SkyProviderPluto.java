/*
 * Sky for Pluto: the sun texture at size 1.5 plus one extra body, the Charon texture, added with
 * 8.0, 0.0 and -55.0.
 */
package zaldarex.SolarSystem.planets.pluto.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Strings;

import net.minecraft.util.ResourceLocation;

public class SkyProviderPluto extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(Tier8Strings.decode(""), Tier8Strings.decode(""));
	private static final ResourceLocation charonTexture = new ResourceLocation(Tier8Strings.decode(""), Tier8Strings.decode(""));

	public SkyProviderPluto()
	{
		super(sunTexture, 1.5F);
		this.addBody(charonTexture, 8.0F, 0.0F, -55.0F);
	}
}
