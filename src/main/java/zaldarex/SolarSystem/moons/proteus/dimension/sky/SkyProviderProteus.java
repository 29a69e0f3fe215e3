/*
 * Proteus's sky: the sun is given 1.5, the smallest value among the Moon, Phobos, Miranda, Oberon
 * and Proteus skies. Neptune is added with 40, 0 and -50, and both resource locations are built
 * once at class load.
 */
package zaldarex.SolarSystem.moons.proteus.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

import net.minecraft.util.ResourceLocation;

public class SkyProviderProteus extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(ProteusStrings.decrypt(""), ProteusStrings.decrypt(""));
	private static final ResourceLocation neptuneTexture = new ResourceLocation(ProteusStrings.decrypt(""), ProteusStrings.decrypt(""));

	public SkyProviderProteus()
	{
		super(sunTexture, 1.5F);
		this.addBody(neptuneTexture, 40.0F, 0.0F, -50.0F);
	}
}
