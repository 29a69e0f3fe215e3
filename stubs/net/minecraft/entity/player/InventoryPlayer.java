// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** The player's inventory: 36 main slots (0-8 the hotbar) then 4 armor slots; currentItem is the held hotbar slot. */
public class InventoryPlayer implements IInventory {
    /** mainInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** armorInventory (0 boots .. 3 helmet) */
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** currentItem */
    public int field_70461_c;
    /** player */
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.field_70462_a[this.field_70461_c] : null;
    }

    /** armorItemInSlot */
    public ItemStack func_70440_f(int slot) {
        return this.field_70460_b[slot];
    }

    // IInventory: slots 0-35 main, 36-39 armor

    public int func_70302_i_() {
        return this.field_70462_a.length + this.field_70460_b.length;
    }

    public ItemStack func_70301_a(int slot) {
        if (slot >= this.field_70462_a.length) {
            return this.field_70460_b[slot - this.field_70462_a.length];
        }
        return this.field_70462_a[slot];
    }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack s = this.func_70301_a(slot);
        if (s == null) {
            return null;
        }
        if (s.field_77994_a <= count) {
            this.func_70299_a(slot, null);
            return s;
        }
        ItemStack part = s.func_77979_a(count);
        this.func_70296_d();
        return part;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack s = this.func_70301_a(slot);
        if (s != null) {
            this.func_70299_a(slot, null);
        }
        return s;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= this.field_70462_a.length) {
            this.field_70460_b[slot - this.field_70462_a.length] = stack;
        } else {
            this.field_70462_a[slot] = stack;
        }
        this.func_70296_d();
    }

    public String func_145825_b() {
        return "container.inventory";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    /**
     * markDirty: does nothing in this stub, unlike Minecraft, which sets the inventory's changed
     * flag here, so the set and decrease calls above flag no change.
     */
    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
