/*
 * Holds Pluto's two biome instances in static fields that are created when the class loads. Each
 * gets a decoded name and a height of 0.1 with variation 0.2.
 */
package zaldarex.SolarSystem.planets.pluto.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.pluto.world.gen.biome.BiomeGenPluto;
import zaldarex.SolarSystem.planets.pluto.world.gen.biome.BiomeGenPluto1;
import zaldarex.SolarSystem.planets.pluto.world.gen.biome.StringCipher;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBasePluto extends GSBiomeGenBase
{
	/**
	 * Both biomes take GSConfigBiomes.IDNouseBiome, so they share one biome id and that id alone
	 * cannot tell them apart.
	 */
	public static BiomeGenBase Pluto = new BiomeGenPluto(GSConfigBiomes.IDNouseBiome).func_76735_a(StringCipher.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));
	public static BiomeGenBase Pluto1 = new BiomeGenPluto1(GSConfigBiomes.IDNouseBiome).func_76735_a(StringCipher.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBasePluto(int par1)
	{
		super(par1);
	}
}
