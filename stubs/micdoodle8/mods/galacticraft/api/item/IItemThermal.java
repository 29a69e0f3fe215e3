// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public interface IItemThermal {
    int getThermalStrength();

    boolean isValidForSlot(ItemStack stack, int armorSlot);
}
