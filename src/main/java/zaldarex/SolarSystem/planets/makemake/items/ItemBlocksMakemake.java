/*
 * Supplies the item for a block with subtypes and returns a string chosen by the stack's
 * func_77960_j value. It builds that string through reflective calls on a StringBuilder, with
 * class and method names produced by ItemBlocksMakemake$3.decrypt. The found Methods are kept in a
 * shared two-slot array.
 */
package zaldarex.SolarSystem.planets.makemake.items;

import zaldarex.SolarSystem.planets.makemake.blocks.MakemakeBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksMakemake extends ItemBlock{

	public ItemBlocksMakemake(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}
	
	public String func_77667_c(ItemStack stack)
    {
        // Only values from 0 to metadata.length - 1 index the array; any other value, negative
        // ones included, falls back to super.func_77658_a().
        int i = stack.func_77960_j();
        // The builder passes through invokeBuilder twice, first with a string from
        // ItemBlocksMakemake$2.decrypt and then with the metadata entry, and invokeString produces
        // the returned String.
        return i >= 0 && i < MakemakeBlocks.metadata.length ? Invoker.invokeString(Invoker.invokeBuilder(Invoker.invokeBuilder(new StringBuilder(), ItemBlocksMakemake$2.decrypt("")), MakemakeBlocks.metadata[i])) : super.func_77658_a();
    }

	// Calls made through reflection; class and method names are encrypted and each Method is looked up once, walking up the superclasses
	private static class Invoker {
		/**
		 * Slot 0 holds invokeBuilder's Method and slot 1 invokeString's; each stays null until its
		 * lookup succeeds.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static String invokeString(Object target) {
			try {
				Class c = null;
				while (methods[1] == null) {
					try {
						if (c == null) {
							c = Class.forName(ItemBlocksMakemake$3.decrypt(""));
						}
						methods[1] = c.getDeclaredMethod(ItemBlocksMakemake$3.decrypt(""));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// Once getSuperclass returns null, the NoSuchMethodException is rethrown
						// and ends the search.
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (String) ((Method) methods[1]).invoke(target);
				} catch (InvocationTargetException e) {
					// Callers see the invoked method's own exception rather than the reflective
					// wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static StringBuilder invokeBuilder(Object target, Object argument) {
			try {
				Class c = null;
				while (methods[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(ItemBlocksMakemake$3.decrypt(""));
						}
						methods[0] = c.getDeclaredMethod(ItemBlocksMakemake$3.decrypt(""),
								Class.forName(ItemBlocksMakemake$3.decrypt("")));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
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

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is unchecked and erased, so checked throwables pass through
			// undeclared. Returning RuntimeException lets callers write throw rethrow(...).
			throw (T) thrown;
		}
	}

}
