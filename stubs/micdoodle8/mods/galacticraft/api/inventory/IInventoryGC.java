// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.inventory;

import net.minecraft.item.ItemStack;

/** A player's extra Galacticraft gear inventory (mask, tanks, parachute, thermal padding...). */
public interface IInventoryGC {
    /** getStackInSlot */
    ItemStack func_70301_a(int slot);
}
