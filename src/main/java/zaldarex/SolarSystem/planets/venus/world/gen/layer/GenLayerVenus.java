/*
 * Builds the Venus biome layer chain: a base biome layer passed through six GenLayerZoom steps
 * (seeds 1000 to 1005, each wrapping the one before), with a GenLayerVoronoiZoom and a
 * GenLayerRiver both reading that zoomed layer. The world seed goes to func_75905_a on the two
 * layers returned first.
 */
package zaldarex.SolarSystem.planets.venus.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerRiver;
import net.minecraft.world.gen.layer.GenLayerRiverInit;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;

public abstract class GenLayerVenus extends GenLayer
{

    public GenLayerVenus(long seed) 
    {
        super(seed);
    }

    public static GenLayer[] makeTheWorld(long seed)
    {
        GenLayer biomes = new GenLayerVenusBiomes(1);
        biomes = new GenLayerZoom(1000, biomes);
        biomes = new GenLayerZoom(1001, biomes);       
        biomes = new GenLayerZoom(1002, biomes);
        biomes = new GenLayerZoom(1003, biomes);
        biomes = new GenLayerZoom(1004, biomes);
        biomes = new GenLayerZoom(1005, biomes);       
        final GenLayer genlayervoronoizoom = new GenLayerVoronoiZoom(10L, biomes);
        final GenLayer genlayerriver = new GenLayerRiver(1000L, biomes);
        final GenLayer genlayerriverinit = new GenLayerRiverInit(100L, biomes);

        biomes.func_75905_a(seed);
        genlayervoronoizoom.func_75905_a(seed);

        // Callers read the result by position: index 0 the zoomed biomes, 1 the Voronoi layer, 2
        // the river layer.
        return new GenLayer[] { biomes, genlayervoronoizoom, genlayerriver };
    }
    
    @Override
    public int[] func_75904_a(int areaX, int areaY, int areaWidth, int areaHeight) {
        return null;
    }
}
