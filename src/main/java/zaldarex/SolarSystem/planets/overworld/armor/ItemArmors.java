/*
 * Defines an armor item that the constructor names through func_77655_b and through func_111206_d,
 * using a decrypted prefix joined to the name by two reflective calls. func_77640_w places every
 * instance in GSCreativeTabs.GSArmorTab. getArmorTexture picks a decrypted texture path from the
 * material and the stack's item. The nested invoker resolves its two methods once and caches them
 * in a shared static array.
 */
package zaldarex.SolarSystem.planets.overworld.armor;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraft.item.ItemStack;

public class ItemArmors extends ItemArmor {

	public ItemArmors(ArmorMaterial armorMaterial, int renderIndex, int armorType, String name) {
		super(armorMaterial, renderIndex, armorType);

		this.func_77655_b(name);
		// The innermost call appends the decrypted prefix to a fresh StringBuilder and the next
		// appends name, both through the method cached in slot 0. invokeNoArgs then returns the
		// String that func_111206_d receives.
		this.func_111206_d(ReflectiveInvoker.invokeNoArgs(ReflectiveInvoker.invokeOneArg(
				ReflectiveInvoker.invokeOneArg(new StringBuilder(), JetPlateStrings.decrypt("")), name)));
	}

	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSArmorTab;
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {

		// Only the lead and cobaltum materials are handled. For each, the plate and boots share
		// one path while the helmet and leggings have their own. Any other material or item falls
		// through to null.
		if (this.func_82812_d() == GSItems.ARMOR_LEAD) {
			if (stack.func_77973_b() == GSItems.LeadHelmet)
				return JetPlateStrings.decrypt("");
			else if (stack.func_77973_b() == GSItems.LeadPlate || stack.func_77973_b() == GSItems.LeadBoots)
				return JetPlateStrings.decrypt("");
			else if (stack.func_77973_b() == GSItems.LeadLeg)
				return JetPlateStrings.decrypt("");

		}

		if (this.func_82812_d() == GSItems.ARMOR_COBALTUM) {
			if (stack.func_77973_b() == GSItems.CobaltumHelmet)
				return JetPlateStrings.decrypt("");
			else if (stack.func_77973_b() == GSItems.CobaltumPlate || stack.func_77973_b() == GSItems.CobaltumBoots)
				return JetPlateStrings.decrypt("");
			else if (stack.func_77973_b() == GSItems.CobaltumLeg)
				return JetPlateStrings.decrypt("");

		}

		return null;
	}

	/**
	 * Calls methods looked up by reflection; the class and method names are stored encrypted.
	 * Resolved methods are cached after the first lookup.
	 */
	private static class ReflectiveInvoker {
		/**
		 * Slot 0 holds the method for invokeOneArg and slot 1 the method for invokeNoArgs. A
		 * thread that sees an empty slot only repeats the lookup.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static String invokeNoArgs(Object target) {
			try {
				Class c = null;
				// getDeclaredMethod ignores inherited methods, so the search starts at the
				// decrypted class and moves to each superclass in turn. Running past the top
				// rethrows NoSuchMethodException.
				while (methods[1] == null) {
					try {
						if (c == null) {
							c = Class.forName(JetPlateStrings.decrypt(""));
						}
						methods[1] = c.getDeclaredMethod(JetPlateStrings.decrypt(""));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// walk up the hierarchy until the method is found
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methods[1]).invoke(target);
				} catch (InvocationTargetException e) {
					// Unwraps the exception thrown inside the called method, so callers see it
					// rather than the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static StringBuilder invokeOneArg(Object target, Object argument) {
			try {
				Class c = null;
				while (methods[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(StringCipher.decrypt(""));
						}
						methods[0] = c.getDeclaredMethod(StringCipher.decrypt(""),
								Class.forName(StringCipher.decrypt("")));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// walk up the hierarchy until the method is found
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methods[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/** Rethrows any throwable without declaring it. */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The unchecked cast lets a checked Throwable escape without a throws clause. The
			// RuntimeException return type exists only so callers can write throw rethrow(...),
			// and the method never returns.
			throw (T) thrown;
		}
	}
}
