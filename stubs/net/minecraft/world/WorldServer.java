// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world;

/** The server side world; here a plain World that is not remote. */
public class WorldServer extends World {
    public WorldServer(WorldProvider provider) {
        super(provider);
    }
}
