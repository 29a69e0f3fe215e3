// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A crafting grid of width x height slots, row by row; tells its container (eventHandler) when a slot changes. */
public class InventoryCrafting implements IInventory {
    /** stackList */
    private ItemStack[] field_70466_a;
    /** inventoryWidth */
    private int field_70464_b;
    /** eventHandler */
    private Container field_70465_c;

    public InventoryCrafting(Container eventHandler, int width, int height) {
        this.field_70466_a = new ItemStack[width * height];
        this.field_70465_c = eventHandler;
        this.field_70464_b = width;
    }

    public int func_70302_i_() {
        return this.field_70466_a.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= this.func_70302_i_() ? null : this.field_70466_a[slot];
    }

    /** getStackInRowAndColumn: the stack in column x of row y */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < this.field_70464_b ? this.func_70301_a(x + y * this.field_70464_b) : null;
    }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= count) {
            this.func_70299_a(slot, null);
            return stack;
        }
        ItemStack taken = stack.func_77979_a(count);
        this.func_70299_a(slot, stack);
        return taken;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.field_70466_a[slot];
        this.field_70466_a[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        this.field_70466_a[slot] = stack;
        this.field_70465_c.func_75130_a(this);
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
