// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

/** A chunk manager whose whole world is the one biome getBiome() gives. */
public abstract class WorldChunkManagerSpace extends WorldChunkManager {
    private final List<BiomeGenBase> biomesToSpawnIn = new ArrayList<BiomeGenBase>();

    public WorldChunkManagerSpace() {
    }

    /** The single biome of this world. */
    public abstract BiomeGenBase getBiome();

    /** The biomes players may spawn in. */
    public List func_76932_a() {
        return this.biomesToSpawnIn;
    }

    /** The biome at a block column: always getBiome(). */
    public BiomeGenBase func_76935_a(int x, int z) {
        return this.getBiome();
    }

    /** Rainfall for an area: none anywhere. */
    public float[] func_76936_a(float[] rainfall, int x, int z, int width, int depth) {
        if (rainfall == null || rainfall.length < width * depth) {
            rainfall = new float[width * depth];
        }
        for (int i = 0; i < width * depth; i++) {
            rainfall[i] = 0.0F;
        }
        return rainfall;
    }

    /** The temperature at a height: unchanged. */
    public float func_76939_a(float temperature, int height) {
        return temperature;
    }

    /** The biomes for generation of an area: getBiome() everywhere. */
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int depth) {
        return this.fill(biomes, width * depth);
    }

    /** The biomes of the blocks of an area: getBiome() everywhere. */
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int depth) {
        return this.func_76931_a(biomes, x, z, width, depth, true);
    }

    /** The biomes of the blocks of an area, cached or not: getBiome() everywhere. */
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int depth, boolean useCache) {
        return this.fill(biomes, width * depth);
    }

    private BiomeGenBase[] fill(BiomeGenBase[] biomes, int count) {
        if (biomes == null || biomes.length < count) {
            biomes = new BiomeGenBase[count];
        }
        BiomeGenBase biome = this.getBiome();
        for (int i = 0; i < count; i++) {
            biomes[i] = biome;
        }
        return biomes;
    }

    /** Whether every biome within the radius is one of the allowed: whether getBiome() is. */
    public boolean func_76940_a(int x, int z, int radius, List allowed) {
        return allowed.contains(this.getBiome());
    }

    /** A random position within the radius when getBiome() is allowed, else null. */
    public ChunkPosition func_150795_a(int x, int z, int radius, List allowed, Random random) {
        if (!allowed.contains(this.getBiome())) {
            return null;
        }
        int px = x - radius + random.nextInt(radius * 2 + 1);
        int pz = z - radius + random.nextInt(radius * 2 + 1);
        return new ChunkPosition(px, 0, pz);
    }

    /** Clears the biome cache: nothing is cached here. */
    public void func_76938_b() {
    }
}
