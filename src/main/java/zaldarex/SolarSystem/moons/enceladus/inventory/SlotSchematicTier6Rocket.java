/*
 * A slot of the tier 6 schematic grid that decides which items it accepts through isPart.
 */
package zaldarex.SolarSystem.moons.enceladus.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSSlotSchematicRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier6Rocket extends GSSlotSchematicRocket
{
	public SlotSchematicTier6Rocket(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
	{
		super(inventory, index, xPosition, yPosition, x, y, z, player);
	}

	/**
	 * Passes the tier 6 heavy duty plate and the tier 5 rocket to the shared helper as this tier's
	 * parts, so the previous tier's rocket is an ingredient of this one.
	 */
	@Override
	protected boolean isPart(int part, ItemStack stack)
	{
		return isRocketPart(part, stack, GSItems.HeavyDutyPlate6, GSItems.Tier5Rocket);
	}
}
