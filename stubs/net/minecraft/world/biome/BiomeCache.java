// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Map;

/** Per chunk (16x16 columns) biomes of a chunk manager, computed on first use. */
public class BiomeCache {
    private final WorldChunkManager chunkManager;
    private final Map<Long, BiomeGenBase[]> cache = new HashMap<Long, BiomeGenBase[]>();

    public BiomeCache(WorldChunkManager chunkManager) {
        this.chunkManager = chunkManager;
    }

    /** The 256 biomes of the chunk holding block column x, z. */
    private BiomeGenBase[] block(int x, int z) {
        int cx = x >> 4, cz = z >> 4;
        long k = ((long) cx << 32) | (cz & 0xFFFFFFFFL);
        BiomeGenBase[] b = this.cache.get(k);
        if (b == null) {
            b = this.chunkManager.func_76931_a(new BiomeGenBase[256], cx << 4, cz << 4, 16, 16, false);
            this.cache.put(k, b);
        }
        return b;
    }

    /** getBiomeGenAt */
    public BiomeGenBase func_76837_b(int x, int z) {
        return this.block(x, z)[(x & 15) | (z & 15) << 4];
    }

    /** getCachedBiomes: the 256 biomes of the chunk holding x, z. */
    public BiomeGenBase[] func_76839_e(int x, int z) {
        return this.block(x, z);
    }

    /** cleanupCache: drops everything cached. */
    public void func_76838_a() {
        // Clears everything at once; the real cache drops only chunks left unused for a while.
        this.cache.clear();
    }
}
