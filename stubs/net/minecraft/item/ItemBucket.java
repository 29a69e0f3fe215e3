// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

/** A bucket holding the given block (air for the empty bucket). */
public class ItemBucket extends Item {
    public ItemBucket(Block contained) {
        // The block is ignored here, while the host keeps it to decide what the bucket places.
        this.field_77777_bU = 1;
    }
}
