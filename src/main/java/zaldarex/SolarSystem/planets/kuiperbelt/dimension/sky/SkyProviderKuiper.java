/*
 * Sky renderer for the Kuiper belt: a sun drawn at size 10.0F, with a texture built once as a
 * static field.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.planets.kuiperbelt.world.gen.KuiperStrings0;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

import net.minecraft.util.ResourceLocation;

public class SkyProviderKuiper extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(KuiperStrings0.decrypt(""), KuiperStrings0.decrypt(""));

	public SkyProviderKuiper(IGalacticraftWorldProvider provider)
	{
		// Unlike Haumea, Makemake and Mercury, the world provider is passed on to the base class.
		super(sunTexture, 10.0F, provider);
	}
}
