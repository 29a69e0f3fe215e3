/*
 * Draws Europa's sky from two decoded textures, the sun and Jupiter as an added body.
 */
package zaldarex.SolarSystem.moons.europa.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.europa.world.gen.biome.EuropaCipher0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderEuropa extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(EuropaCipher0.decrypt(""), EuropaCipher0.decrypt(""));
	private static final ResourceLocation jupiterTexture = new ResourceLocation(EuropaCipher0.decrypt(""), EuropaCipher0.decrypt(""));

	public SkyProviderEuropa()
	{
		super(sunTexture, 4.0F);
		// Europa, Ganymede and Io pass the same last two values, 0 and -50, and differ only in the
		// first: 40, 25 and 60.
		this.addBody(jupiterTexture, 40.0F, 0.0F, -50.0F);
	}
}
