// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.biome;

import java.util.Random;

import net.minecraft.world.World;

/** Decorates a chunk of a biome: decorateChunk keeps world, random and chunk for genDecorations. */
public class BiomeDecorator {
    /** currentWorld */
    public World field_76815_a;
    /** randomGenerator */
    public Random field_76813_b;
    /** chunk_X */
    public int field_76814_c;
    /** chunk_Z */
    public int field_76811_d;

    /** decorateChunk */
    public void func_150512_a(World world, Random rand, BiomeGenBase biome, int chunkX, int chunkZ) {
        if (this.field_76815_a != null) {
            throw new RuntimeException("Already decorating");
        }
        this.field_76815_a = world;
        this.field_76813_b = rand;
        this.field_76814_c = chunkX;
        this.field_76811_d = chunkZ;
        try {
            // genDecorations places nothing here, unlike the real one's ores, trees and plants.
            this.func_150513_a(biome);
        } finally {
            this.field_76815_a = null;
            this.field_76813_b = null;
        }
    }

    /** genDecorations: nothing by default. */
    protected void func_150513_a(BiomeGenBase biome) {
    }
}
