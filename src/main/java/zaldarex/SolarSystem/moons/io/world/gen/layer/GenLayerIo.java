package zaldarex.SolarSystem.moons.io.world.gen.layer;

import zaldarex.SolarSystem.moons.io.world.gen.BiomeGenBaseIo;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;
import net.minecraft.world.gen.layer.IntCache;

/** Io's biome map: mostly Io, with one cell in four of ash plains, zoomed up to wide regions. */
public class GenLayerIo extends GenLayer
{
	protected BiomeGenBase[] biomes = { BiomeGenBaseIo.Io, BiomeGenBaseIo.IoAsh };

	public GenLayerIo(long seed)
	{
		super(seed);
	}

	/** The biome layer (one cell per four blocks) and its block-scale zoom. */
	public static GenLayer[] makeTheWorld(long seed)
	{
		// The base seed 1 and zoom seeds 1000 to 1004 are fixed; changing any of them changes
		// every Io map for a given world seed.
		GenLayer biomes = new GenLayerIo(1L);
		biomes = new GenLayerZoom(1000L, biomes);
		biomes = new GenLayerZoom(1001L, biomes);
		biomes = new GenLayerZoom(1002L, biomes);
		biomes = new GenLayerZoom(1003L, biomes);
		biomes = new GenLayerZoom(1004L, biomes);
		// Each zoom doubles cell size, so after five zooms a base cell spans 32 cells of the
		// returned layer, or 128 blocks at four blocks per cell.
		GenLayer voronoiZoom = new GenLayerVoronoiZoom(10L, biomes);
		// Both returned layers are given the world seed.
		biomes.func_75905_a(seed);
		voronoiZoom.func_75905_a(seed);
		return new GenLayer[] { biomes, voronoiZoom };
	}

	@Override
	public int[] func_75904_a(int areaX, int areaZ, int areaWidth, int areaHeight)
	{
		int[] biomeIds = IntCache.func_76445_a(areaWidth * areaHeight);
		for (int dz = 0; dz < areaHeight; ++dz)
		{
			for (int dx = 0; dx < areaWidth; ++dx)
			{
				this.func_75903_a(dx + areaX, dz + areaZ);
				// One draw in four picks ash, so about 25% of cells are ash.
				biomeIds[dx + dz * areaWidth] = (this.func_75902_a(4) == 0 ? this.biomes[1] : this.biomes[0]).field_76756_M;
			}
		}
		return biomeIds;
	}
}
