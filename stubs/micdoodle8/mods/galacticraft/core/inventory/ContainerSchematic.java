// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.inventory;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;

/** The workbench page where a schematic is put in to unlock its page: one schematic slot and the player's inventory. */
public class ContainerSchematic extends Container {
    public InventoryCraftResult craftMatrix = new InventoryCraftResult();

    public ContainerSchematic(InventoryPlayer inventory, int x, int y, int z) {
        this.func_75146_a(new SlotSpecific(this.craftMatrix, 0, 80, 1, ISchematicItem.class));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 111 + i * 18 - 59 + 16));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(inventory, i, 8 + i * 18, 169 - 59 + 16));
        }
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
