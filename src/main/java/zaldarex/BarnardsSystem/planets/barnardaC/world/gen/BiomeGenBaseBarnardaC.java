/*
 * Holds Barnarda C's three static biomes and the settings this constructor gives every instance
 * made through it.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen;

import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.biome.BiomeGenBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.biome.BiomeGenBarnardaCFlowers;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.biome.BiomeGenBarnardaCHills;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.layer.StringDecrypterA;
import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseBarnardaC extends GSBiomeGenBase
{
	/**
	 * All three are created at class load with the same id GSConfigBiomes.IDNouseBiome and names
	 * from StringDecrypterA. The plain and flower biomes share Height(0.125, 0.05), while the
	 * hills use (0.45, 0.3) for higher, rougher ground.
	 */
	public static BiomeGenBase BarnardaC = new BiomeGenBarnardaC(GSConfigBiomes.IDNouseBiome).func_76735_a(StringDecrypterA.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.125F, 0.05F));
	public static BiomeGenBase BarnardaCHills = new BiomeGenBarnardaCHills(GSConfigBiomes.IDNouseBiome).func_76735_a(StringDecrypterA.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.45F, 0.3F));
	public static BiomeGenBase BarnardaCFlowers = new BiomeGenBarnardaCFlowers(GSConfigBiomes.IDNouseBiome).func_76735_a(StringDecrypterA.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.125F, 0.05F));

	public BiomeGenBaseBarnardaC(int id)
	{
		super(id);
		// These four values are set for every instance; a subclass that wants other blocks must
		// assign them after calling this constructor.
		this.field_76765_S = true;
		this.field_76766_R = true;
		this.field_76752_A = Blocks.field_150349_c;
		this.field_76753_B = Blocks.field_150346_d;
	}
}
