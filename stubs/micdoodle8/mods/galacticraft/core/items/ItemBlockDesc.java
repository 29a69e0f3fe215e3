// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/** The item of a block that describes itself. */
public class ItemBlockDesc extends ItemBlock {
    public ItemBlockDesc(Block block) {
        super(block);
    }
}
