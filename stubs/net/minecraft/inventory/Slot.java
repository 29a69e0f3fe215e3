// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** One slot of a container: a window onto one index of an inventory, at some screen coordinates. */
public class Slot {
    private final int slotIndex;
    /** inventory */
    public final IInventory field_75224_c;

    /**
     * Screen x and y are ignored in this stub; Minecraft keeps them as the slot's display
     * position.
     */
    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return this.field_75224_c.func_70301_a(this.slotIndex);
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return this.func_75211_c() != null;
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        this.field_75224_c.func_70299_a(this.slotIndex, stack);
        this.func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e() {
        this.field_75224_c.func_70296_d();
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return this.field_75224_c.func_70297_j_();
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
    }

    /** onSlotChange: reports how many items were taken off (newStack to oldStack) as crafted */
    public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
        if (newStack != null && oldStack != null && newStack.func_77973_b() == oldStack.func_77973_b()) {
            int n = oldStack.field_77994_a - newStack.field_77994_a;
            if (n > 0) this.func_75210_a(newStack, n);
        }
    }

    /** onCrafting with an amount */
    public void func_75210_a(ItemStack stack, int amount) {
    }
}
