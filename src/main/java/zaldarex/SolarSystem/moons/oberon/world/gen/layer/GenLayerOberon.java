/*
 * Assembles the Oberon biome layer chain from a GenLayerOberonBiomes base with seed 1, which six
 * GenLayerZoom steps with seeds 1000 to 1005 each double in resolution. makeTheWorld returns that
 * zoomed layer, a GenLayerVoronoiZoom over it and a GenLayerRiver over it, passing the world seed
 * to the first two through func_75905_a.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen.layer;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.GenLayerRiver;
import net.minecraft.world.gen.layer.GenLayerRiverInit;
import net.minecraft.world.gen.layer.GenLayerVoronoiZoom;
import net.minecraft.world.gen.layer.GenLayerZoom;

public abstract class GenLayerOberon extends GenLayer {

	public GenLayerOberon(long p_i2125_1_) {
		super(p_i2125_1_);
	}

	public static GenLayer[] makeTheWorld(long p_180781_0_) {
		
        GenLayerOberonBiomes genlayerBiomes = new GenLayerOberonBiomes(1L);
		
        GenLayer genlayer = new GenLayerZoom(1000L, genlayerBiomes);
        genlayer = new GenLayerZoom(1001L, genlayer);
        GenLayer genlayerzoom = new GenLayerZoom(1002L, genlayer);
        genlayer = genlayerzoom;
        genlayer = new GenLayerZoom(1003L, genlayer);
        genlayer = new GenLayerZoom(1004L, genlayer);
        genlayer = new GenLayerZoom(1005L, genlayer);
        GenLayer genlayer2 = genlayer;
        GenLayer genlayer3 = new GenLayerVoronoiZoom(10L, genlayer);
        GenLayer genlayerker = new GenLayerRiver(1000L, genlayer);
        new GenLayerRiverInit(100L, genlayer);
        genlayer2.func_75905_a(p_180781_0_);
        genlayer3.func_75905_a(p_180781_0_);
        // The array holds the zoomed layer at index 0, the Voronoi layer at 1 and the river layer
        // at 2.
        return new GenLayer[] { genlayer2, genlayer3, genlayerker };
	}

	@Override
	public int[] func_75904_a(int p_75904_1_, int p_75904_2_, int p_75904_3_, int p_75904_4_) {
		return null;
	}

}
