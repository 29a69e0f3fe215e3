package zaldarex.SolarSystem.planets.venus.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerVenus extends WorldChunkManagerSpace {
	/** Cache of the biomes looked up per chunk. */
	private final BiomeCache biomeCache;

	/** A list of biomes that the player can spawn in. */
	private final List<BiomeGenBase> biomesToSpawnIn;

	public WorldChunkManagerVenus() {
		this.biomeCache = new BiomeCache(this);
		this.biomesToSpawnIn = new ArrayList<BiomeGenBase>();
		this.biomesToSpawnIn.add(this.getBiome());
	}

	@Override
	public BiomeGenBase getBiome() {
		return GSBiomeGenBase.GSSpaceDefault;
	}

	@Override
	public List<BiomeGenBase> func_76932_a() {
		return this.biomesToSpawnIn;
	}

	/**
	 * Returns the biome at the given location
	 */
	@Override
	public BiomeGenBase func_76935_a(int x, int z) {
		return this.getBiome();
	}

	/**
	 * Returns an array of rainfall values, all zero, for the location input.
	 */
	@Override
	public float[] func_76936_a(float[] par1ArrayOfFloat, int x, int z, int p_76936_4_, int p_76936_5_) {
		if (par1ArrayOfFloat == null || par1ArrayOfFloat.length < p_76936_4_ * p_76936_5_) {
			par1ArrayOfFloat = new float[p_76936_4_ * p_76936_5_];
		}

		Arrays.fill(par1ArrayOfFloat, 0, p_76936_4_ * p_76936_5_, 0.0F);
		return par1ArrayOfFloat;
	}

	/**
	 * Returns the given temperature unchanged, whatever the height
	 */
	@Override
	public float func_76939_a(float par1, int par2) {
		return par1;
	}

	/**
	 * Returns an array of biomes for the location input.
	 */
	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] oldBiomeList, int x, int z, int width, int length) {
		IntCache.func_76446_a();

		if (oldBiomeList == null || oldBiomeList.length < width * length) {
			oldBiomeList = new BiomeGenBase[width * length];
		}

		for (int k1 = 0; k1 < width * length; ++k1) {
			oldBiomeList[k1] = this.getBiome();
		}

		return oldBiomeList;
	}

	@Override
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] par1ArrayOfBiomeGenBase, int par2, int par3, int par4, int par5) {
		return this.func_76931_a(par1ArrayOfBiomeGenBase, par2, par3, par4, par5, true);
	}

	/**
	 * Return a list of biomes for the specified blocks. Args: listToReuse, x, z, width, length, cacheFlag (if false,
	 * don't check biomeCache to avoid infinite loop in BiomeCacheBlock)
	 */

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] listToReuse, int x, int z, int width, int length,
			boolean cacheFlag) {
		IntCache.func_76446_a();

		if (listToReuse == null || listToReuse.length < width * length) {
			listToReuse = new BiomeGenBase[width * length];
		}

		if (cacheFlag && width == 16 && length == 16 && (x & 15) == 0 && (z & 15) == 0) {
			System.arraycopy(this.biomeCache.func_76839_e(x, z), 0, listToReuse, 0, width * length);
			return listToReuse;
		} else {
			for (int k1 = 0; k1 < width * length; ++k1) {
				listToReuse[k1] = this.getBiome();
			}

			return listToReuse;
		}
	}

	/**
	 * checks given Chunk's Biomes against List of allowed ones
	 */
	@Override
	public boolean func_76940_a(int p_76940_1_, int p_76940_2_, int p_76940_3_, List p_76940_4_) {
		return p_76940_4_.contains(this.getBiome());
	}

	@Override
	public ChunkPosition func_150795_a(int x, int z, int maxDistance, List allowed, Random random) {
		int i1 = x - maxDistance >> 2;
		int j1 = z - maxDistance >> 2;
		int k1 = x + maxDistance >> 2;
		int i2 = k1 - i1 + 1;
		int k2 = i1 + 0 % i2 << 2;
		int l2 = j1 + 0 / i2 << 2;
		return new ChunkPosition(k2, 0, l2);
	}

	/**
	 * Calls the WorldChunkManager's biomeCache.cleanupCache()
	 */

	@Override
	public void func_76938_b() {
		this.biomeCache.func_76838_a();
	}
}
