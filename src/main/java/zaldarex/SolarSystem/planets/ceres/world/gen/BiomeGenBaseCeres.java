/*
 * Holds the single Ceres biome instance, built once when the class loads and shared by everything
 * that reads the static field.
 */
package zaldarex.SolarSystem.planets.ceres.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.ceres.world.gen.biome.BiomeGenCeres;
import zaldarex.SolarSystem.planets.ceres.world.gen.biome.StringDecoder0;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseCeres extends GSBiomeGenBase
{
	/**
	 * Uses the same config ID, GSConfigBiomes.IDNouseBiome, as the Haumea and Makemake biomes. Its
	 * height pair is 0.1F and 0.2F, and it is named through the value from StringDecoder0.decode.
	 */
	public static BiomeGenBase Ceres = new BiomeGenCeres(GSConfigBiomes.IDNouseBiome).func_76735_a(StringDecoder0.decode("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseCeres(int id)
	{
		super(id);
	}
}
