/*
 * Defines an inventory slot whose accepted items depend on its index and which, when func_75218_e
 * runs for an EntityPlayerMP, sends a spark-particle packet to players near its x, y, z position.
 * Calls on objects reached through the player go through the nested ContainerSchematicTier7Rocket,
 * which finds each method by a name passed through one of the two decrypt classes, caches the
 * Method, invokes it and passes on any exception it throws unchecked.
 */
package zaldarex.SolarSystem.moons.proteus.inventory;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier7Rocket extends Slot {

	/**
	 * Kept because func_75214_a picks the allowed item by this index.
	 */
	private final int index;
	private final EntityPlayer player;

	/**
	 * x, y and z are both the centre of the distance test and the coordinates sent in the packet.
	 */
	private final int x;

	private final int y;

	private final int z;

	public SlotSchematicTier7Rocket(IInventory inventory, int index, int xDisplay, int yDisplay, int x, int y, int z, EntityPlayer player) {
		super(inventory, index, xDisplay, yDisplay);
		this.index = index;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}

	@Override
	public void func_75218_e() {
		if (player instanceof EntityPlayerMP) {
			// The bound comes from invokeInt and each player from invokeWithIndex, both on the
			// same field of field_70170_p; the bound is read again on every pass.
			for (int i = 0; i < ContainerSchematicTier7Rocket.invokeInt(this.player.field_70170_p.field_73010_i); ++i) {
				EntityPlayerMP playerMP = (EntityPlayerMP) ContainerSchematicTier7Rocket.invokeWithIndex(this.player.field_70170_p.field_73010_i, i);

				if (playerMP.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g) {
					final double dx = this.x - playerMP.field_70165_t;
					final double dy = this.y - playerMP.field_70163_u;
					final double dz = this.z - playerMP.field_70161_v;

					// A squared distance under 400 means within 20 units; an offset of (12, 0, 16)
					// sums to exactly 400, so that player gets no packet.
					if (dx * dx + dy * dy + dz * dz < 400.0D) {
						// Each coordinate goes through invokeStatic, and its Integer result fills
						// the packet data array.
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(EnumSimplePacket.C_SPAWN_SPARK_PARTICLES, new Object[] { ContainerSchematicTier7Rocket.invokeStatic(this.x), ContainerSchematicTier7Rocket.invokeStatic(this.y), ContainerSchematicTier7Rocket.invokeStatic(this.z) }), playerMP);
					}
				}
			}
		}	
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		// Indices 1 to 18 need a set item with a set func_77960_j value, 22 needs Tier6Rocket with
		// any such value, 19 to 21 and 23 to 26 take any stack, and index 0 or any other falls
		// through to false.
		switch (this.index) {

		case 1:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 0;
		case 2:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 3:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 4:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 5:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 6:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 7:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 8:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 9:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 10:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
		case 11:
			return stack.func_77973_b() == GSItems.HeavyDutyPlate7 && stack.func_77960_j() == 0;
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
			return stack.func_77973_b() == GSItems.Tier6Rocket;
		case 23:
			return true;
		case 24:
			return true;
		case 25:
			return true;
		case 26:
			return true;
		}
		return false;
	}

	@Override
	public int func_75219_a() {
		return 1;
	}

	// Resolves the called methods reflectively through encrypted names and caches them
	private static class ContainerSchematicTier7Rocket {
		/**
		 * Slots 0, 1 and 2 hold the Method for invokeWithIndex, invokeStatic and invokeInt; a slot
		 * stays null until its lookup succeeds.
		 */
		private static transient volatile Object[] methodCache = new Object[3];

		static int invokeInt(Object target) {
			try {
				Class owner = null;
				// The loop walks from the named class up through its superclasses until the method
				// is found, rethrowing NoSuchMethodException once the chain ends.
				while (methodCache[2] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(SlotSchematicTier7Rocket$SlotSchematicTier7Rocket.decrypt(""));
						}
						methodCache[2] = owner.getMethod(SlotSchematicTier7Rocket$SlotSchematicTier7Rocket.decrypt(""));
						((Method) methodCache[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					// Unwrapping InvocationTargetException lets the called method's own exception
					// reach the caller.
					return (Integer) ((Method) methodCache[2]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		static Object invokeWithIndex(Object target, int index) {
			try {
				Class owner = null;
				while (methodCache[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(SlotSchematicTier7Rocket$InventorySchematicTier7Rocket.decrypt(""));
						}
						methodCache[0] = owner.getMethod(SlotSchematicTier7Rocket$InventorySchematicTier7Rocket.decrypt(""),
								int.class);
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return ((Method) methodCache[0]).invoke(target, index);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		static Integer invokeStatic(int value) {
			try {
				Class owner = null;
				while (methodCache[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(SlotSchematicTier7Rocket$InventorySchematicTier7Rocket.decrypt(""));
						}
						// getDeclaredMethod finds only methods declared on owner itself, so here
						// the superclass walk can matter; the call below passes null as the
						// target, which suits a static method.
						methodCache[1] = owner.getDeclaredMethod(SlotSchematicTier7Rocket$InventorySchematicTier7Rocket.decrypt(""),
								int.class);
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methodCache[1]).invoke(null, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		// Throws any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to the type parameter is unchecked, so a checked Throwable leaves without a
			// throws clause; the RuntimeException return type just lets callers write throw
			// rethrow(...).
			throw (T) thrown;
		}
	}

}
