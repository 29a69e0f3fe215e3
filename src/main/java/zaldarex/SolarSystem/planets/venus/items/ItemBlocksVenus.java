/*
 * Gives each stack of this block item its own name key from an integer read off the stack. If that
 * integer indexes VenusBlocks.metadata, the key is built from a prefix decoded by SulfurStrings
 * followed by the matching entry. Otherwise it falls back to the superclass key. The string
 * building goes through Invoker, which finds its target methods by reflection, using names decoded
 * by VenusStrings, and shares one cache between its two calls.
 */
package zaldarex.SolarSystem.planets.venus.items;

import zaldarex.SolarSystem.planets.venus.blocks.VenusBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksVenus extends ItemBlock {

	public ItemBlocksVenus(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
        int i = stack.func_77960_j();
        // The builder passes through callBuilder twice, first with the decoded prefix and then
        // with the entry, and callString turns the result into the returned String. For example,
        // with three metadata entries an index of 2 uses entry 2, while 3 or -1 fail the bounds
        // check and return super.func_77658_a().
        return i >= 0 && i < VenusBlocks.metadata.length ? Invoker.callString(Invoker.callBuilder(Invoker.callBuilder(new StringBuilder(), SulfurStrings.decrypt("")), VenusBlocks.metadata[i])) : super.func_77658_a();
    }

	// Calls methods that are looked up by their encoded names and cached once found.
	private static class Invoker {

		/**
		 * Slot 0 holds the method callBuilder uses and slot 1 the one callString uses. Each slot
		 * is filled by the first call that finds it null and is reused after that.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static String callString(Object target) {
			try {
				Class owner = null;
				// The search starts at the class named by the decoded string and climbs
				// superclasses until one declares a matching method. If it runs past the top of
				// the hierarchy, the NoSuchMethodException is rethrown.
				while (methods[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(VenusStrings.decrypt(""));
						}
						methods[1] = owner.getDeclaredMethod(VenusStrings.decrypt(""));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methods[1]).invoke(target);
				} catch (InvocationTargetException e) {
					// Unwrapping lets the invoked method's own exception reach the caller instead
					// of the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		static StringBuilder callBuilder(Object target, Object argument) {
			try {
				Class owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(VenusStrings.decrypt(""));
						}
						// Unlike callString's lookup, this one also needs one parameter type,
						// whose class name is decoded as well.
						methods[0] = owner.getDeclaredMethod(VenusStrings.decrypt(""),
								Class.forName(VenusStrings.decrypt("")));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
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
				throw sneakyThrow(thrown);
			}
		}

		// Rethrows any throwable without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// Erasure turns the cast into a no-op, so any checked exception leaves unchanged. The
			// RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy
			// the compiler.
			throw (T) thrown;
		}
	}

}
