// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** A slot that accepts only the listed item stacks (same item and damage) or items of the listed classes. */
public class SlotSpecific extends Slot {
    public ItemStack[] validItemStacks = new ItemStack[0];
    @SuppressWarnings("rawtypes")
    public Class[] validClasses = new Class[0];

    public SlotSpecific(IInventory inventory, int index, int x, int y, ItemStack... itemStacks) {
        super(inventory, index, x, y);
        this.validItemStacks = itemStacks == null ? new ItemStack[0] : itemStacks;
    }

    @SuppressWarnings("rawtypes")
    public SlotSpecific(IInventory inventory, int index, int x, int y, Class... validClasses) {
        super(inventory, index, x, y);
        this.validClasses = validClasses == null ? new Class[0] : validClasses;
    }

    /** isItemValid */
    @SuppressWarnings("rawtypes")
    public boolean func_75214_a(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) {
            return false;
        }
        for (ItemStack valid : this.validItemStacks) {
            if (valid != null && valid.func_77973_b() == stack.func_77973_b() && valid.func_77960_j() == stack.func_77960_j()) {
                return true;
            }
        }
        for (Class c : this.validClasses) {
            if (c != null && c.isInstance(stack.func_77973_b())) {
                return true;
            }
        }
        return false;
    }
}
