// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** A bucket holding the given block (air for the empty bucket); it places what it holds. */
public class ItemBucket extends Item {
    /** isFull: the block this bucket holds */
    public final Block field_77876_a;

    public ItemBucket(Block contained) {
        this.field_77876_a = contained;
        this.field_77777_bU = 1;
    }

    /** tryPlaceContainedLiquid: places the held block where there is air; false for an empty bucket or a filled place. */
    public boolean func_77875_a(World world, int x, int y, int z) {
        if (this.field_77876_a == null || this.field_77876_a == Blocks.field_150350_a || !world.func_147437_c(x, y, z)) {
            return false;
        }
        world.func_147465_d(x, y, z, this.field_77876_a, 0, 3);
        return true;
    }
}
