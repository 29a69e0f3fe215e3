/*
 * Draws Ganymede's sky from two decoded textures, the sun and Jupiter as an added body.
 */
package zaldarex.SolarSystem.moons.ganymede.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.moons.ganymede.items.ItemBlocksGanymedeStrings0;

import net.minecraft.util.ResourceLocation;

public class SkyProviderGanymede extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(ItemBlocksGanymedeStrings0.decode(""), ItemBlocksGanymedeStrings0.decode(""));
	private static final ResourceLocation jupiterTexture = new ResourceLocation(ItemBlocksGanymedeStrings0.decode(""), ItemBlocksGanymedeStrings0.decode(""));

	public SkyProviderGanymede()
	{
		super(sunTexture, 4.0F);
		// Jupiter gets 25, smaller than on Europa (40) or Io (60), with the same last two values.
		this.addBody(jupiterTexture, 25.0F, 0.0F, -50.0F);
	}
}
