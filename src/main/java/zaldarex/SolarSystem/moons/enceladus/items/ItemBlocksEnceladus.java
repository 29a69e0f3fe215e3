/*
 * An item form for Enceladus blocks that uses each stack's metadata as a subtype index. Its
 * per-stack name builds a string in three steps: it appends a decoded constant to a new
 * StringBuilder, then appends the `EnceladusBlocks.metadata` entry for that index, then converts
 * the builder to a String. Each step runs through methods that the nested helper finds by
 * reflection on first use and then caches.
 */
package zaldarex.SolarSystem.moons.enceladus.items;

import zaldarex.SolarSystem.moons.enceladus.blocks.EnceladusBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksEnceladus extends ItemBlock {

	public ItemBlocksEnceladus(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	public String func_77667_c(ItemStack p_77667_1_)
	{
		int meta = p_77667_1_.func_77960_j();
		// Metadata outside `0..metadata.length-1` falls back to the superclass `func_77658_a`
		// result; for example, with three entries, meta 3 or -1 takes the fallback.
		return meta >= 0 && meta < EnceladusBlocks.metadata.length
				? ReflectiveCalls.invokeString(ReflectiveCalls.invokeBuilder(ReflectiveCalls.invokeBuilder(new StringBuilder(),
						StringDecoder.decrypt("")), EnceladusBlocks.metadata[meta]))
				: super.func_77658_a();
	}

	/** Looks the target methods up by their encoded names once and caches them. */
	private static class ReflectiveCalls {
		/**
		 * Slot 0 holds the one-argument method used by `invokeBuilder` and slot 1 holds the
		 * no-argument method used by `invokeString`. Each slot stays null until its first
		 * successful lookup.
		 */
		private static volatile Object[] methods = new Object[2];

		static String invokeString(Object target) {
			try {
				Class<?> owner = null;
				// The loop starts at the named class and climbs one superclass per
				// `NoSuchMethodException` until `getDeclaredMethod` succeeds. Passing the top of
				// the hierarchy rethrows the last miss.
				while (methods[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecoder.decrypt(""));
						}
						methods[1] = owner.getDeclaredMethod(StringDecoder.decrypt(""));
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
					// Unwrapping means callers see the exception the target method threw, not the
					// reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		static StringBuilder invokeBuilder(Object target, Object argument) {
			try {
				Class<?> owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecoder.decrypt(""));
						}
						methods[0] = owner.getDeclaredMethod(StringDecoder.decrypt(""),
								Class.forName(StringDecoder.decrypt("")));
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

		/**
		 * The unchecked cast lets any Throwable, checked or not, propagate without a throws
		 * clause. The return type only lets callers write `throw`; the method never returns.
		 */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
