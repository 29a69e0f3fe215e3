// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.inventory;

import micdoodle8.mods.galacticraft.api.inventory.IInventoryGC;
import net.minecraft.item.ItemStack;

/** The per-player gear inventory: 0 mask, 1 gear, 2/3 tanks, 4 parachute, 5 frequency module, 6-9 thermal padding, 10 spare. */
public class InventoryExtended implements IInventoryGC {
    public ItemStack[] inventoryStacks = new ItemStack[11];

    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < this.inventoryStacks.length ? this.inventoryStacks[slot] : null;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= 0 && slot < this.inventoryStacks.length) {
            this.inventoryStacks[slot] = stack;
        }
    }
}
