// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui;

/** Base of screens and buttons: its drawing helpers draw nothing here. */
public class Gui {
    /** drawTexturedModalRect */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }
}
