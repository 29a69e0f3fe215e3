// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.core;

import net.minecraft.block.Block;

/** A block with a metadata value. */
public class BlockMetaPair {
    private final Block block;
    private final byte metadata;

    public BlockMetaPair(Block block, byte metadata) {
        this.block = block;
        this.metadata = metadata;
    }

    public Block getBlock() {
        return this.block;
    }

    public byte getMetadata() {
        return this.metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockMetaPair)) {
            return false;
        }
        BlockMetaPair other = (BlockMetaPair) o;
        return other.block == this.block && other.metadata == this.metadata;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.block) * 31 + this.metadata;
    }
}
