// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A button: keeps id, position, size and its enabled/visible flags. */
public class GuiButton extends Gui {
    /** width, height */
    public int field_146120_f;
    public int field_146121_g;
    /** xPosition, yPosition */
    public int field_146128_h;
    public int field_146129_i;
    /** id */
    public int field_146127_k;
    /** enabled, visible */
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;

    /**
     * The text is dropped; vanilla keeps it as displayString.
     */
    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
    }

    /** drawButton */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
    }
}
