// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.layer;

/**
 * One layer of a biome map: getInts gives an area of int values (biome ids), mostly built from
 * the parent layer. Its random numbers are seeded from the world seed, the layer's own seed and
 * the position, so the same world gives the same map.
 */
public abstract class GenLayer {
    private final long baseSeed;
    private long worldGenSeed;
    private long chunkSeed;
    /** parent */
    protected GenLayer field_75909_a;

    public GenLayer(long seed) {
        // Seeding mixes differently from the real layer, so one world seed gives another map than
        // the game.
        this.baseSeed = mix(seed + 0x632BE59BD9B4E019L);
    }

    /** A 64-bit mixing step (splitmix64 finaliser). */
    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** initWorldGenSeed: seeds this layer and its parents from the world seed. */
    public void func_75905_a(long worldSeed) {
        this.worldGenSeed = mix(worldSeed ^ this.baseSeed);
        if (this.field_75909_a != null) {
            this.field_75909_a.func_75905_a(worldSeed);
        }
    }

    /** initChunkSeed: seeds the random numbers for position x, z. */
    public void func_75903_a(long x, long z) {
        this.chunkSeed = mix(mix(this.worldGenSeed + x) + z);
    }

    /** nextInt: 0 (inclusive) to bound (exclusive), from the position's seed. */
    public int func_75902_a(int bound) {
        this.chunkSeed = mix(this.chunkSeed + 0x9E3779B97F4A7C15L);
        return (int) ((this.chunkSeed >>> 33) % bound);
    }

    /** getInts: the values of the area x, z, width, height, row by row. */
    public abstract int[] func_75904_a(int x, int z, int width, int height);
}
