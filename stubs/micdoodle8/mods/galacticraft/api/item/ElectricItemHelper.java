// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public class ElectricItemHelper {
    /** Sets the charge of an electric item stack and returns the same stack. */
    public static ItemStack getWithCharge(ItemStack itemStack, float joules) {
        if (itemStack != null && itemStack.func_77973_b() instanceof IItemElectric) {
            ((IItemElectric) itemStack.func_77973_b()).setElectricity(itemStack, joules);
        }
        return itemStack;
    }
}
