/*
 * Opens the oxygen storage module's container, with its slot 0 placed at 17, 22 as the machine
 * slot, and has shift-click send oxygen tanks into that slot.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerOxStorageModule extends ContainerOneSlotMachine
{
	public ContainerOxStorageModule(InventoryPlayer inventoryPlayer, TileEntityOxStorageModule tileEntity)
	{
		// Oxygen tank slot: filled from the module
		super(inventoryPlayer, tileEntity, new SlotAssemblyMachine(tileEntity, 0, 17, 22), ItemOxygenTank.class);
	}
}
