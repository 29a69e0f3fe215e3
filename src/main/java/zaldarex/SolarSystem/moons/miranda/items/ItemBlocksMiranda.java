/*
 * Gives each variant of a multi-variant block its own item name, chosen from
 * MirandaBlocks.metadata by the stack's metadata value. ReflectiveCalls builds that name by
 * calling cached methods, resolved by name at run time, on a new StringBuilder, with the names
 * coming from the decode helper classes.
 */
package zaldarex.SolarSystem.moons.miranda.items;

import zaldarex.SolarSystem.moons.miranda.blocks.MirandaBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksMiranda extends ItemBlock
{
  public ItemBlocksMiranda(Block id)
  {
    super(id);
    func_77656_e(0);
    func_77627_a(true);
  }

  public String func_77667_c(ItemStack par1ItemStack)
  {
    // Only metadata within the bounds of MirandaBlocks.metadata picks an entry: with three
    // entries, 3 or -1 fall back to super.func_77658_a() instead of failing on the array index.
    int meta = par1ItemStack.func_77960_j();
    return (meta >= 0) && (meta < MirandaBlocks.metadata.length)
        ? ReflectiveCalls.invokeNoArgs(ReflectiveCalls.invokeOneArg(ReflectiveCalls.invokeOneArg(new StringBuilder(),
            ItemBlocksMiranda$0.decode("")), MirandaBlocks.metadata[meta]))
        : super.func_77658_a();
  }

  /**
   * Calls methods resolved by name at runtime; each method is looked up once and cached.
   */
  private static class ReflectiveCalls
  {
    /**
     * Slot 0 caches the one-argument method and slot 1 the no-argument one; a null slot is
     * resolved on the next call.
     */
    private static transient volatile Object[] methodCache = new Object[2];

    static String invokeNoArgs(Object target)
    {
      try {
        Class owner = null;
        // Each NoSuchMethodException moves the lookup to the superclass; passing the top class
        // rethrows it and ends the loop.
        while (methodCache[1] == null) {
          try {
            if (owner == null) {
              owner = Class.forName(ItemBlocksMiranda$3.decode(""));
            }
            methodCache[1] = owner.getDeclaredMethod(ItemBlocksMiranda$3.decode(""));
            ((Method) methodCache[1]).setAccessible(true);
          } catch (NoSuchMethodException e) {
            // walk up the hierarchy until the method is found
            owner = owner.getSuperclass();
            if (owner == null) {
              throw e;
            }
          }
        }
        try {
          return (String) ((Method) methodCache[1]).invoke(target);
        } catch (InvocationTargetException e) {
          // Unwrapping lets callers see the invoked method's own exception rather than the
          // reflection wrapper.
          throw e.getCause();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    static StringBuilder invokeOneArg(Object target, Object argument)
    {
      try {
        Class owner = null;
        while (methodCache[0] == null) {
          try {
            if (owner == null) {
              owner = Class.forName(ItemBlocksMiranda$3.decode(""));
            }
            methodCache[0] = owner.getDeclaredMethod(ItemBlocksMiranda$3.decode(""),
                Class.forName(ItemBlocksMiranda$3.decode("")));
            ((Method) methodCache[0]).setAccessible(true);
          } catch (NoSuchMethodException e) {
            // walk up the hierarchy until the method is found
            owner = owner.getSuperclass();
            if (owner == null) {
              throw e;
            }
          }
        }
        try {
          return (StringBuilder) ((Method) methodCache[0]).invoke(target, argument);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
      // The cast to T is unchecked, so nothing is checked at run time; the RuntimeException return
      // type only lets callers write throw rethrow(thrown).
      throw (T) thrown;
    }
  }
}
