/*
 * Titan's sky: the sun texture at size 3.0 through the parent constructor, then the saturnTexture
 * body added with 20.0, 0.0 and -50.0.
 */
package zaldarex.SolarSystem.moons.titan.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.titan.blocks.MethaneStringsC;

import net.minecraft.util.ResourceLocation;

public class SkyProviderTitan extends SkyProviderGS
{
	/**
	 * Both resource locations are decoded once, when the class loads, and shared by every
	 * instance.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(MethaneStringsC.decode(""), MethaneStringsC.decode(""));
	private static final ResourceLocation saturnTexture = new ResourceLocation(MethaneStringsC.decode(""), MethaneStringsC.decode(""));

	public SkyProviderTitan()
	{
		super(sunTexture, 3.0F);
		this.addBody(saturnTexture, 20.0F, 0.0F, -50.0F);
	}
}
