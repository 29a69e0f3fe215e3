// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** A screen: keeps its client, size, font and button list. */
public class GuiScreen extends Gui {
    /** mc */
    public Minecraft field_146297_k;
    /** width, height */
    public int field_146294_l;
    public int field_146295_m;
    /** buttonList */
    public List field_146292_n = new ArrayList();
    /** fontRendererObj */
    public FontRenderer field_146289_q;

    /** setWorldAndResolution: takes the client and size, clears the buttons and calls initGui. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc == null ? null : mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** onGuiClosed */
    public void func_146281_b() {
    }

    /** drawScreen: draws each button. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : this.field_146292_n) {
            ((GuiButton) button).func_146112_a(this.field_146297_k, mouseX, mouseY);
        }
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button) {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f() {
        return true;
    }
}
