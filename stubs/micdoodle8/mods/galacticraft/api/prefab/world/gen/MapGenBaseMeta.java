// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * A structure generator (caves and the like) over a chunk's block and metadata arrays: every chunk within
 * range of the one being generated gets a chance to carve into it, with a Random seeded from the world seed
 * and that chunk's coordinates, so the result is the same whichever chunk is generated first.
 */
public class MapGenBaseMeta {
    protected int range = 8;
    protected Random rand = new Random();

    public void generate(IChunkProvider chunkProvider, World world, int chunkX, int chunkZ, Block[] blocks, byte[] metadata) {
        long seed = world.func_72905_C();
        this.rand.setSeed(seed);
        long xFactor = this.rand.nextLong();
        long zFactor = this.rand.nextLong();
        for (int x = chunkX - this.range; x <= chunkX + this.range; x++) {
            for (int z = chunkZ - this.range; z <= chunkZ + this.range; z++) {
                this.rand.setSeed((long) x * xFactor ^ (long) z * zFactor ^ seed);
                this.recursiveGenerate(world, x, z, chunkX, chunkZ, blocks, metadata);
            }
        }
    }

    /** Carves what the chunk (xChunkCoord, zChunkCoord) starts into the arrays of the original chunk. */
    protected void recursiveGenerate(World world, int xChunkCoord, int zChunkCoord, int origXChunkCoord, int origZChunkCoord, Block[] blocks, byte[] metadata) {
    }
}
