/*
 * Barnarda E's single static biome and the settings this constructor gives each instance.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.biome.BiomeGenBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.biome.BiomeGenBarnardaE$1;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseBarnardaE extends GSBiomeGenBase
{
	/**
	 * Made at class load with GSConfigBiomes.IDNouseBiome, a name from BiomeGenBarnardaE$1 and
	 * Height(0.1, 0.2).
	 */
	public static BiomeGenBase BarnardaE = new BiomeGenBarnardaE(GSConfigBiomes.IDNouseBiome).func_76735_a(BiomeGenBarnardaE$1.decode("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseBarnardaE(int id)
	{
		super(id);
		// Every instance gets these four values; a subclass must assign its own after this call.
		this.field_76765_S = true;
		this.field_76766_R = true;
		this.field_76752_A = Blocks.field_150349_c;
		this.field_76753_B = Blocks.field_150346_d;
	}
}
