// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * An ore vein: up to numberOfBlocks blocks (with their metadata) in a rough blob around the
 * position, each put only where the filler block (with its metadata) is.
 */
public class WorldGenMinableMeta extends WorldGenerator {
    private final Block minableBlock;
    private final int numberOfBlocks;
    private final int metadata;
    private final boolean usingMetadata;
    private final Block fillerID;
    private final int fillerMetadata;

    public WorldGenMinableMeta(Block block, int numberOfBlocks, int metadata, boolean usingMetadata, Block fillerID, int fillerMetadata) {
        this.minableBlock = block;
        this.numberOfBlocks = numberOfBlocks;
        this.metadata = metadata;
        this.usingMetadata = usingMetadata;
        this.fillerID = fillerID;
        this.fillerMetadata = fillerMetadata;
    }

    @Override
    public boolean func_76484_a(World world, Random rand, int x, int y, int z) {
        boolean placed = false;
        int cx = x, cy = y, cz = z;
        for (int i = 0; i < this.numberOfBlocks; i++) {
            if (world.func_147439_a(cx, cy, cz) == this.fillerID && world.func_72805_g(cx, cy, cz) == this.fillerMetadata) {
                world.func_147465_d(cx, cy, cz, this.minableBlock, this.usingMetadata ? this.metadata : 0, 2);
                placed = true;
            }
            switch (rand.nextInt(6)) {
                case 0: cx++; break;
                case 1: cx--; break;
                case 2: cy++; break;
                case 3: cy--; break;
                case 4: cz++; break;
                default: cz--; break;
            }
        }
        return placed;
    }
}
