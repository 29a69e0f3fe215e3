// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public interface IItemElectric {
    /** Adds up to energy to the item; returns the amount accepted. */
    float recharge(ItemStack theItem, float energy, boolean doRecharge);

    /** Takes up to energy from the item; returns the amount given. */
    float discharge(ItemStack theItem, float energy, boolean doDischarge);

    float getElectricityStored(ItemStack theItem);

    float getMaxElectricityStored(ItemStack theItem);

    void setElectricity(ItemStack theItem, float joules);

    float getTransfer(ItemStack itemStack);

    int getTierGC(ItemStack itemStack);
}
