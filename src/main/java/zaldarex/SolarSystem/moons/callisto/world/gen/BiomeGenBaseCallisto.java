/*
 * The single Callisto biome, which WorldChunkManagerCallisto returns, is built once when the class
 * loads. It is a BiomeGenCallisto under GSConfigBiomes.IDNouseBiome, given a
 * BiomeGenCallisto$0.decrypt result through func_76735_a and a Height of 0.1 and 0.2.
 */
package zaldarex.SolarSystem.moons.callisto.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.callisto.world.gen.biome.BiomeGenCallisto;
import zaldarex.SolarSystem.moons.callisto.world.gen.biome.BiomeGenCallisto$0;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseCallisto extends GSBiomeGenBase
{
	public static BiomeGenBase Callisto = new BiomeGenCallisto(GSConfigBiomes.IDNouseBiome).func_76735_a(BiomeGenCallisto$0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseCallisto(int id)
	{
		super(id);
	}
}
