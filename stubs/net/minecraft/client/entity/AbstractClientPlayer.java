// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A player as the client sees it. */
public abstract class AbstractClientPlayer extends EntityPlayer {
    /**
     * Vanilla takes a GameProfile here, not a name.
     */
    public AbstractClientPlayer(World world, String username) {
        super(world, username);
    }
}
