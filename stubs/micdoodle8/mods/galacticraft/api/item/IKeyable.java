// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A lockable block/tile (e.g. a treasure chest) opened by an IKeyItem of the required tier. */
public interface IKeyable {
    int getTierOfKeyRequired();

    /** Called when a player uses a key of the right tier on it; returns true when handled. */
    boolean onValidKeyActivated(EntityPlayer player, ItemStack key, int face);

    /** Called when a player uses it without a (valid) key; returns true when handled. */
    boolean onActivatedWithoutKey(EntityPlayer player, int face);

    boolean canBreak();
}
