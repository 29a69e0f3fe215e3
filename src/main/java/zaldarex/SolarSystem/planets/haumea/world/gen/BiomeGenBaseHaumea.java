/*
 * Holds the shared Haumea biome and tells each instance to decorate through BiomeDecoratorHaumea.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.planets.haumea.world.gen.biome.BiomeGenHaumea;

import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseHaumea extends GSBiomeGenBase
{
	/**
	 * Built once when the class loads, with height pair 0.1F and 0.2F and the same config ID as
	 * the other planet biomes here.
	 */
	public static BiomeGenBase Haumea = new BiomeGenHaumea(GSConfigBiomes.IDNouseBiome).func_76735_a(BiomeDecoratorHaumea$BiomeDecoratorHaumea.decipher("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseHaumea(int par1)
	{
		super(par1);
	}

	@Override
	public BiomeDecorator func_76729_a()
	{
		// A new BiomeDecoratorHaumea is returned on each call.
		return new BiomeDecoratorHaumea();
	}
}
