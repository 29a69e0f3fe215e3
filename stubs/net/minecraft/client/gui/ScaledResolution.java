// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The GUI size: the display size divided by the largest scale (up to the gui scale setting, 0 = any) that keeps at least 320x240. */
public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc, int width, int height) {
        int limit = mc != null && mc.field_71474_y != null ? mc.field_71474_y.field_74335_Z : 0;
        if (limit == 0) {
            limit = 1000;
        }
        int scale = 1;
        while (scale < limit && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        // Vanilla also lowers an odd scale under the Unicode font; not here.
        this.scaledWidth = (int) Math.ceil((double) width / scale);
        this.scaledHeight = (int) Math.ceil((double) height / scale);
    }

    /** getScaledWidth */
    public int func_78326_a() {
        return this.scaledWidth;
    }

    /** getScaledHeight */
    public int func_78328_b() {
        return this.scaledHeight;
    }
}
