// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

/** A 3x3 crafting grid kept by a tile entity; tells the container showing it (eventHandler) when it changes. */
public class PersistantInventoryCrafting extends InventoryCrafting {
    public ItemStack[] stackList = new ItemStack[9];
    public Container eventHandler;

    public PersistantInventoryCrafting() {
        super(null, 3, 3);
    }

    public int func_70302_i_() {
        return this.stackList.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < this.stackList.length ? this.stackList[slot] : null;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack != null) {
            this.stackList[slot] = null;
        }
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= 0 && slot < this.stackList.length) {
            this.stackList[slot] = stack;
            if (this.eventHandler != null) {
                this.eventHandler.func_75130_a(this);
            }
        }
    }
}
