/*
 * Builds this dimension's biome layer chain: a GenLayerBarnardaCBiomes source goes through six
 * GenLayerZoom steps. The last zoom feeds both a GenLayerVoronoiZoom and a GenLayerRiver. The
 * returned array holds the zoomed biomes, the Voronoi output and the rivers in that order, so
 * callers must index it that way.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerRiver;
import net.minecraft.world.gen.layer.GenLayerRiverInit;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;

public abstract class GenLayerBarnardaC extends GenLayer {

	public GenLayerBarnardaC(long seed)
	{
		super(seed);
	}
	public static GenLayer[] makeTheWorld(long seed)
	{
		GenLayer biome = new GenLayerBarnardaCBiomes(1);
		biome = new GenLayerZoom(1000,biome);
		biome = new GenLayerZoom(1001,biome);
		GenLayer island = biome;
		island = new GenLayerZoom(1002, island);
		island = new GenLayerZoom(1003, island);
		island = new GenLayerZoom(1004, island);
		GenLayer genZoom0 = new GenLayerZoom(1005, island);
		GenLayer voronoiZoom = new GenLayerVoronoiZoom(10, genZoom0);
		GenLayer river = new GenLayerRiver(1000, genZoom0);
		new GenLayerRiverInit(100, genZoom0);
		// The constructor numbers are fixed per-layer seeds; the world seed enters the chain only
		// through these two calls.
		genZoom0.func_75905_a(seed);
		voronoiZoom.func_75905_a(seed);
		return new GenLayer[] { genZoom0, voronoiZoom, river};
	}
	@Override
	public int[] func_75904_a(int x, int z, int width, int depth) {
		return null;
	}
}
