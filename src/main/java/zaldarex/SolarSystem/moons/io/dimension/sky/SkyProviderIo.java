/*
 * Draws Io's sky from two decoded textures, the sun and Jupiter as an added body.
 */
package zaldarex.SolarSystem.moons.io.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.io.items.Tier5KeyChestStringsB;

import net.minecraft.util.ResourceLocation;

public class SkyProviderIo extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(Tier5KeyChestStringsB.decrypt(""), Tier5KeyChestStringsB.decrypt(""));
	private static final ResourceLocation jupiterTexture = new ResourceLocation(Tier5KeyChestStringsB.decrypt(""), Tier5KeyChestStringsB.decrypt(""));

	public SkyProviderIo()
	{
		super(sunTexture, 4.0F);
		// Jupiter gets 60, the largest of the three moons (Europa 40, Ganymede 25), with the same
		// last two values.
		this.addBody(jupiterTexture, 60.0F, 0.0F, -50.0F);
	}
}
