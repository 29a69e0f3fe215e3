/*
 * Defines an inventory slot that accepts items according to its index and holds one at a time, and
 * that sends spark-particle packets to nearby players when func_75218_e runs on the server. The
 * particle path reads the player list of the player's world through the nested RocketReflection
 * helper, which finds each target method by a name from
 * SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode, stores it in a shared three-entry
 * cache, and reuses it on later calls. The coordinates x, y and z come from the creator and stay
 * fixed.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier3Rocket extends Slot {

	private final int index;
	private final int x;
	private final int y;
	private final int z;
	private final EntityPlayer player;

	/**
	 * par2 is both the slot index handed to Slot and the key of the switch in func_75214_a; x, y
	 * and z serve the distance test and the packet.
	 */
	public SlotSchematicTier3Rocket(IInventory par1iInventory, int par2, int par3, int par4, int x, int y, int z, EntityPlayer player) {
		super(par1iInventory, par2, par3, par4);
		this.index = par2;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}

	@Override
	public void func_75218_e() {
		// Only an EntityPlayerMP triggers packets; for any other player the method does nothing.
		if (this.player instanceof EntityPlayerMP) {
			// The list size is fetched reflectively on every loop test, and each entry must be an
			// EntityPlayerMP or the cast throws ClassCastException.
			for (int playerIndex = 0; playerIndex < RocketReflection.callIntMethod(this.player.field_70170_p.field_73010_i); playerIndex++) {
				EntityPlayerMP otherPlayer = ((EntityPlayerMP) RocketReflection.callMethodWithIndex(
						this.player.field_70170_p.field_73010_i, playerIndex));

				// Players are skipped unless their field_71093_bK equals the field_76574_g of this
				// player's world.
				if (otherPlayer.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g) {

					final double dx = this.x - otherPlayer.field_70165_t;
					final double dy = this.y - otherPlayer.field_70163_u;
					final double dz = this.z - otherPlayer.field_70161_v;

					// A squared distance below 400 means closer than 20; offsets 12, 16, 0 give
					// 144 + 256 = 400 and are skipped, while 12, 15, 0 give 369 and get a packet.
					if (dx * dx + dy * dy + dz * dz < 400.0D) {
						// Each coordinate passes through callStaticIntMethod before going into the
						// packet, which is sent to that one player.
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(EnumSimplePacket.C_SPAWN_SPARK_PARTICLES,
								new Object[] { RocketReflection.callStaticIntMethod(this.x),
										RocketReflection.callStaticIntMethod(this.y),
										RocketReflection.callStaticIntMethod(this.z) }), otherPlayer);
					}
				}
			}
		}
	}

	@Override
	public boolean func_75214_a(ItemStack par1ItemStack) {
		// Index 1 takes heavyNoseCone of any func_77960_j; 2 to 11 take basicItem with 0, 15 with
		// 1, and 13, 14, 17 and 18 with 2; 12 and 16 take rocketEngine with 1; 22 takes
		// MarsItems.spaceship; 19 to 21 and 23 to 26 take any stack; index 0 and any above 26
		// reject all.
		switch (this.index) {

		case 1:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.heavyNoseCone);
		case 2:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 3:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 4:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 5:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 6:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 7:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 8:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 9:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 10:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 11:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 0;
		case 12:
			return par1ItemStack.func_77973_b() == (GCItems.rocketEngine) && par1ItemStack.func_77960_j() == 1;
		case 13:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 2;
		case 14:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 2;
		case 15:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 1;
		case 16:
			return par1ItemStack.func_77973_b() == (GCItems.rocketEngine) && par1ItemStack.func_77960_j() == 1;
		case 17:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 2;
		case 18:
			return par1ItemStack.func_77973_b() == (AsteroidsItems.basicItem) && par1ItemStack.func_77960_j() == 2;
		case 19:
			return true;
		case 20:
			return true;
		case 21:
			return true;
		case 22:
			return par1ItemStack.func_77973_b() == (MarsItems.spaceship);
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

	/**
	 * Returns the maximum stack size for a given slot (usually the same as
	 * getInventoryStackLimit(), but 1 in the case of armor slots)
	 */
	@Override
	public int func_75219_a() {
		// The limit is one at every index, including those that accept any stack.
		return 1;
	}

	/**
	 * Three reflective call helpers share cache: entry 0 holds the method taking an int index,
	 * entry 1 the static int method, entry 2 the no-argument method returning Integer; each
	 * resolves its Method on first call and then reuses it.
	 */
	private static class RocketReflection {

		private static transient volatile Object[] cache = new Object[3];

		static int callIntMethod(Object paramObject) {
			try {
				Class localClass = null;
				for (;;) {
					try {
						// Lookup runs only while the cache entry is empty; localClass survives
						// loop turns, so Class.forName runs once and later turns try superclasses.
						if (cache[2] == null) {
							if (localClass == null) {
								localClass = Class.forName(SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(""));
							}

							Method localMethod = localClass.getMethod(SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(""));
							localMethod.setAccessible(true);
							cache[2] = localMethod;
						}
					} catch (NoSuchMethodException e) {
						// The search moves up one superclass and retries; past Object,
						// getSuperclass gives null and the original exception is thrown.
						localClass = localClass.getSuperclass();
						if (localClass != null) {
							continue;
						}
						throw e;
					}

					try {
						// The Integer is unboxed to int, so a null result would throw
						// NullPointerException; this return is the loop's only normal exit.
						return ((java.lang.Integer) ((Method) cache[2]).invoke(paramObject));
					} catch (InvocationTargetException localInvocationTargetException) {
						// Unwraps the target method's own exception so callers see it rather than
						// the reflection wrapper.
						throw localInvocationTargetException.getCause();
					}
				}
			} catch (Throwable thrown) {
				// Any Throwable, checked or not, leaves through rethrow unchanged.
				throw rethrow(thrown);
			}
		}

		static Object callMethodWithIndex(Object paramObject, int paramInt) {
			try {
				Class localClass = null;
				for (;;) {
					try {
						if (cache[0] == null) {
							if (localClass == null) {
								localClass = Class.forName(SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(""));
							}

							Method localMethod = localClass
									.getMethod(SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(""), new Class[] { Integer.TYPE });
							localMethod.setAccessible(true);
							cache[0] = localMethod;
						}
					} catch (NoSuchMethodException e) {
						localClass = localClass.getSuperclass();
						if (localClass != null) {
							continue;
						}
						throw e;
					}

					try {
						// The index is boxed into the argument array, and the result is returned
						// without a cast to any player type.
						return ((java.lang.Object) ((Method) cache[0]).invoke(paramObject, new Object[] { Integer.valueOf(paramInt) }));
					} catch (InvocationTargetException localInvocationTargetException) {
						throw localInvocationTargetException.getCause();
					}
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static Integer callStaticIntMethod(int paramInt) {
			try {
				Class localClass = null;
				for (;;) {
					try {
						if (cache[1] == null) {
							if (localClass == null) {
								localClass = Class.forName(SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(""));
							}

							Method localMethod = localClass.getDeclaredMethod(SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(""),
									new Class[] { Integer.TYPE });
							localMethod.setAccessible(true);
							cache[1] = localMethod;
						}
					} catch (NoSuchMethodException e) {
						// getDeclaredMethod sees only methods declared on the class itself, so
						// this walk is what finds one declared in a superclass.
						localClass = localClass.getSuperclass();
						if (localClass != null) {
							continue;
						}
						throw e;
					}

					try {
						// A null receiver makes this a static call; the boxed Integer is returned
						// as is.
						return ((java.lang.Integer) ((Method) cache[1]).invoke(null, new Object[] { Integer.valueOf(paramInt) }));
					} catch (InvocationTargetException localInvocationTargetException) {
						throw localInvocationTargetException.getCause();
					}
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		// Rethrows any throwable unchecked, without wrapping it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// T is inferred as RuntimeException at each call site, so no throws clause is needed,
			// and the erased cast checks nothing at run time; the method never returns normally.
			throw (T) thrown;
		}
	}

}
