// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

/** The client's world: a World whose isRemote is true. */
public class WorldClient extends World {
    public WorldClient(WorldProvider provider) {
        super(provider);
        this.field_72995_K = true;
    }
}
