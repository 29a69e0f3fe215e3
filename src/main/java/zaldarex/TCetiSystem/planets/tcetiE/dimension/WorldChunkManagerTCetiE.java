/*
 * Biome source that reports the single shared space biome for this dimension, matching the chunk
 * provider's biome.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerTCetiE extends WorldChunkManagerSpace {

	public BiomeGenBase getBiome() {
        return GSBiomeGenBase.GSSpace;
	}
}
