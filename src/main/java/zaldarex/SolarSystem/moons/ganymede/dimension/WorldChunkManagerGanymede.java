/*
 * Answers biome queries from two GenLayer chains and a BiomeCache. Single points and aligned
 * full-chunk requests go through the cache; other areas are read straight from a layer and mapped
 * from ids to biomes, with getBiome as the fallback for unknown ids.
 */
package zaldarex.SolarSystem.moons.ganymede.dimension;

import zaldarex.SolarSystem.moons.ganymede.world.gen.BiomeGenBaseGanymede;
import zaldarex.SolarSystem.moons.ganymede.world.gen.layer.GenLayerGanymede;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/** Ganymede's biomes, laid out by the GenLayerGanymede chain from the world seed. */
public class WorldChunkManagerGanymede extends WorldChunkManagerSpace
{
	/**
	 * layers[0] from makeTheWorld; it serves func_76937_a.
	 */
	private final GenLayer genBiomes;
	/**
	 * layers[1]; it serves the uncached path of func_76931_a, which is also how the cache fills
	 * itself.
	 */
	private final GenLayer biomeIndexLayer;
	/**
	 * The cache fills a chunk by calling func_76931_a on this manager with useCache false, so a
	 * miss takes the layer path and never loops back into the cache.
	 */
	private final BiomeCache biomeCache = new BiomeCache(this);

	public WorldChunkManagerGanymede(World world)
	{
		GenLayer[] layers = GenLayerGanymede.makeTheWorld(world.func_72905_C());
		this.genBiomes = layers[0];
		this.biomeIndexLayer = layers[1];
	}

	@Override
	public BiomeGenBase getBiome()
	{
		return BiomeGenBaseGanymede.Ganymede;
	}

	@Override
	public BiomeGenBase func_76935_a(int x, int z)
	{
		return this.biomeCache.func_76837_b(x, z);
	}

	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int depth)
	{
		return this.fromLayer(this.genBiomes, biomes, x, z, width, depth);
	}

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int depth, boolean useCache)
	{
		// Only an exact 16x16 chunk aligned to multiples of 16 uses the cache: x 32 and z -48
		// qualify, since -48 & 15 is 0, while x 8 falls through to the layer.
		if (useCache && width == 16 && depth == 16 && (x & 15) == 0 && (z & 15) == 0)
		{
			// The caller's array is reused when it has at least 256 entries.
			if (biomes == null || biomes.length < 256)
			{
				biomes = new BiomeGenBase[256];
			}
			// Copies the cached entries, so later writes by the caller leave the cache's own array
			// untouched.
			System.arraycopy(this.biomeCache.func_76839_e(x, z), 0, biomes, 0, 256);
			return biomes;
		}
		return this.fromLayer(this.biomeIndexLayer, biomes, x, z, width, depth);
	}

	@Override
	public void func_76938_b()
	{
		this.biomeCache.func_76838_a();
	}

	private BiomeGenBase[] fromLayer(GenLayer layer, BiomeGenBase[] biomes, int x, int z, int width, int depth)
	{
		// Layers take their int arrays from IntCache, so it is reset first; the ids array stays
		// valid only until the next reset.
		IntCache.func_76446_a();
		int[] ids = layer.func_75904_a(x, z, width, depth);
		// Reused only if large enough: a 4x4 request needs 16 entries.
		if (biomes == null || biomes.length < width * depth)
		{
			biomes = new BiomeGenBase[width * depth];
		}
		for (int i = 0; i < width * depth; ++i)
		{
			BiomeGenBase biome = BiomeGenBase.func_150568_d(ids[i]);
			// Ids with no registered biome fall back to getBiome, the Ganymede biome.
			biomes[i] = biome != null ? biome : this.getBiome();
		}
		return biomes;
	}
}
