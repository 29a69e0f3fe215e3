/*
 * Adds a chest-worn electric armor item that lifts the player while the key bound to field_74314_A
 * is held and no screen is open. onArmorTick calls useJetpack, which reads the stack in armor slot
 * 2 and scales upward thrust by stored charge and by height. For some items it also caps vertical
 * speed, and it then calls use to discharge energy. The tooltip and creative-list methods report
 * charge against a fixed 100000 capacity. Most string building, list adding and some arithmetic go
 * through the nested ReflectiveCalls helper, which resolves each target method by a decrypted name
 * on first use and caches it in one shared array.
 */
package zaldarex.SolarSystem.planets.overworld.armor;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.ZaldaRex;
import zaldarex.SolarSystem.core.api.IItemPressurized;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.items.ItemElectricArmor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import micdoodle8.mods.galacticraft.api.item.ElectricItemHelper;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemSpacesuitJetPlate extends ItemElectricArmor implements
		IItemPressurized {

	public boolean active;

	public ItemSpacesuitJetPlate(ArmorMaterial mat, int par2,
			int par3, String name) {
		super(mat, par2, par3);
		this.func_77655_b(name);
		// The name is built by appending a decrypted prefix and then name to a new StringBuilder,
		// using two callBuilder calls, and converting it with callString.
		func_111206_d(ReflectiveCalls.callString(ReflectiveCalls.callBuilder(
				ReflectiveCalls.callBuilder(new StringBuilder(), JetPlateStrings.decrypt("")),
				name)));
	}

	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSArmorTab;
	}


	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot,
			String type) {
		// A texture path is returned only when the material is GSItems.SPACESUIT and the stack
		// holds SpacesuitJetPlate itself; any other item using this class gets null.
		if (this.func_82812_d() == GSItems.SPACESUIT) {
			if (stack.func_77973_b() == GSItems.SpacesuitJetPlate)
				return JetPlateStrings.decrypt("");
		}
		return null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer,
			List par3List, boolean par4) {
		String empty = "";
		String capacityTip = empty;
		float electricityStored= this.getElectricityStored(par1ItemStack);
		// The prefix depends on which third of capacity the charge falls in: with max 100000, a
		// charge of 30000 takes the first branch, 70000 the second, and 50000 the last.
		if (electricityStored <= this.getMaxElectricityStored(par1ItemStack) / 3.0F) {
			capacityTip = JetPlateStrings.decrypt("");
		} else if (electricityStored > this.getMaxElectricityStored(par1ItemStack) * 2.0F / 3.0F) {
			capacityTip = JetPlateStrings.decrypt("");
		} else {
			capacityTip = JetPlateStrings.decrypt("");
		}
		
		ReflectiveCalls.callBoolean(par3List,
				ReflectiveCalls.callString(ReflectiveCalls.callBuilder(ReflectiveCalls.callBuilder(ReflectiveCalls.callBuilder(ReflectiveCalls.callBuilder(new StringBuilder(),
						capacityTip), EnergyDisplayHelper.getEnergyDisplayS(electricityStored)),
						JetPlateStrings.decrypt("")),
						EnergyDisplayHelper.getEnergyDisplayS(this.getMaxElectricityStored(par1ItemStack)))));
		// Each following line is passed through func_78271_c with width 150 before it is handed to
		// callBooleanAlt, and the second line is prefixed with EnumColor.DARK_GREEN.
		ReflectiveCalls.callBooleanAlt(par3List, FMLClientHandler.instance().getClient().field_71466_p
				.func_78271_c(GCCoreUtil.translate(JetPlateStrings.decrypt("")), 150));
		ReflectiveCalls.callBooleanAlt(par3List, FMLClientHandler.instance().getClient().field_71466_p
				.func_78271_c(ReflectiveCalls.callString(ReflectiveCalls.callBuilder(ReflectiveCalls.callBuilderAlt(new StringBuilder(),
						EnumColor.DARK_GREEN),
						GCCoreUtil.translate(JetPlateStrings.decrypt("")))), 150));
	}

	
	public void use(ItemStack variant, double call) {
		
		// call is truncated to int, and drainfromJetpack only reports emptiness; the energy
		// removed comes from the discharge of 5F below.
		drainfromJetpack(variant, (int)call);

		this.discharge(variant, 5F, true);
	}

	
	@SideOnly(Side.CLIENT)
	public boolean useJetpack(EntityPlayer player) {
		Minecraft mc = Minecraft.func_71410_x();

		// The stack is read from armor slot 2 rather than passed in, so charge checks and the
		// later discharge apply to whatever sits there.
		ItemStack itemstack = player.field_71071_by.field_70460_b[2];
		
		// Returning false here tells onArmorTick that no lift happened.
		if (this.getElectricityStored(itemstack) <= 0.0D)
			return false;

		// This is true for any item in that slot other than SpacesuitJetPlate; such items get
		// weaker thrust, a lower ceiling and higher consumption.
		boolean variantItem = itemstack.func_77973_b() != GSItems.SpacesuitJetPlate;
				
		float motionFactor = 1;	
		float max = 0.2F;
		
		float varConsum = 2F;
		
		if (variantItem) {
			motionFactor = 0.7F;
			max = 0.05F;			
		}
		
		// Below the fraction max of getMaxCharge, thrust fades linearly: with charge at a tenth of
		// capacity, a factor of 1 becomes 1 * 0.1 / 0.2 = 0.5.
		if (this.getElectricityStored(itemstack) / this.getMaxCharge(itemstack) <= max) {
			
			motionFactor *= (this.getElectricityStored(itemstack) / (this.getMaxCharge(itemstack)*max));
		}

		if (mc.field_71474_y.field_74351_w.func_151470_d() && (mc.field_71462_r == null)) {
			float speedboost = 0.15F;

			if (variantItem)
				speedboost += 0.15F;

			// With a full factor, this gives 0.15 * 2 = 0.3 for SpacesuitJetPlate, so 0.12 is
			// passed as the second argument below; other items start from 0.30.
			speedboost = motionFactor * speedboost * 2.0F;
			
			if (speedboost > 0.0F) {
				player.func_70060_a(0.0F, 0.4F * speedboost,
						 0.02F);
			}
		}

		int MAX_FLIGHT_HEIGHT = ZaldaRex.proxy.getWorldHeight(player.field_70170_p);

		if (variantItem) {
			// The compound assignment truncates back to int, so 256 becomes 200.
			MAX_FLIGHT_HEIGHT /= 1.28F;
		}

		double y = player.field_70163_u;

		// Within 25 blocks of the ceiling, thrust falls off with the remaining distance: with a
		// ceiling of 256 and y at 246, the factor is multiplied by 10 / 25 = 0.4. Clamping y makes
		// the factor 0 above the ceiling instead of negative.
		if (y > MAX_FLIGHT_HEIGHT - 25) {
			if (y > MAX_FLIGHT_HEIGHT)
				y = MAX_FLIGHT_HEIGHT;
			motionFactor *= (MAX_FLIGHT_HEIGHT - y)/25;		
		}

		// The vertical motion from before this tick's thrust is kept so the cap below never pushes
		// the player down faster than before.
		double ay = player.field_70181_x;

		// 0.6000000238418579 is 0.6F widened to double.
		player.field_70181_x = ReflectiveCalls.callDouble(player.field_70181_x + motionFactor * 0.2F, 0.6000000238418579D);

		if (variantItem) {
			// Inside this block variantItem is always true, so only 0.1 (key field_74314_A) and
			// -0.1 (key field_74311_E) apply, and the second key wins when both are held.
			float speedDownCap = 0.0F;

			if (mc.field_71474_y.field_74314_A.func_151470_d() && (mc.field_71462_r == null)) {
				if (variantItem) {
					speedDownCap = 0.1F;
				} else {
					speedDownCap = 0.2F;
				}
			}
			if (mc.field_71474_y.field_74311_E.func_151470_d() && (mc.field_71462_r == null)) {
				if (variantItem)
					speedDownCap = -0.1F;
				else
					speedDownCap = -0.2F;
			}

			// Example: ay 0.05, cap 0 and new motion 0.3 give 0 first and then 0.05, because the
			// earlier speed is kept.
			if (player.field_70181_x > speedDownCap) {
				player.field_70181_x = speedDownCap;

				if (ay > player.field_70181_x) {
					player.field_70181_x = ay;
				}

			}

		}
		
		if (variantItem) {
			// Consumption is passed as 2 for SpacesuitJetPlate and 8 for other items.
			varConsum += 6;

		}
		
		this.use(itemstack, varConsum);
		
		// field_70143_R is set to a tiny positive value and field_70140_Q to 0.6F on every
		// successful lift.
		player.field_70143_R = 0.0000000001F;
		player.field_70140_Q = 0.6F;

		ZaldaRex.proxy.resetPlayerInAirTime(player);

		return true;
	}

	/**
	 * The result depends only on isElectricItemEmpty; amountNotUsed is not read.
	 */
	public boolean drainfromJetpack(ItemStack jet, int amountNotUsed)
	{
		if (this.isElectricItemEmpty(jet))
		{
			return false;	
		} else
		{			
			return true;
		}
		
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void onArmorTick(World world, EntityPlayer player,
			ItemStack itemStack) {

		Minecraft mc = Minecraft.func_71410_x();

		// Identity comparison means only the exact stack instance in armor slot 2 reacts, not an
		// equal copy elsewhere.
		if (player.field_71071_by.field_70460_b[2] == itemStack) {
			boolean takeOf = false;
			int jetpackCount = 0;
			int thrustCount = 0;
			float jetpackDamage = 0.0F;
			
			if (mc.field_71474_y.field_74314_A.func_151470_d() && (mc.field_71462_r == null)) {
				takeOf = this.useJetpack(player);
				
			}

			// field_71069_bz.func_75142_b is called only on ticks where useJetpack returned true.
			if (takeOf) {
				player.field_71069_bz.func_75142_b();				
			}			
		}
	}

	/**
	 * Clamps x into [0, in_max] and scales linearly to [0, out_max]; x is also set to 0 when
	 * callBooleanOfDouble(x) is true. map(50, 100, 20) gives 10, and map(150, 100, 20) gives 20.
	 */
	public static double map(double x, double in_max, double out_max) {
		if (x < 0d || ReflectiveCalls.callBooleanOfDouble(x))
			x = 0;
		if (x > in_max)
			x = in_max;
		return x / in_max * out_max;
	}

	public void setActive() {
		active = true;
	}

	@Override
	public float getMaxElectricityStored(ItemStack item) {

		// Capacity is the same for every stack, whatever its data.
		return 100000;
	}

	@Override
	public void func_150895_a(Item p_150895_1_, CreativeTabs par2CreativeTabs,
			List par3List) {
		// One stack charged to full capacity through ElectricItemHelper.getWithCharge is added to
		// the creative list.
		ReflectiveCalls.callBoolean(par3List, ElectricItemHelper.getWithCharge(new ItemStack(this),
				this.getMaxElectricityStored(new ItemStack(this))));
	}

	/**
	 * Invokes methods that are looked up reflectively by encrypted names; each lookup is cached.
	 */
	private static class ReflectiveCalls {
		/**
		 * Seven cache slots, one per helper: callBuilderAlt 0, callBooleanOfDouble 1, callDouble
		 * 2, callBoolean 3, callBuilder 4, callString 5, callBooleanAlt 6. Volatile makes a stored
		 * Method visible to other threads; concurrent first calls may each resolve it, and the
		 * last store wins.
		 */
		private static transient volatile Object[] methods = new Object[7];

		static double callDouble(double first, double second) {
			try {
				Class owner = null;
				// The lookup starts at the decrypted class and, on NoSuchMethodException, retries
				// on each superclass; reaching null rethrows the last exception. The loop ends
				// once the slot is filled.
				while (methods[2] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(JetPlateStrings.decrypt(""));
						}
						methods[2] = owner.getDeclaredMethod(JetPlateStrings.decrypt(""),
								double.class, double.class);
						((Method) methods[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					// The receiver is null, so the resolved method is invoked as static; the boxed
					// Double result is unboxed on return.
					return (Double) ((Method) methods[2]).invoke(null, first, second);
				} catch (InvocationTargetException e) {
					// Unwrapping the cause lets callers see the target method's own exception
					// instead of the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static boolean callBoolean(Object receiver, Object argument) {
			try {
				Class owner = null;
				while (methods[3] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(JetPlateStrings.decrypt(""));
						}
						// getMethod, unlike getDeclaredMethod, also finds public methods inherited
						// from supertypes, and the parameter type is itself resolved from a
						// decrypted class name.
						methods[3] = owner.getMethod(JetPlateStrings.decrypt(""),
								Class.forName(JetPlateStrings.decrypt("")));
						((Method) methods[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) methods[3]).invoke(receiver, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static boolean callBooleanAlt(Object receiver, Object argument) {
			try {
				Class owner = null;
				while (methods[6] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringCipher.decrypt(""));
						}
						methods[6] = owner.getMethod(StringCipher.decrypt(""),
								Class.forName(StringCipher.decrypt("")));
						((Method) methods[6]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) methods[6]).invoke(receiver, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static StringBuilder callBuilderAlt(Object receiver, Object argument) {
			try {
				Class owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(JetPlateStrings.decrypt(""));
						}
						methods[0] = owner.getDeclaredMethod(JetPlateStrings.decrypt(""),
								Class.forName(JetPlateStrings.decrypt("")));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methods[0]).invoke(receiver, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static String callString(Object receiver) {
			try {
				Class owner = null;
				while (methods[5] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringCipher.decrypt(""));
						}
						methods[5] = owner.getDeclaredMethod(StringCipher.decrypt(""));
						((Method) methods[5]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methods[5]).invoke(receiver);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static boolean callBooleanOfDouble(double value) {
			try {
				Class owner = null;
				while (methods[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(JetPlateStrings.decrypt(""));
						}
						methods[1] = owner.getDeclaredMethod(JetPlateStrings.decrypt(""),
								double.class);
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) methods[1]).invoke(null, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static StringBuilder callBuilder(Object receiver, Object argument) {
			try {
				Class owner = null;
				while (methods[4] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(JetPlateStrings.decrypt(""));
						}
						methods[4] = owner.getDeclaredMethod(JetPlateStrings.decrypt(""),
								Class.forName(JetPlateStrings.decrypt("")));
						((Method) methods[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methods[4]).invoke(receiver, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * The unchecked cast to T lets any Throwable, checked ones included, escape without a
		 * throws clause. Declaring a RuntimeException return lets callers write throw rethrow(...)
		 * so the compiler sees the path end.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
