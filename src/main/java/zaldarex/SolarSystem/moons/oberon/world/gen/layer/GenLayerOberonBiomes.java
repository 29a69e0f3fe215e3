/*
 * A biome layer that ignores both position and seed: every cell of the requested area gets
 * Oberon's biome id.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen.layer;

import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeGenBaseOberon;

import java.util.Arrays;

import net.minecraft.world.gen.layer.IntCache;

public class GenLayerOberonBiomes extends GenLayerOberon {

	public GenLayerOberonBiomes(long seed) {
		super(seed);
	}

	@Override
	public int[] func_75904_a(int x, int z, int width, int depth) {
		int[] biomes = IntCache.func_76445_a(width * depth);
		// Only the first width * depth entries are filled; an area with zero width or depth leaves
		// nothing written.
		Arrays.fill(biomes, 0, width * depth, BiomeGenBaseOberon.Oberon.field_76756_M);
		return biomes;
	}
}
