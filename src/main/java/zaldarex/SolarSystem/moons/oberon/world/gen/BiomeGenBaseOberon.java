/*
 * Holds the biome objects for Oberon and Miranda as static fields, each built once when the class
 * initialises through a chain of calls on the new biome. WorldChunkManagerOberon and
 * WorldChunkManagerMiranda read these fields, so every user gets the same instances.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.miranda.world.gen.biome.BiomeGenMiranda;
import zaldarex.SolarSystem.moons.oberon.world.gen.biome.BiomeGenOberon;
import zaldarex.SolarSystem.moons.oberon.world.gen.biome.StringDecoder0;

import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseOberon extends GSBiomeGenBase
{
	public static BiomeGenBase Oberon = new BiomeGenOberon(GSConfigBiomes.IDNouseBiome).func_76735_a(StringDecoder0.decode("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));
	public static BiomeGenBase Miranda = new BiomeGenMiranda(GSConfigBiomes.IDNouseBiome).func_76735_a(StringDecoder0.decode("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseOberon(int par1)
	{
		super(par1);
	}
}
