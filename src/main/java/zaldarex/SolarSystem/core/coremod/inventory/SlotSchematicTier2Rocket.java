/*
 * Tier 2 grid slot that takes Galacticraft parts: nose cone and fins of any damage,
 * MarsItems.marsItemBasic with damage 3 as plating, GCItems.rocketEngine with damage 1 as a
 * booster and 0 as the engine, and GCItems.rocketTier1 in the rocket slot.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier2Rocket extends GSSlotSchematicRocket {

	public SlotSchematicTier2Rocket(IInventory par1iInventory, int par2, int par3, int par4, int x, int y, int z, EntityPlayer player) {
		super(par1iInventory, par2, par3, par4, x, y, z, player);
	}

	@Override
	protected boolean isPart(int part, ItemStack par1ItemStack) {
		switch (part) {

		case NOSE_CONE:
			return par1ItemStack.func_77973_b() == GCItems.partNoseCone;
		case PLATE:
			return par1ItemStack.func_77973_b() == MarsItems.marsItemBasic && par1ItemStack.func_77960_j() == 3;
		case BOOSTER:
			return par1ItemStack.func_77973_b() == GCItems.rocketEngine && par1ItemStack.func_77960_j() == 1;
		case FIN:
			return par1ItemStack.func_77973_b() == GCItems.partFins;
		case ENGINE:
			return par1ItemStack.func_77973_b() == GCItems.rocketEngine && par1ItemStack.func_77960_j() == 0;
		// ROCKET lands here, as func_75214_a passes no other codes than the five above and ROCKET.
		default:
			return par1ItemStack.func_77973_b() == GCItems.rocketTier1;
		}
	}
}
