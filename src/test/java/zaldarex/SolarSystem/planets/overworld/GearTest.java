/*
 * Wears tier-2 thermal padding in the four padding slots of a player's extended inventory, slots 6
 * to 9, one piece per meta 0 to 3. Each worn stack must be valid for the slot index equal to its
 * meta, and the four strengths must add up to 8.
 */
package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.item.IItemThermal;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.inventory.InventoryExtended;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The gear does what its classes say when worn. */
public class GearTest
{
	@BeforeClass
	public static void load() throws Throwable
	{
		CoreTestSetup.registries();
	}

	@Test
	public void thermalPaddingFitsEachGearSlotOfItsPieceAndAddsItsStrength()
	{
		EntityPlayerMP player = new EntityPlayerMP(new World(null), "player");
		InventoryExtended gear = GCPlayerStats.get(player).extendedInventory;
		int strength = 0;

		// Piece number p goes into inventory slot 6 + p with meta p, and is checked against
		// padding slot p.
		for (int piece = 0; piece < 4; piece++)
		{
			gear.func_70299_a(6 + piece, new ItemStack(GSItems.ThermalPaddingTier2, 1, piece));
			ItemStack worn = gear.func_70301_a(6 + piece);
			IItemThermal padding = (IItemThermal) worn.func_77973_b();
			assertTrue(padding.isValidForSlot(worn, piece));
			strength += padding.getThermalStrength();
		}

		assertEquals(8, strength);
		// A meta-0 piece is not valid for padding slot 1, while meta 4 is valid for slot 3, so
		// validity goes by the meta rule in the item, not by a plain meta-equals-slot match.
		assertFalse(((IItemThermal) GSItems.ThermalPaddingTier2).isValidForSlot(new ItemStack(GSItems.ThermalPaddingTier2, 1, 0), 1));
		assertTrue(((IItemThermal) GSItems.ThermalPaddingTier2).isValidForSlot(new ItemStack(GSItems.ThermalPaddingTier2, 1, 4), 3));
	}
}
