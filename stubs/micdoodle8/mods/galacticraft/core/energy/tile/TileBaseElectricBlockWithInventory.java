// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy.tile;

import net.minecraft.item.ItemStack;

/**
 * A powered machine with item slots: the slot methods (IInventory's names) work over getContainingItems(),
 * so a subclass that implements IInventory only has to hand out its stack array.
 */
public class TileBaseElectricBlockWithInventory extends TileBaseElectricBlock {
    private static final ItemStack[] NONE = new ItemStack[0];

    /** The machine's own stack array (kept by the subclass). */
    protected ItemStack[] getContainingItems() {
        return NONE;
    }

    /** getSizeInventory */
    public int func_70302_i_() {
        return this.getContainingItems().length;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int slot) {
        ItemStack[] items = this.getContainingItems();
        return slot >= 0 && slot < items.length ? items[slot] : null;
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack[] items = this.getContainingItems();
        if (slot < 0 || slot >= items.length || items[slot] == null) {
            return null;
        }
        ItemStack stack = items[slot];
        if (stack.field_77994_a <= count) {
            items[slot] = null;
            return stack;
        }
        ItemStack taken = stack.func_77979_a(count);
        if (stack.field_77994_a == 0) {
            items[slot] = null;
        }
        return taken;
    }

    /** getStackInSlotOnClosing */
    public ItemStack func_70304_b(int slot) {
        ItemStack[] items = this.getContainingItems();
        if (slot < 0 || slot >= items.length) {
            return null;
        }
        ItemStack stack = items[slot];
        items[slot] = null;
        return stack;
    }

    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) {
        ItemStack[] items = this.getContainingItems();
        if (slot >= 0 && slot < items.length) {
            items[slot] = stack;
        }
    }
}
