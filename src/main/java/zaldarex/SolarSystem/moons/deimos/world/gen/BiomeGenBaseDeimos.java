/*
 * Declares the Deimos biome instance and a biome class whose constructor sets two inherited flags
 * and two inherited block fields.
 */
package zaldarex.SolarSystem.moons.deimos.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.deimos.world.gen.biome.BiomeGenDeimos;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseDeimos extends GSBiomeGenBase
{
	/**
	 * Built once at class load from BiomeGenDeimos with the configured ID; the string passed to
	 * func_76735_a comes from decrypt.
	 */
	public static BiomeGenBase Deimos = new BiomeGenDeimos(GSConfigBiomes.IDNouseBiome).func_76735_a(BiomeGenBaseDeimos$BiomeGenBaseDeimos.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseDeimos(int par1)
	{
		super(par1);
		this.field_76765_S = true;
		this.field_76766_R = true;
		this.field_76752_A = Blocks.field_150349_c;
		this.field_76753_B = Blocks.field_150346_d;
	}
}
