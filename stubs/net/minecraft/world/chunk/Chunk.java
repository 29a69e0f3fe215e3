// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * A 16x16 column of blocks as a chunk provider builds it: the Block[] / byte[] arrays given to the
 * constructor (index (x * 16 + z) * height + y), and the biome id per column.
 */
public class Chunk {
    private final Block[] blocks;
    private final int height;
    private final byte[] biomeArray = new byte[256];

    public Chunk(World world, Block[] blocks, byte[] metadata, int chunkX, int chunkZ) {
        this.blocks = blocks;
        this.height = blocks.length / 256;
        Arrays.fill(this.biomeArray, (byte) -1);
    }

    private int index(int x, int y, int z) {
        if (x < 0 || x > 15 || z < 0 || z > 15 || y < 0 || y >= this.height) return -1;
        return (x * 16 + z) * this.height + y;
    }

    /** getBlock for local coordinates: air where nothing is set. */
    public Block func_150810_a(int x, int y, int z) {
        int i = this.index(x, y, z);
        Block b = i < 0 ? null : this.blocks[i];
        return b != null ? b : Blocks.field_150350_a;
    }

    /** getBiomeArray: biome id per column (index z * 16 + x), -1 where unset. */
    public byte[] func_76605_m() {
        return this.biomeArray;
    }

    /** generateSkylightMap: no lighting here. */
    public void func_76603_b() {
    }
}
