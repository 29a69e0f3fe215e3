/*
 * Defines a biome subclass whose constructor sets two flags and two block fields, plus a static
 * biome built from the config ID with a decrypted name and heights 0.1 and 0.2.
 */
package zaldarex.TCetiSystem.planets.tcetiE.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.TCetiSystem.planets.tcetiE.world.gen.biome.BiomeGenTCetiE;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseTCetiE extends GSBiomeGenBase {

	/**
	 * The name is decrypted once, when this class initializes.
	 */
	public static BiomeGenBase TCetiE = new BiomeGenTCetiE(GSConfigBiomes.IDNouseBiome).func_76735_a(BiomeGenBaseTCetiE$BiomeGenBaseTCetiE.decrypt("\ub05a\uecad\u9b09\u3e70\u3dc4\u04a1")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseTCetiE(int id) {
		super(id);

		this.field_76765_S = true;
		this.field_76766_R = true;

		this.field_76752_A = Blocks.field_150349_c;
		this.field_76753_B = Blocks.field_150346_d;
	}
}
