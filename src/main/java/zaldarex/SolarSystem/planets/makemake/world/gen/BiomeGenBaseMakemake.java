/*
 * Holds the single Makemake biome instance, built once when the class loads.
 */
package zaldarex.SolarSystem.planets.makemake.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.makemake.world.gen.biome.BiomeGenMakemake;
import zaldarex.SolarSystem.planets.makemake.world.gen.biome.MakemakeStringDecoder0;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseMakemake extends GSBiomeGenBase
{
	/**
	 * Uses the same config ID and the same 0.1F/0.2F height pair as the Ceres and Haumea biomes.
	 * The name comes from MakemakeStringDecoder0, the same helper the Makemake sky uses.
	 */
	public static BiomeGenBase Makemake = new BiomeGenMakemake(GSConfigBiomes.IDNouseBiome).func_76735_a(MakemakeStringDecoder0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseMakemake(int par1)
	{
		super(par1);
	}
}
