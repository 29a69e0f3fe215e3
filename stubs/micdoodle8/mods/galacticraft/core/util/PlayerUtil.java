// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/** Finds the server-side or client-side player object behind a player. */
public class PlayerUtil {
    /** The player as a server player, or null when it is none. */
    public static EntityPlayerMP getPlayerBaseServerFromPlayer(EntityPlayer player, boolean ignoreCase) {
        // ignoreCase is unused; Galacticraft also searches online players by name.
        return player instanceof EntityPlayerMP ? (EntityPlayerMP) player : null;
    }

    /** The player as the client's own player, or null when it is none. */
    public static EntityClientPlayerMP getPlayerBaseClientFromPlayer(EntityPlayer player, boolean ignoreCase) {
        return player instanceof EntityClientPlayerMP ? (EntityClientPlayerMP) player : null;
    }
}
