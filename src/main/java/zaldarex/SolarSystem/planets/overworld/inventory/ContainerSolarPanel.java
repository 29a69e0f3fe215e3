/*
 * Opens the solar panel's container, building its slot 0 at 152, 57 as a SlotSpecific for
 * IItemElectric and passing the same class so shift-click sends electric items there.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerSolarPanel extends ContainerOneSlotMachine
{
	public ContainerSolarPanel(InventoryPlayer inventoryPlayer, TileEntitySolarPanel tileEntity)
	{
		// Battery slot: charged from the panel
		super(inventoryPlayer, tileEntity, new SlotSpecific(tileEntity, 0, 152, 57, IItemElectric.class), IItemElectric.class);
	}
}
