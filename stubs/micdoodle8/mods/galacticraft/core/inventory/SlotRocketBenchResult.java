// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** The output slot of a rocket workbench: nothing can be put in; taking the result uses up one of each ingredient. */
public class SlotRocketBenchResult extends Slot {
    private final IInventory craftMatrix;

    public SlotRocketBenchResult(EntityPlayer player, IInventory craftMatrix, IInventory craftResult, int index, int x, int y) {
        super(craftResult, index, x, y);
        this.craftMatrix = craftMatrix;
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
            if (this.craftMatrix.func_70301_a(i) != null) {
                this.craftMatrix.func_70298_a(i, 1);
            }
        }
    }
}
