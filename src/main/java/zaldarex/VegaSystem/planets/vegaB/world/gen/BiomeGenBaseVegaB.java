/*
 * Holds Vega B's biome in the static field VegaB, a BiomeGenVegaB built when this class loads from
 * the configured id IDNouseBiome, named through VegaBStrings0 and given a BiomeGenBase.Height of
 * 0.1F and 0.2F. The constructor passes its id up, sets two inherited fields to true and points
 * two inherited block fields at vanilla Blocks entries.
 */
package zaldarex.VegaSystem.planets.vegaB.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.VegaSystem.planets.vegaB.world.gen.biome.BiomeGenVegaB;
import zaldarex.VegaSystem.planets.vegaB.world.gen.biome.VegaBStrings0;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseVegaB extends GSBiomeGenBase
{
	public static BiomeGenBase VegaB = new BiomeGenVegaB(GSConfigBiomes.IDNouseBiome).func_76735_a(VegaBStrings0.decode("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseVegaB(int id)
	{
		super(id);
		this.field_76765_S = true;
		this.field_76766_R = true;
		this.field_76752_A = Blocks.field_150349_c;
		this.field_76753_B = Blocks.field_150346_d;
	}
}
