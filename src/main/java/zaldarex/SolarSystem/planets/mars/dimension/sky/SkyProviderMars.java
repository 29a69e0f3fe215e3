/*
 * Sky renderer for Mars. It draws the sun at size 10.0F and then adds Phobos and Deimos as extra
 * bodies, all three with textures built once as static fields.
 */
package zaldarex.SolarSystem.planets.mars.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.ZaldaRexStrings;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

import net.minecraft.util.ResourceLocation;

public class SkyProviderMars extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(ZaldaRexStrings.decode(""), ZaldaRexStrings.decode(""));
	private static final ResourceLocation phobosTexture = new ResourceLocation(ZaldaRexStrings.decode(""), ZaldaRexStrings.decode(""));
	private static final ResourceLocation deimosTexture = new ResourceLocation(ZaldaRexStrings.decode(""), ZaldaRexStrings.decode(""));

	public SkyProviderMars(IGalacticraftWorldProvider provider)
	{
		// super must run first, so the sun is set up before either moon is added.
		super(sunTexture, 10.0F, provider);
		// Phobos is drawn at size 3.0F and Deimos at 1.5F, each with its own pair of further float
		// arguments.
		this.addBody(phobosTexture, 3.0F, 30.0F, -50.0F);
		this.addBody(deimosTexture, 1.5F, -120.0F, -70.0F);
	}
}
