/*
 * Evens out biome patches: each cell within one step, on both axes, of a point whose world x and z
 * are multiples of four takes the parent's value at that point, while other cells keep their own.
 */
package zaldarex.SolarSystem.planets.venus.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerVenusBiomeStabilize extends GenLayer
{

	public GenLayerVenusBiomeStabilize(long seed, GenLayer genlayer)
	{
		super(seed);
		this.field_75909_a = genlayer;
	}

	@Override
	public int[] func_75904_a(int areaX, int areaY, int areaWidth, int areaHeight)
	{
		int[] parentInts = this.field_75909_a.func_75904_a(areaX - 1, areaY - 1, areaWidth + 2, areaHeight + 2);
		int[] outInts = IntCache.func_76445_a(areaWidth * areaHeight);

		areaX = areaX & 3;
		areaY = areaY & 3;

		for (int z = 0; z < areaHeight; ++z)
		{
			for (int x = 0; x < areaWidth; ++x)
			{
				int idx = x + areaWidth * z;

				// v1 is the local x whose world x is the multiple of 4 at or below x + areaX + 1;
				// e.g. areaX 5 gives areaX & 3 = 1, so x = 0 (world 5) gets v1 = -1 (world 4),
				// read through the parent's one-cell border.
				int v1 = ((x + areaX + 1) & ~3) - areaX;
				int v2 = ((z + areaY + 1) & ~3) - areaY;

				if (x > v1 + 1 || x < v1 - 1 || z > v2 + 1 || z < v2 - 1)
				{
					outInts[idx] = parentInts[x + 1 + (z + 1) * (areaWidth + 2)];
				} else {

					outInts[idx] = parentInts[v1 + 1 + (v2 + 1) * (areaWidth + 2)];
				}
			}
		}
		return outInts;
	}
}
