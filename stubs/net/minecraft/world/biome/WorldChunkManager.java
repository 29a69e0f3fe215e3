// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * Says which biome is where, from a GenLayer chain (genBiomes at 1:4 scale for generation,
 * biomeIndexLayer at block scale) or, without one, the first registered biome everywhere.
 */
public class WorldChunkManager {
    /** genBiomes */
    protected GenLayer field_76944_d;
    /** biomeIndexLayer */
    protected GenLayer field_76945_e;
    /** biomeCache */
    protected BiomeCache field_76942_f = new BiomeCache(this);
    /** biomesToSpawnIn */
    protected List<BiomeGenBase> field_76943_g = new ArrayList<BiomeGenBase>();

    protected WorldChunkManager() {
    }

    public WorldChunkManager(World world) {
        // The world is ignored here, so no layer is set and every lookup gives the fallback biome;
        // the real one builds both layers from the world's seed and type.
        this();
    }

    private BiomeGenBase biome(int id) {
        BiomeGenBase b = BiomeGenBase.func_150568_d(id);
        return b != null ? b : this.fallback();
    }

    private BiomeGenBase fallback() {
        for (BiomeGenBase b : BiomeGenBase.field_150597_n) {
            if (b != null) return b;
        }
        return null;
    }

    private BiomeGenBase[] fill(GenLayer layer, BiomeGenBase[] out, int x, int z, int w, int h) {
        if (out == null || out.length < w * h) {
            out = new BiomeGenBase[w * h];
        }
        if (layer == null) {
            BiomeGenBase b = this.fallback();
            for (int i = 0; i < w * h; ++i) out[i] = b;
            return out;
        }
        IntCache.func_76446_a();
        int[] ids = layer.func_75904_a(x, z, w, h);
        for (int i = 0; i < w * h; ++i) out[i] = this.biome(ids[i]);
        return out;
    }

    /** getBiomesToSpawnIn */
    public List<BiomeGenBase> func_76932_a() {
        return this.field_76943_g;
    }

    /** getBiomeGenAt(x, z) */
    public BiomeGenBase func_76935_a(int x, int z) {
        return this.field_76942_f.func_76837_b(x, z);
    }

    /** getRainfall: each block's biome rainfall, at most 1. */
    public float[] func_76936_a(float[] out, int x, int z, int w, int h) {
        if (out == null || out.length < w * h) {
            out = new float[w * h];
        }
        BiomeGenBase[] biomes = this.fill(this.field_76945_e, null, x, z, w, h);
        for (int i = 0; i < w * h; ++i) {
            float f = biomes[i] == null ? 0.0F : biomes[i].func_76744_g() / 65536.0F;
            out[i] = Math.min(f, 1.0F);
        }
        return out;
    }

    /** getTemperatureAtHeight */
    public float func_76939_a(float temperature, int height) {
        return temperature;
    }

    /** getBiomesForGeneration: from genBiomes (1:4 scale). */
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] out, int x, int z, int w, int h) {
        return this.fill(this.field_76944_d, out, x, z, w, h);
    }

    /** loadBlockGeneratorData: block-scale biomes, through the cache. */
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] out, int x, int z, int w, int h) {
        return this.func_76931_a(out, x, z, w, h, true);
    }

    /** getBiomeGenAt(array, x, z, w, h, useCache): block-scale biomes from biomeIndexLayer. */
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] out, int x, int z, int w, int h, boolean useCache) {
        if (useCache && w == 16 && h == 16 && (x & 15) == 0 && (z & 15) == 0) {
            if (out == null || out.length < w * h) {
                out = new BiomeGenBase[w * h];
            }
            System.arraycopy(this.field_76942_f.func_76839_e(x, z), 0, out, 0, w * h);
            return out;
        }
        return this.fill(this.field_76945_e, out, x, z, w, h);
    }

    /** areBiomesViable: every biome within radius of x, z (1:4 scale) is in the list. */
    public boolean func_76940_a(int x, int z, int radius, List allowed) {
        int x0 = (x - radius) >> 2, z0 = (z - radius) >> 2;
        int w = ((x + radius) >> 2) - x0 + 1, h = ((z + radius) >> 2) - z0 + 1;
        BiomeGenBase[] biomes = this.fill(this.field_76944_d, null, x0, z0, w, h);
        for (int i = 0; i < w * h; ++i) {
            if (!allowed.contains(biomes[i])) return false;
        }
        return true;
    }

    /** findBiomePosition: a random position within range of x, z whose biome is listed, or null. */
    public ChunkPosition func_150795_a(int x, int z, int range, List allowed, Random rand) {
        int x0 = (x - range) >> 2, z0 = (z - range) >> 2;
        int w = ((x + range) >> 2) - x0 + 1, h = ((z + range) >> 2) - z0 + 1;
        BiomeGenBase[] biomes = this.fill(this.field_76944_d, null, x0, z0, w, h);
        ChunkPosition found = null;
        int seen = 0;
        for (int i = 0; i < w * h; ++i) {
            if (allowed.contains(biomes[i])) {
                // reservoir pick: every matching cell is equally likely
                if (found == null || rand.nextInt(seen + 1) == 0) {
                    found = new ChunkPosition((x0 + i % w) << 2, 0, (z0 + i / w) << 2);
                }
                ++seen;
            }
        }
        return found;
    }

    /** cleanupCache */
    public void func_76938_b() {
        this.field_76942_f.func_76838_a();
    }
}
