// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.inventory;

import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import net.minecraft.entity.player.EntityPlayerMP;

public class AccessInventoryGC {
    /** The extended gear inventory kept in the player's Galacticraft stats. */
    public static IInventoryGC getGCInventoryForPlayer(EntityPlayerMP player) {
        if (player == null) {
            return null;
        }
        return GCPlayerStats.get(player).extendedInventory;
    }
}
