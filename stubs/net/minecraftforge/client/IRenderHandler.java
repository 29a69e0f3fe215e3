// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

/** A sky, cloud or weather renderer that a world provider holds. */
public abstract class IRenderHandler {
    public abstract void render(float partialTicks, WorldClient world, Minecraft mc);
}
