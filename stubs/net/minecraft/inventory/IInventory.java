// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Something that holds item stacks in numbered slots. */
public interface IInventory {
    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot */
    ItemStack func_70301_a(int slot);

    /** decrStackSize */
    ItemStack func_70298_a(int slot, int count);

    /** getStackInSlotOnClosing */
    ItemStack func_70304_b(int slot);

    /** setInventorySlotContents */
    void func_70299_a(int slot, ItemStack stack);

    /** getInventoryName */
    String func_145825_b();

    /** hasCustomInventoryName */
    boolean func_145818_k_();

    /** getInventoryStackLimit */
    int func_70297_j_();

    /** markDirty */
    void func_70296_d();

    /** isUseableByPlayer */
    boolean func_70300_a(EntityPlayer player);

    /** openInventory */
    void func_70295_k_();

    /** closeInventory */
    void func_70305_f();

    /** isItemValidForSlot */
    boolean func_94041_b(int slot, ItemStack stack);
}
