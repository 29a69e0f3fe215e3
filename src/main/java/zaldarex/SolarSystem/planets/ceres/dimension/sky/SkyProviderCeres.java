/*
 * Ceres' sky: only a sun, drawn at size 6.0, with no further bodies added.
 */
package zaldarex.SolarSystem.planets.ceres.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerStrings;

import net.minecraft.util.ResourceLocation;

public class SkyProviderCeres extends SkyProviderGS
{
	/**
	 * Decoded once, when the class loads.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(ContainerStrings.decrypt(""), ContainerStrings.decrypt(""));

	public SkyProviderCeres()
	{
		super(sunTexture, 6.0F);
	}
}
