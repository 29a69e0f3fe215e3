// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.gui.screen;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicResultPage;
import micdoodle8.mods.galacticraft.core.inventory.ContainerSchematic;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;

/** The screen of the schematic-input page. */
public class GuiSchematicInput extends GuiContainer implements ISchematicResultPage {
    public GuiSchematicInput(InventoryPlayer inventory, int x, int y, int z) {
        super(new ContainerSchematic(inventory, x, y, z));
    }

    public void setPageIndex(int index) {
    }
}
