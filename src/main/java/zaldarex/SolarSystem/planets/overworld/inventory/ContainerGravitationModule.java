/*
 * Builds the gravitation module's container through ContainerOneSlotMachine with a single
 * SlotSpecific: index 0 at 152,57, typed to IItemElectric. That slot sits inside the battery hint
 * region that GuiElectricMachine places at x+151,y+56.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerGravitationModule extends ContainerOneSlotMachine
{
	public ContainerGravitationModule(InventoryPlayer inventoryPlayer, TileEntityGravitationModule tileEntity)
	{
		// Battery slot: powers the module
		super(inventoryPlayer, tileEntity, new SlotSpecific(tileEntity, 0, 152, 57, IItemElectric.class), IItemElectric.class);
	}
}
