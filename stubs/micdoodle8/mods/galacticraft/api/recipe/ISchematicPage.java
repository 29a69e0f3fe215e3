// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/** A page of the NASA workbench: its id, its GUI id, the schematic that unlocks it, its screen and container. */
public interface ISchematicPage extends Comparable<ISchematicPage> {
    int getPageID();

    int getGuiID();

    ItemStack getRequiredItem();

    GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z);

    Container getResultContainer(EntityPlayer player, int x, int y, int z);
}
