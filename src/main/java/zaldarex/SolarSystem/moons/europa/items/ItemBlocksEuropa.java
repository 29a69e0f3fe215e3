/*
 * Item form of a block whose stacks pick a name from EuropaBlocks.metadata, using the value from
 * stack.func_77960_j() as the index. The name is built through reflective calls whose class,
 * method and parameter type names come from StringDecoder1, StringDecoder2 and StringDecoder3.
 * ReflectiveCalls looks each method up once, starting at the named class and moving up through its
 * superclasses, then caches it for every later call.
 */
package zaldarex.SolarSystem.moons.europa.items;

import zaldarex.SolarSystem.moons.europa.blocks.EuropaBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksEuropa extends ItemBlock {

	public ItemBlocksEuropa(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		int i = stack.func_77960_j();

		// Any index outside 0..metadata.length-1, negative ones included, falls back to
		// super.func_77658_a() instead of reading the array; with four entries, both 4 and -1 fall
		// back.
		if (i < 0 || i >= EuropaBlocks.metadata.length)
			return super.func_77658_a();

		// The calls nest from the inside out: a new StringBuilder is the target of invokeOneArg
		// with a decoded argument, the builder that call returns is the target of a second
		// invokeOneArg with metadata[i], and invokeNoArg turns the last builder into the String
		// returned; both one-argument calls share the method cached in slot 0.
		return ReflectiveCalls.invokeNoArg(ReflectiveCalls.invokeOneArg(
				ReflectiveCalls.invokeOneArg(new StringBuilder(), StringDecoder2.decrypt("")),
				EuropaBlocks.metadata[i]));
	}

	// Calls methods whose class and name are decoded at runtime; the resolved methods are cached.
	private static class ReflectiveCalls {
		/**
		 * Slot 0 holds the method used by invokeOneArg and slot 1 the one used by invokeNoArg; a
		 * null slot means the lookup has not yet succeeded.
		 */
		private static transient volatile Object[] methodCache = new Object[2];

		static String invokeNoArg(Object target) {
			try {
				Class<?> c = null;
				// The loop runs only until slot 1 is filled, so the lookup and setAccessible
				// happen on the first successful call and later calls go straight to invoke.
				while (methodCache[1] == null) {
					try {
						if (c == null) {
							c = Class.forName(StringDecoder3.decrypt(""));
						}
						methodCache[1] = c.getDeclaredMethod(StringDecoder3.decrypt(""));
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// walk up the hierarchy until the method is found
						c = c.getSuperclass();
						// Past the top of the hierarchy the last NoSuchMethodException is
						// rethrown, and the outer catch passes it on unchanged.
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methodCache[1]).invoke(target);
				} catch (InvocationTargetException e) {
					// Unwrapping lets the caller see the exception raised inside the invoked
					// method instead of the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw ReflectiveCalls.<RuntimeException>sneakyThrow(t);
			}
		}

		static StringBuilder invokeOneArg(Object target, Object argument) {
			try {
				Class<?> c = null;
				while (methodCache[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(StringDecoder1.decrypt(""));
						}
						// The single parameter type is loaded from a third decoded name, so the
						// method found must take exactly one parameter of that type.
						methodCache[0] = c.getDeclaredMethod(StringDecoder1.decrypt(""),
								Class.forName(StringDecoder1.decrypt("")));
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// walk up the hierarchy until the method is found
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (StringBuilder) ((Method) methodCache[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw ReflectiveCalls.<RuntimeException>sneakyThrow(t);
			}
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
