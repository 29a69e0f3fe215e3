// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.gui.element;

import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;

/** A rectangle of a GUI that shows tooltipStrings while the mouse is over it (nothing draws here). */
public class GuiElementInfoRegion {
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public List<String> tooltipStrings;
    public int parentWidth;
    public int parentHeight;
    public GuiContainerGC parentGui;
    public boolean enabled = true;
    /** Whether the mouse was inside the region at the last drawRegion. */
    public boolean withinRegion;

    public GuiElementInfoRegion(int xPos, int yPos, int width, int height, List<String> tooltipStrings, int parentWidth, int parentHeight, GuiContainerGC parentGui) {
        this.xPosition = xPos;
        this.yPosition = yPos;
        this.width = width;
        this.height = height;
        this.tooltipStrings = tooltipStrings;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.parentGui = parentGui;
    }

    /** Notes whether the mouse is over the region (where the host would draw the tooltip). */
    public void drawRegion(int mouseX, int mouseY) {
        this.withinRegion = this.enabled && mouseX >= this.xPosition && mouseY >= this.yPosition
                && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
    }
}
