// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities.player;

import net.minecraft.client.entity.EntityPlayerSP;

/** Galacticraft's client-side player handler. */
public class PlayerClient {
    /** Notes that the player built something (achievement hook on the client); nothing to show here. */
    public void onBuild(int i, EntityPlayerSP player) {
    }
}
