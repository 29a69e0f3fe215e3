/*
 * Holds the Enceladus water biome in a static field built when the class loads; the class itself
 * only forwards its id to GSBiomeGenBase.
 */
package zaldarex.SolarSystem.moons.enceladus.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.enceladus.world.gen.biome.BiomeGenEnceladusWater;
import zaldarex.SolarSystem.moons.enceladus.world.gen.biome.StringCipher;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseEnceladus extends GSBiomeGenBase
{
	/**
	 * Built with the configured biome id, named from a decoded string, and given root height 0.1
	 * and variation 0.2; each chained call returns the biome.
	 */
	public static BiomeGenBase EnceladusWater = new BiomeGenEnceladusWater(GSConfigBiomes.IDNouseBiome).func_76735_a(StringCipher.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseEnceladus(int par1)
	{
		super(par1);
	}
}
