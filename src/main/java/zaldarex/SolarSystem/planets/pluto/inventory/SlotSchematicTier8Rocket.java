/*
 * Defines an inventory slot that accepts, by its index, only certain rocket components and limits
 * its stack size to one. It keeps the block coordinates and the player it was made for. When
 * func_75218_e runs for a server-side player, it sends a spark-particle packet at those
 * coordinates to every player in the same world who stands near them.
 */
package zaldarex.SolarSystem.planets.pluto.inventory;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier8Rocket extends Slot {
	/**
	 * The index of the rocket component this slot represents.
	 */
	private final int index;

	private final int x;
	private final int y;
	private final int z;
	private final EntityPlayer player;

	/**
	 * index is passed to Slot as the slot number and is also the key that func_75214_a switches
	 * on; par3 and par4 go to Slot unchanged, while x, y and z are the particle origin and the
	 * centre of the distance check.
	 */
	public SlotSchematicTier8Rocket(IInventory par1iInventory, int index, int par3, int par4, int x, int y, int z,
			EntityPlayer player) {
		super(par1iInventory, index, par3, par4);
		this.index = index;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}

	@Override
	public void func_75218_e() {
		// Packets are sent only when the slot belongs to a server-side player; in every other case
		// this method does nothing.
		if (this.player instanceof EntityPlayerMP) {
			for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); i++) {
				// Each entry of the world's player list is cast to EntityPlayerMP, so the list
				// must hold only server players or the cast throws.
				final EntityPlayerMP p = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(i);
				// Skips any player whose field_71093_bK differs from the field_76574_g of the slot
				// player's world provider.
				if (p.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g) {
					final double d = this.x - p.field_70165_t;
					final double d1 = this.y - p.field_70163_u;
					final double d2 = this.z - p.field_70161_v;
					// Compares squared distance against 400, which means within 20 units; a player
					// at offset (12, 0, 16) is exactly 20 away (144 + 256 = 400) and gets no
					// packet, because the test is strict.
					if (d * d + d1 * d1 + d2 * d2 < 400.0D) {
						GalacticraftCore.packetPipeline.sendTo(
								new PacketSimple(EnumSimplePacket.C_SPAWN_SPARK_PARTICLES,
										new Object[] { this.x, this.y, this.z }),
								p);
					}
				}
			}
		}
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Index 1 and 12 to 18 need RocketParts with a given func_77960_j value, 2 to 11 need
		// HeavyDutyPlate8 with value 0, 22 needs Tier7Rocket with any value, 19 to 21 and 23 to 26
		// accept any stack, and every other index, including 0, accepts nothing.
		switch (this.index) {
		case 1:
			// The cases that call methods on stack need it to be non-null; the cases that return
			// true never touch it.
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 0;
		case 2:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 3:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 4:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 5:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 6:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 7:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 8:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 9:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 10:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;
		case 11:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate8 && stack.func_77960_j() == 0;

		case 12:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 2;
		case 13:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 3;
		case 14:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 3;
		case 15:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 1;
		case 16:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 2;
		case 17:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 3;
		case 18:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 3;

		case 19:
			return true;
		case 20:
			return true;
		case 21:
			return true;

		case 22:
			return stack.func_77973_b() == GSItems.Tier7Rocket;

		case 23:
			return true;
		case 24:
			return true;
		case 25:
			return true;
		case 26:
			return true;

		default:
			return false;
		}
	}

	/**
	 * Returns the maximum stack size for this slot.
	 */
	@Override
	public int func_75219_a() {
		// Limits this slot to a stack size of one.
		return 1;
	}
}
