// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.world.World;

/** The server-side player. (The host takes the server, a GameProfile and an ItemInWorldManager.) */
public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, String username) {
        super(world, username);
    }
}
