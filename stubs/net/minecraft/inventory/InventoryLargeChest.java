// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Two chest inventories seen as one: the upper's slots first, then the lower's. */
public class InventoryLargeChest implements IInventory {
    private final String name;
    private final IInventory upperChest;
    private final IInventory lowerChest;

    public InventoryLargeChest(String name, IInventory upper, IInventory lower) {
        this.name = name;
        if (upper == null) upper = lower;
        if (lower == null) lower = upper;
        this.upperChest = upper;
        this.lowerChest = lower;
    }

    /** isPartOfLargeChest */
    public boolean func_90010_a(IInventory inventory) {
        return this.upperChest == inventory || this.lowerChest == inventory;
    }

    @Override
    public int func_70302_i_() {
        return this.upperChest.func_70302_i_() + this.lowerChest.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        int n = this.upperChest.func_70302_i_();
        return slot >= n ? this.lowerChest.func_70301_a(slot - n) : this.upperChest.func_70301_a(slot);
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        int n = this.upperChest.func_70302_i_();
        return slot >= n ? this.lowerChest.func_70298_a(slot - n, count) : this.upperChest.func_70298_a(slot, count);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        int n = this.upperChest.func_70302_i_();
        return slot >= n ? this.lowerChest.func_70304_b(slot - n) : this.upperChest.func_70304_b(slot);
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        int n = this.upperChest.func_70302_i_();
        if (slot >= n) this.lowerChest.func_70299_a(slot - n, stack);
        else this.upperChest.func_70299_a(slot, stack);
    }

    @Override
    public String func_145825_b() {
        if (this.upperChest.func_145818_k_()) return this.upperChest.func_145825_b();
        if (this.lowerChest.func_145818_k_()) return this.lowerChest.func_145825_b();
        return this.name;
    }

    @Override
    public boolean func_145818_k_() {
        return this.upperChest.func_145818_k_() || this.lowerChest.func_145818_k_();
    }

    @Override
    public int func_70297_j_() {
        return this.upperChest.func_70297_j_();
    }

    @Override
    public void func_70296_d() {
        this.upperChest.func_70296_d();
        this.lowerChest.func_70296_d();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return this.upperChest.func_70300_a(player) && this.lowerChest.func_70300_a(player);
    }

    @Override
    public void func_70295_k_() {
        this.upperChest.func_70295_k_();
        this.lowerChest.func_70295_k_();
    }

    @Override
    public void func_70305_f() {
        this.upperChest.func_70305_f();
        this.lowerChest.func_70305_f();
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
