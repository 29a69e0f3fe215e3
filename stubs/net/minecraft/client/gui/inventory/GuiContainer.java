// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/** A screen over a Container: keeps its size. */
public class GuiContainer extends GuiScreen {
    /** xSize, ySize */
    public int field_146999_f = 176;
    public int field_147000_g = 166;

    /**
     * The container is ignored; vanilla keeps it as inventorySlots.
     */
    public GuiContainer(Container container) {
    }

    /** initGui */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
