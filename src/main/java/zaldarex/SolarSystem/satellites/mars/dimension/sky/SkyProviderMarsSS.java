/*
 * Station sky over Mars. The base renderer gets the sun texture with 8.0F, and addBody adds Mars
 * with 80.0F, 0.0F and 180.0F, the same values SkyProviderVenusSS uses for Venus.
 */
package zaldarex.SolarSystem.satellites.mars.dimension.sky;

import zaldarex.SolarSystem.core.render.sky.SkyProviderGS;
import zaldarex.SolarSystem.satellites.mars.dimension.StringCipher;

import net.minecraft.util.ResourceLocation;

public class SkyProviderMarsSS extends SkyProviderGS
{
	private static final ResourceLocation sunTexture = new ResourceLocation(StringCipher.decrypt(""), StringCipher.decrypt(""));
	private static final ResourceLocation marsTexture = new ResourceLocation(StringCipher.decrypt(""), StringCipher.decrypt(""));

	public SkyProviderMarsSS()
	{
		super(sunTexture, 8.0F);
		this.addBody(marsTexture, 80.0F, 0.0F, 180.0F);
	}
}
