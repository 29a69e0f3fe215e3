// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.gui.element;

import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;

/** A rectangle of a GUI that shows tooltipStrings while the mouse is over it (nothing draws here). */
public class GuiElementInfoRegion {
    public int xPosition;
    public int yPosition;
    public int width;
    public List<String> tooltipStrings;
    public int parentWidth;
    public int parentHeight;

    public GuiElementInfoRegion(int xPos, int yPos, int width, int height, List<String> tooltipStrings, int parentWidth, int parentHeight, GuiContainerGC parentGui) {
        this.xPosition = xPos;
        this.yPosition = yPos;
        this.width = width;
        this.tooltipStrings = tooltipStrings;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }
}
