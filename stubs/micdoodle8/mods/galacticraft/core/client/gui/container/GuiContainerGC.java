// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.gui.container;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/**
 * A container screen with tooltip regions: subclasses add GuiElementInfoRegions to infoRegions (in initGui).
 * The list is emptied when the screen is (re)sized, before initGui.
 */
public abstract class GuiContainerGC extends GuiContainer {
    public List<GuiElementInfoRegion> infoRegions = new ArrayList<GuiElementInfoRegion>();

    public GuiContainerGC(Container container) {
        super(container);
    }

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.infoRegions.clear();
        super.func_146280_a(mc, width, height);
    }
}
