// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** Galacticraft's packet pipeline; there is no network here, so sending does nothing. */
public class GalacticraftChannelHandler {
    public void sendTo(PacketSimple message, EntityPlayerMP player) {
    }

    public void sendToServer(PacketSimple message) {
    }
}
