// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.items;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** The item of a block that describes itself: its tooltip shows the block's IBlockShiftDesc description. */
public class ItemBlockDesc extends ItemBlock {
    public interface IBlockShiftDesc {
        String getShiftDescription(int meta);

        boolean showDescription(int meta);
    }

    public ItemBlockDesc(Block block) {
        super(block);
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        if (this.field_150939_a instanceof IBlockShiftDesc) {
            IBlockShiftDesc desc = (IBlockShiftDesc) this.field_150939_a;
            int meta = stack == null ? 0 : stack.func_77960_j();
            if (desc.showDescription(meta)) {
                String text = desc.getShiftDescription(meta);
                if (text != null) {
                    list.add(text);
                }
            }
        }
    }
}
