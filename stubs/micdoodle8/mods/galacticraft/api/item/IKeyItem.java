// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

/** An item that unlocks an IKeyable of the same tier. */
public interface IKeyItem {
    int getTier(ItemStack stack);
}
