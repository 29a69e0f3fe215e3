// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

/** Client helpers. */
public class ClientUtil {
    /** The GUI scale for a display of the given size. */
    public static ScaledResolution getScaledRes(Minecraft minecraft, int width, int height) {
        return new ScaledResolution(minecraft, width, height);
    }
}
