/*
 * Base biome layer: picks a biome for each cell of the requested area from a fixed array, using
 * the layer's seeded random.
 */
package zaldarex.SolarSystem.moons.ganymede.world.gen.layer;

import zaldarex.SolarSystem.moons.ganymede.world.gen.BiomeGenBaseGanymede;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerGanymedeBiomes extends GenLayer
{
	/**
	 * A single entry, so nextInt over length 1 always yields index 0 and every cell gets the
	 * Ganymede biome.
	 */
	protected BiomeGenBase[] biomes = { BiomeGenBaseGanymede.Ganymede };

	public GenLayerGanymedeBiomes(long seed)
	{
		super(seed);
	}

	@Override
	public int[] func_75904_a(int areaX, int areaZ, int areaWidth, int areaHeight)
	{
		// An IntCache array, valid only until the next IntCache reset.
		int[] biomeIds = IntCache.func_76445_a(areaWidth * areaHeight);
		for (int dz = 0; dz < areaHeight; ++dz)
		{
			for (int dx = 0; dx < areaWidth; ++dx)
			{
				// Seeds the random from the absolute cell position, so a cell gets the same pick
				// whichever area it is requested in.
				this.func_75903_a(dx + areaX, dz + areaZ);
				// Row-major index: with width 4, cell dx 1, dz 2 lands at 1 + 2 * 4 = 9; the
				// stored value is what WorldChunkManagerGanymede maps back to a biome.
				biomeIds[dx + dz * areaWidth] = this.biomes[this.func_75902_a(this.biomes.length)].field_76756_M;
			}
		}
		return biomeIds;
	}
}
