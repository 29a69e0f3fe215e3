/*
 * Builds Ganymede's biome layer stack. A custom biome source is zoomed six times in a row, and
 * that result feeds a Voronoi layer and a river layer. Three of these layers are returned. Only
 * the zoom chain and the Voronoi layer receive the world seed.
 */
package zaldarex.SolarSystem.moons.ganymede.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerRiver;
import net.minecraft.world.gen.layer.GenLayerRiverInit;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;

public abstract class GenLayerGanymede extends GenLayer{

	public GenLayerGanymede(long par1) 
	{
		super(par1);
	}
	
    public static GenLayer[] makeTheWorld(long worldSeed)
    {
    	GenLayer genBiomes = new GenLayerGanymedeBiomes(1L);
    	// Each zoom layer wraps the previous one and doubles its resolution, so six zooms make one
    	// source cell span 2^6 = 64 blocks. Each layer gets a distinct base seed.
    	genBiomes = new GenLayerZoom(1000L, (net.minecraft.world.gen.layer.GenLayer)genBiomes);
    	genBiomes = new GenLayerZoom(1001L, (net.minecraft.world.gen.layer.GenLayer)genBiomes);
    	genBiomes = new GenLayerZoom(1002L, (net.minecraft.world.gen.layer.GenLayer)genBiomes);
        genBiomes = new GenLayerZoom(1003L, (GenLayer)genBiomes);
        genBiomes = new GenLayerZoom(1004L, (GenLayer)genBiomes);
        genBiomes = new GenLayerZoom(1005L, (GenLayer)genBiomes);
        GenLayer genLayerVoronoiZoom = new GenLayerVoronoiZoom(10L, (GenLayer)genBiomes);
        GenLayer genHills = new GenLayerRiver(1000L, (GenLayer)genBiomes);
        GenLayer genRiverMix = new GenLayerRiverInit(100L, (GenLayer)genBiomes);  

        // This seeds the outermost zoom layer, and the seed passes down through its parent layers
        // to the biome source.
        genBiomes.func_75905_a(worldSeed);
        genLayerVoronoiZoom.func_75905_a(worldSeed);
        
        // Callers index this array by position: 0 is the zoomed biome layer, 1 the Voronoi layer
        // and 2 the river layer.
        return new GenLayer[] {genBiomes, genLayerVoronoiZoom,  genHills};
    }
	
	@Override
	public int[] func_75904_a(int areaX, int areaZ, int areaWidth, int areaHeight) {
		return null;
	}
}
