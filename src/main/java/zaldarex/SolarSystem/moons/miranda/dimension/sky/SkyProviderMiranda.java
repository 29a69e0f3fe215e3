/*
 * Miranda's sky: the base is given the sun texture with 2.0, and the constructor adds a Uranus
 * body with the figures 40, 0 and -50. Both resource locations are static, so they are built once
 * when the class loads.
 */
package zaldarex.SolarSystem.moons.miranda.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.miranda.world.gen.biome.StringCipher0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderMiranda extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(StringCipher0.decode(""), StringCipher0.decode(""));
	private static final ResourceLocation uranusTexture = new ResourceLocation(StringCipher0.decode(""), StringCipher0.decode(""));

	public SkyProviderMiranda()
	{
		super(sunTexture, 2.0F);
		this.addBody(uranusTexture, 40.0F, 0.0F, -50.0F);
	}
}
