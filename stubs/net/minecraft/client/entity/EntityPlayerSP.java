// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends AbstractClientPlayer {
    /**
     * Vanilla takes a Session and an int, not a name.
     */
    public EntityPlayerSP(Minecraft mc, World world, String username) {
        super(world, username);
    }
}
