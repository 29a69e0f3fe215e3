/*
 * Gives a block item a name per metadata value. The name is built from GanymedeBlocks.metadata
 * through reflective calls on a new StringBuilder, and the class and method names for those calls
 * come from ItemBlocksGanymedeStrings0, 2 and 3 at run time. Invoker looks each method up once,
 * caches it in a shared array, and rethrows whatever the call throws.
 */
package zaldarex.SolarSystem.moons.ganymede.items;

import zaldarex.SolarSystem.moons.ganymede.blocks.GanymedeBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksGanymede extends ItemBlock {

	public ItemBlocksGanymede(Block block) { 
	    super(block);
	    this.func_77656_e(0);
	    this.func_77627_a(true);
	  }
	  
	  public String func_77667_c(ItemStack stack) {
	    int meta = stack.func_77960_j();
	    // Meta must lie in 0 to metadata.length - 1; with a length of 3, a meta of 3 or -1 falls
	    // back to super.func_77658_a(). Both one-argument calls share cache slot 0, so they invoke
	    // the same method: first with a decoded string, then with metadata[meta].
	    if (meta >= 0 && meta < GanymedeBlocks.metadata.length) return Invoker.invokeNoArg(Invoker.invokeOneArg(Invoker.invokeOneArg(new StringBuilder(), ItemBlocksGanymedeStrings3.decode("")), GanymedeBlocks.metadata[meta]));
	    else return super.func_77658_a();
	  
	  }

	  // Resolves methods by name at runtime, searching up the superclass chain, and caches them.
	  private static class Invoker {
	    /**
	     * Slot 0 holds the one-argument method and slot 1 the no-argument one; each is looked up
	     * only while its slot is null and reused after that.
	     */
	    private static transient volatile Object[] cachedMethods = new Object[2];

	    static String invokeNoArg(Object target) {
	      try {
	        Class owner = null;
	        while (cachedMethods[1] == null) {
	          try {
	            if (owner == null) {
	              owner = Class.forName(ItemBlocksGanymedeStrings2.decode(""));
	            }
	            cachedMethods[1] = owner.getDeclaredMethod(ItemBlocksGanymedeStrings2.decode(""));
	            ((Method) cachedMethods[1]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            // The method is not declared at this level, so the search moves to the superclass;
	            // past the top of the chain the NoSuchMethodException is rethrown.
	            owner = owner.getSuperclass();
	            if (owner == null) {
	              throw e;
	            }
	          }
	        }
	        try {
	          return (String) ((Method) cachedMethods[1]).invoke(target);
	        } catch (InvocationTargetException e) {
	          // Passes on the exception thrown inside the invoked method rather than the
	          // reflection wrapper.
	          throw e.getCause();
	        }
	      } catch (Throwable undeclared) {
	        throw rethrow(undeclared);
	      }
	    }

	    static StringBuilder invokeOneArg(Object target, Object argument) {
	      try {
	        Class owner = null;
	        while (cachedMethods[0] == null) {
	          try {
	            if (owner == null) {
	              owner = Class.forName(ItemBlocksGanymedeStrings0.decode(""));
	            }
	            cachedMethods[0] = owner.getDeclaredMethod(ItemBlocksGanymedeStrings0.decode(""),
	                Class.forName(ItemBlocksGanymedeStrings0.decode("")));
	            ((Method) cachedMethods[0]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            owner = owner.getSuperclass();
	            if (owner == null) {
	              throw e;
	            }
	          }
	        }
	        try {
	          return (StringBuilder) ((Method) cachedMethods[0]).invoke(target, argument);
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        }
	      } catch (Throwable undeclared) {
	        throw rethrow(undeclared);
	      }
	    }

	    // Rethrows any throwable without declaring it.
	    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	      // The cast to T is unchecked and erased, so a checked exception passes through; the
	      // RuntimeException return type lets callers write throw rethrow(...).
	      throw (T) thrown;
	    }
	  }
}
