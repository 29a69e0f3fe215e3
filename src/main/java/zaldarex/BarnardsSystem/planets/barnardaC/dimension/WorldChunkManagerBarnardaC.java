package zaldarex.BarnardsSystem.planets.barnardaC.dimension;

import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.layer.GenLayerBarnardaC;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerBarnardaC extends WorldChunkManagerSpace
{
	/**
	 * A GenLayer containing the indices into BiomeGenBase.biomeList[]
	 */
	private GenLayer unzoomedBiomes;

	/**
	 * The GenLayer responsible for determining biome size and placement in the world.
	 */
	private GenLayer zoomedBiomes;

	/**
	 * A BiomeCache object for this world.
	 */
	private BiomeCache myBiomeCache = new BiomeCache(this);

	/**
	 * The biomes that can spawn in this world.
	 */
	private List<BiomeGenBase> myBiomesToSpawnIn = new ArrayList<BiomeGenBase>();

	protected WorldChunkManagerBarnardaC()
	{
		this.myBiomesToSpawnIn.add(GSBiomeGenBase.GSSpaceMidHills);
		this.myBiomesToSpawnIn.add(GSBiomeGenBase.GSSpaceLowPlains);
		this.myBiomesToSpawnIn.add(GSBiomeGenBase.GSSpaceOceans);
	}

	public WorldChunkManagerBarnardaC(long seed)
	{
		this();
		GenLayer[] agenlayer = GenLayerBarnardaC.makeTheWorld(seed);
		this.unzoomedBiomes = agenlayer[0];
		this.zoomedBiomes = agenlayer[1];
	}

	public WorldChunkManagerBarnardaC(World world)
	{
		this(world.func_72905_C());
	}

	public List func_76932_a()
	{
		return this.myBiomesToSpawnIn;
	}	

	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpaceLowPlains;
	}
	
	@Override
	public BiomeGenBase func_76935_a(int x, int y)
	{
		BiomeGenBase base = this.myBiomeCache.func_76837_b(x, y);
		return base == null ? getBiome() : base;
	}

	/**
	 * Gets an array of biome-specific rainfall temperature values for the partition chunk (x, y) to (x + w, y + l).
	 */
	public float[] func_76936_a(float[] values, int x, int y, int width, int height)
	{
		IntCache.func_76446_a();

		int[] aint = this.zoomedBiomes.func_75904_a(x, y, width, height);

		if (values == null || values.length < width * height)
		{
			values = new float[width * height];
		}

		for (int i1 = 0; i1 < width * height; ++i1)
		{
			float f = (float)BiomeGenBase.func_150568_d(aint[i1]).func_76744_g() / 65536.0F;

			if (f > 1.0F)
			{
				f = 1.0F;
			}

			values[i1] = f;
		}

		return values;
	}

	@Override
	public float func_76939_a(float ftemp, int par2)
	{
		return ftemp;
	}

	public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int y, int width, int height)
	{
		IntCache.func_76446_a();
		int[] aint = this.unzoomedBiomes.func_75904_a(x, y, width, height);

		if (biomes == null || biomes.length < width * height)
		{
			biomes = new BiomeGenBase[width * height];
		}

		for (int i1 = 0; i1 < width * height; ++i1)
		{
			if (aint[i1] >= 0)
			{
				biomes[i1] = BiomeGenBase.func_150568_d(aint[i1]);
			}
			else
			{
				biomes[i1] = getBiome();
			}
		}

		return biomes;
	}

	/**
	 * Returns a list of biomes for the specified blocks, using the biome cache where possible. Args: listToReuse, x, y,
	 * width, length
	 */
	@Override
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int y, int width, int height)
	{
		return this.func_76931_a(biomes, x, y, width, height, true);
	}

	/**
	 * Return a list of biomes for the specified blocks. Args: listToReuse, x, y, width, length, cacheFlag (if false,
	 * don't check biomeCache to avoid infinite loop in BiomeCacheBlock)
	 */
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int y, int width, int height, boolean cacheFlag)
	{
		IntCache.func_76446_a();
		int[] aint = this.zoomedBiomes.func_75904_a(x, y, width, height);

		if (biomes == null || biomes.length < width * height)
		{
			biomes = new BiomeGenBase[width * height];
		}

		if (cacheFlag && width == 16 && height == 16 && (x & 15) == 0 && (y & 15) == 0)
		{
			BiomeGenBase[] abiomegenbase1 = this.myBiomeCache.func_76839_e(x, y);
			System.arraycopy(abiomegenbase1, 0, biomes, 0, width * height);
			return biomes;
		}

		for (int i1 = 0; i1 < width * height; ++i1)
		{
			if (aint[i1] >= 0)
			{
				biomes[i1] = BiomeGenBase.func_150568_d(aint[i1]);
			}
			else
			{
				biomes[i1] = getBiome();
			}
		}

		return biomes;
	}

	/**
	 * checks given Chunk's Biomes against List of allowed ones
	 */
	public boolean func_76940_a(int x, int y, int width, List biomeList)
	{
		IntCache.func_76446_a();
		int k = x - width >> 2;
		int l = y - width >> 2;
		int i1 = x + width >> 2;
		int j1 = y + width >> 2;
		int k1 = i1 - k + 1;
		int l1 = j1 - l + 1;
		int[] aint = this.unzoomedBiomes.func_75904_a(k, l, k1, l1);

		for (int i2 = 0; i2 < k1 * l1; ++i2)
		{
			BiomeGenBase biomegenbase = BiomeGenBase.func_150568_d(aint[i2]);

			if (!biomeList.contains(biomegenbase))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Finds a valid position within a range, that is in one of the listed biomes. Searches {par1,par2} +-par3 blocks.
	 */
	public ChunkPosition func_150795_a(int par1, int par2, int range, List biomes, Random rand)
	{
		IntCache.func_76446_a();
		int l = par1 - range >> 2;
		int i1 = par2 - range >> 2;
		int j1 = par1 + range >> 2;
		int k1 = par2 + range >> 2;
		int l1 = j1 - l + 1;
		int i2 = k1 - i1 + 1;
		int[] aint = this.unzoomedBiomes.func_75904_a(l, i1, l1, i2);
		ChunkPosition chunkposition = null;
		int j2 = 0;

		for (int k2 = 0; k2 < aint.length; ++k2)
		{
			int l2 = l + k2 % l1 << 2;
			int i3 = i1 + k2 / l1 << 2;
			BiomeGenBase biomegenbase = BiomeGenBase.func_150568_d(aint[k2]);

			if (biomes.contains(biomegenbase) && (chunkposition == null || rand.nextInt(j2 + 1) == 0))
			{
				chunkposition = new ChunkPosition(l2, 0, i3);
				++j2;
			}
		}

		return chunkposition;
	}

	/**
	 * calls cleanupCache() on biomeCache
	 */
	public void func_76938_b()
	{
		this.myBiomeCache.func_76838_a();
	}
}
