// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.client.IRenderHandler;

/** Galacticraft's cloud renderer for space dimensions (rendering does nothing here). */
public class CloudRenderer extends IRenderHandler {
    public void render(float partialTicks, WorldClient world, Minecraft mc) {
    }
}
