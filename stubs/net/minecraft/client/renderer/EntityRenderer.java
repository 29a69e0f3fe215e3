// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer;

/** The world renderer of the client: sets up nothing here. */
public class EntityRenderer {
    /** anaglyphField: the colour pass of 3D anaglyph rendering (0 or 1). */
    public static int field_78515_b;

    /** setupOverlayRendering */
    public void func_78478_c() {
    }
}
