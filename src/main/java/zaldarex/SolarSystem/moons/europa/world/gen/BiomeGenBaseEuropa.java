/*
 * Holds the Europa biome in a static field built when the class loads; the class itself only
 * forwards its id to GSBiomeGenBase.
 */
package zaldarex.SolarSystem.moons.europa.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.europa.world.gen.biome.BiomeGenEuropa;
import zaldarex.SolarSystem.moons.europa.world.gen.biome.EuropaCipher0;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseEuropa extends GSBiomeGenBase
{
	/**
	 * Configured id, decoded name, root height 0.1 and variation 0.2, set in one chained
	 * expression.
	 */
	public static BiomeGenBase Europa = new BiomeGenEuropa(GSConfigBiomes.IDNouseBiome).func_76735_a(EuropaCipher0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseEuropa(int id)
	{
		super(id);
	}
}
