// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.lib.gui;

import net.minecraft.util.ResourceLocation;

/** Drawing helpers: draw nothing here. */
public class GuiDraw {
    /**
     * Binds and draws nothing in this stub, unlike CodeChickenLib.
     */
    public static void changeTexture(ResourceLocation texture) {
    }

    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
    }
}
