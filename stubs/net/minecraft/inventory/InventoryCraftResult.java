// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The one-slot inventory that holds a crafting result. */
public class InventoryCraftResult implements IInventory {
    private final ItemStack[] stackResult = new ItemStack[1];

    @Override
    public int func_70302_i_() {
        return 1;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.stackResult[0];
    }

    /** decrStackSize: taking from a result takes all of it */
    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack s = this.stackResult[0];
        this.stackResult[0] = null;
        return s;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack s = this.stackResult[0];
        this.stackResult[0] = null;
        return s;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        this.stackResult[0] = stack;
    }

    @Override
    public String func_145825_b() {
        return "Result";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
