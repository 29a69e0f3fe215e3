// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/** A screen over a Container: keeps the container, its size and its top-left corner. */
public class GuiContainer extends GuiScreen {
    /** xSize, ySize */
    public int field_146999_f = 176;
    public int field_147000_g = 166;
    /** inventorySlots */
    public Container field_147002_h;
    /** guiLeft, guiTop */
    public int field_147003_i;
    public int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** initGui: centres the container on the screen. */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    /** drawScreen: background layer, buttons, then foreground layer. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_146979_b(mouseX, mouseY);
    }

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
