package zaldarex.SolarSystem.moons.oberon.dimension;

import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeGenBaseOberon;
import zaldarex.SolarSystem.moons.oberon.world.gen.layer.GenLayerOberon;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerOberon extends WorldChunkManagerSpace
{
	private final GenLayer unzoomedBiomes;
	private final GenLayer zoomedBiomes;

	public WorldChunkManagerOberon(World world)
	{
		GenLayer[] layers = GenLayerOberon.makeTheWorld(world.func_72905_C());
		this.unzoomedBiomes = layers[0];
		this.zoomedBiomes = layers[1];
	}

	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseOberon.Oberon;
	}

	@Override
	public BiomeGenBase func_76935_a(int x, int z)
	{
		return this.func_76931_a(null, x, z, 1, 1, false)[0];
	}

	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int depth)
	{
		IntCache.func_76446_a();
		return this.toBiomes(biomes, this.unzoomedBiomes.func_75904_a(x, z, width, depth), width * depth);
	}

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int depth, boolean useCache)
	{
		IntCache.func_76446_a();
		return this.toBiomes(biomes, this.zoomedBiomes.func_75904_a(x, z, width, depth), width * depth);
	}

	private BiomeGenBase[] toBiomes(BiomeGenBase[] biomes, int[] ids, int count)
	{
		if (biomes == null || biomes.length < count)
		{
			biomes = new BiomeGenBase[count];
		}
		BiomeGenBase oberon = this.getBiome();
		for (int i = 0; i < count; i++)
		{
			biomes[i] = ids[i] == oberon.field_76756_M ? oberon : BiomeGenBase.func_150568_d(ids[i]);
		}
		return biomes;
	}
}
