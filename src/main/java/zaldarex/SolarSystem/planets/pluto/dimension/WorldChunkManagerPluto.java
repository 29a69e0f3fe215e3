package zaldarex.SolarSystem.planets.pluto.dimension;

import zaldarex.SolarSystem.planets.pluto.world.gen.BiomeGenBasePluto;
import zaldarex.SolarSystem.planets.pluto.world.gen.layer.GenLayerPlutoBiomes;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerPluto extends WorldChunkManagerSpace
{
	private final GenLayer unzoomedBiomes;
	private final GenLayer zoomedBiomes;

	public WorldChunkManagerPluto(World world)
	{
		GenLayer layer = new GenLayerPlutoBiomes(1L);
		for (int i = 0; i < 5; i++)
		{
			layer = new GenLayerZoom(1000L + i, layer);
		}
		this.unzoomedBiomes = layer;
		this.zoomedBiomes = new GenLayerVoronoiZoom(10L, layer);
		this.unzoomedBiomes.func_75905_a(world.func_72905_C());
		this.zoomedBiomes.func_75905_a(world.func_72905_C());
	}

	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBasePluto.Pluto;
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

	private BiomeGenBase[] toBiomes(BiomeGenBase[] biomes, int[] indexes, int count)
	{
		if (biomes == null || biomes.length < count)
		{
			biomes = new BiomeGenBase[count];
		}
		for (int i = 0; i < count; i++)
		{
			biomes[i] = indexes[i] == 0 ? BiomeGenBasePluto.Pluto : BiomeGenBasePluto.Pluto1;
		}
		return biomes;
	}
}
