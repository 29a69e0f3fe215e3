/*
 * Biome ids from the gen layers are turned into biomes by the subclass's getBiomeFor. Single-point
 * and area lookups read the zoomed layer, and func_76937_a reads the unzoomed one.
 */
package zaldarex.SolarSystem.core.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/** A body's biomes read from its pair of gen layers: the unzoomed one (index 0) and the zoomed one (index 1). */
public abstract class WorldChunkManagerLayersGS extends WorldChunkManagerSpace
{
	private final GenLayer unzoomedBiomes;
	private final GenLayer zoomedBiomes;

	public WorldChunkManagerLayersGS(GenLayer[] layers)
	{
		this.unzoomedBiomes = layers[0];
		this.zoomedBiomes = layers[1];
	}

	protected abstract BiomeGenBase getBiomeFor(int id);

	@Override
	public BiomeGenBase func_76935_a(int x, int z)
	{
		// A single point is a 1x1 area of the zoomed layer, taking its first entry.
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

	/**
	 * The caller's array is reused when it holds at least count entries; otherwise an array of
	 * exactly count is made. Entries past count in a larger array keep their old values, and ids
	 * must supply count values.
	 */
	private BiomeGenBase[] toBiomes(BiomeGenBase[] biomes, int[] ids, int count)
	{
		if (biomes == null || biomes.length < count)
		{
			biomes = new BiomeGenBase[count];
		}
		for (int i = 0; i < count; i++)
		{
			biomes[i] = this.getBiomeFor(ids[i]);
		}
		return biomes;
	}
}
