/*
 * Holds the shared space biomes, each built from its configured biome number with a name and two
 * Height values. It adds per-biome top and filler metadata, which ChunkProviderSpaceGS lays when a
 * body turns on enableBiomeGenBaseBlock. Its biomes get a GSBiomeDecorator as their decorator.
 */
package zaldarex.SolarSystem.core.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.biome.BiomeGenSpaceGS;
import zaldarex.SolarSystem.core.world.gen.biome.BiomeStringCipher0;

import net.minecraft.block.Block;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;

public class GSBiomeGenBase extends BiomeGenBase
{
	public static final BiomeGenBase GSSpace = new BiomeGenSpaceGS(GSConfigBiomes.IDSpaceBiome).func_76735_a(BiomeStringCipher0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));
	public static final BiomeGenBase GSSpaceDefault = new BiomeGenSpaceGS(GSConfigBiomes.IDSpaceDefaultBiome).func_76735_a(BiomeStringCipher0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));
	public static final BiomeGenBase GSSpaceLowPlains = new BiomeGenSpaceGS(GSConfigBiomes.IDSpaceLowPlainsBiome).func_76735_a(BiomeStringCipher0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.125F, 0.05F));
	public static final BiomeGenBase GSSpaceMidHills = new BiomeGenSpaceGS(GSConfigBiomes.IDSpaceMidHillsBiome).func_76735_a(BiomeStringCipher0.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.45F, 0.3F));
	/**
	 * The oceans biome is the only one with a negative first Height value.
	 */
	public static final BiomeGenBase GSSpaceOceans = new BiomeGenSpaceGS(GSConfigBiomes.IDSpaceOceansBiome).func_76735_a(BiomeStringCipher0.decrypt("")).func_150570_a(new BiomeGenBase.Height(-1.0F, 0.1F));

	/**
	 * replaceBlocksForBiome pairs topMeta with field_76752_A and fillerMeta with field_76753_B.
	 */
	public byte topMeta;
	public byte fillerMeta;
	public Block stoneBlock;
	public byte stoneMeta;

	public GSBiomeGenBase(int id)
	{
		super(id);
	}

	@Override
	public BiomeDecorator func_76729_a()
	{
		return new GSBiomeDecorator();
	}

	protected GSBiomeDecorator getBiomeDecorator()
	{
		// The cast holds only while field_76760_I holds a GSBiomeDecorator, such as the one
		// func_76729_a returns.
		return (GSBiomeDecorator) this.field_76760_I;
	}
}
