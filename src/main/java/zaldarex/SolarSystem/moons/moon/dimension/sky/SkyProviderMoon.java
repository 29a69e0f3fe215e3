/*
 * The Moon's sky: the sun is given 10.0, and Earth is added as a second body with 15, 0 and -60.
 * Both resource locations are static and built once at class load.
 */
package zaldarex.SolarSystem.moons.moon.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.ZaldaRexStrings;

import net.minecraft.util.ResourceLocation;

public class SkyProviderMoon extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(ZaldaRexStrings.decode(""), ZaldaRexStrings.decode(""));
	private static final ResourceLocation earthTexture = new ResourceLocation(ZaldaRexStrings.decode(""), ZaldaRexStrings.decode(""));

	public SkyProviderMoon()
	{
		super(sunTexture, 10.0F);
		this.addBody(earthTexture, 15.0F, 0.0F, -60.0F);
	}
}
