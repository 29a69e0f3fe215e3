/*
 * Grid slot for the tier 4 rocket schematic. It only overrides isPart, handing the parent's
 * isRocketPart check the two items this tier adds to the recipe rules.
 */
package zaldarex.SolarSystem.planets.ceres.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSSlotSchematicRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier4Rocket extends GSSlotSchematicRocket
{
	public SlotSchematicTier4Rocket(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
	{
		super(inventory, index, xPosition, yPosition, x, y, z, player);
	}

	@Override
	protected boolean isPart(int part, ItemStack stack)
	{
		// Passes the part index, the stack, GSItems.HeavyDutyPlate4 and Galacticraft's
		// AsteroidsItems.tier3Rocket; isRocketPart compares the part and stack against them.
		return isRocketPart(part, stack, GSItems.HeavyDutyPlate4, AsteroidsItems.tier3Rocket);
	}
}
