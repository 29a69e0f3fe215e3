/*
 * Fills a rectangle of biome ids for this generator, picking each cell's biome on its own from a
 * weighted choice of plains, hills and ocean biomes. The only state is the layer's random source,
 * which is reseeded per cell.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.world.gen.layer;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerBarnardaCBiomes extends GenLayer {

	/**
	 * Drawn with equal odds on 14 of every 15 cells.
	 */
	protected BiomeGenBase[] commonBiomes = { GSBiomeGenBase.GSSpaceLowPlains, GSBiomeGenBase.GSSpaceMidHills, GSBiomeGenBase.GSSpaceOceans };

	/**
	 * Holds one entry, so the rare draw always yields low plains: overall low plains gets 1/15 +
	 * 14/45 = 17/45 of cells.
	 */
	protected BiomeGenBase[] rareBiomes = { GSBiomeGenBase.GSSpaceLowPlains };

	public GenLayerBarnardaCBiomes(long seed, GenLayer parent) {
		super(seed);
		this.field_75909_a = parent;
	}

	public GenLayerBarnardaCBiomes(long seed) {
		super(seed);
	}

	@Override
	public int[] func_75904_a(int areaX, int areaY, int areaWidth, int areaHeight) {
		// The array comes from the shared int cache and is filled row by row, index dx + dz *
		// areaWidth.
		final int[] biomeIds = IntCache.func_76445_a(areaWidth * areaHeight);

		for (int dz = 0; dz < areaHeight; ++dz) {
			for (int dx = 0; dx < areaWidth; ++dx) {
				// Reseeding from the absolute coordinates makes each cell's pick depend only on
				// its position and the layer seed, not on the requested rectangle.
				this.func_75903_a(dx + areaX, dz + areaY);

				// one in 15 cells picks from the rare list
				if (this.func_75902_a(15) == 0) {
					biomeIds[dx + dz * areaWidth] = this.rareBiomes[this.func_75902_a(this.rareBiomes.length)].field_76756_M;
				} else {
					biomeIds[dx + dz * areaWidth] = this.commonBiomes[this.func_75902_a(this.commonBiomes.length)].field_76756_M;
				}
			}
		}

		return biomeIds;
	}
}
