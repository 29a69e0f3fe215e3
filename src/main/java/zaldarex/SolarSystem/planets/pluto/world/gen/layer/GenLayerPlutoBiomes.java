package zaldarex.SolarSystem.planets.pluto.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * Picks one of Pluto's two biomes per cell: 0 for BiomeGenBasePluto.Pluto, 1 for Pluto1 (both
 * biomes share one biome id, so the layers carry the index).
 */
public class GenLayerPlutoBiomes extends GenLayer
{
	public GenLayerPlutoBiomes(long seed)
	{
		super(seed);
	}

	/**
	 * Returns a shared IntCache array, which callers must copy before the cache is reused.
	 */
	@Override
	public int[] func_75904_a(int x, int z, int width, int depth)
	{
		int[] biomes = IntCache.func_76445_a(width * depth);

		for (int dz = 0; dz < depth; dz++)
		{
			for (int dx = 0; dx < width; dx++)
			{
				// Reseeding from each cell's coordinates makes the choice depend only on the world
				// seed and position, not on the scan order.
				this.func_75903_a(dx + x, dz + z);
				// The layout is row by row. With width 4, cell (1, 2) is at index 9. nextInt(2)
				// gives only 0 or 1.
				biomes[dx + dz * width] = this.func_75902_a(2);
			}
		}

		return biomes;
	}
}
