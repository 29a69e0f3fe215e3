// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** A 3x3 crafting grid kept by a tile entity; tells the container showing it (eventHandler) when it changes. */
public class PersistantInventoryCrafting implements IInventory {
    public ItemStack[] stackList = new ItemStack[9];
    public Container eventHandler;

    private void changed() {
        if (this.eventHandler != null) {
            this.eventHandler.func_75130_a(this);
        }
    }

    public int func_70302_i_() {
        return this.stackList.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < this.stackList.length ? this.stackList[slot] : null;
    }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        ItemStack taken;
        if (stack.field_77994_a <= count) {
            taken = stack;
            this.stackList[slot] = null;
        } else {
            taken = stack.func_77979_a(count);
        }
        this.changed();
        return taken;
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
            this.changed();
        }
    }

    public String func_145825_b() {
        return "container.crafting";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
