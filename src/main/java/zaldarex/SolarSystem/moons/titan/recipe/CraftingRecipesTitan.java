/*
 * Registers the Titan recipes: loadRecipes runs the block, item, smelting and compressor steps in
 * that order, and only the item step has a body. That step adds one shaped recipe through
 * RecipeUtil. Its pattern rows come from StringDecoder2.decode, and its key characters are passed
 * through Reflector.invokeChar before they go into the recipe array.
 */
package zaldarex.SolarSystem.moons.titan.recipe;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.util.RecipeUtil;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.item.ItemStack;

public class CraftingRecipesTitan {

    public static void loadRecipes() {
        addBlockRecipes();
        addItemRecipes();
        addBlockSmelting();
        addCompressor();
    }

    private static void addBlockRecipes() {

    }

    private static void addItemRecipes() {
        // The output is one methane canister with damage 1. The array holds three pattern rows,
        // then character and ingredient pairs: X for the methane bucket and Y for an oil canister
        // whose damage comes from func_77612_l().
        RecipeUtil.addRecipe(new ItemStack(AsteroidsItems.methaneCanister, 1, 1), new Object[] {
                StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode(""),
                Reflector.invokeChar('X'), new ItemStack(GSItems.MethaneBucket,1,0), Reflector.invokeChar('Y'), new ItemStack(GCItems.oilCanister, 1, GCItems.oilCanister.func_77612_l())});
    }

    private static void addBlockSmelting() {
    }

    private static void addCompressor() {

    }

    // Looks up the target method reflectively on first use, caches it and calls it
    private static class Reflector {
        /**
         * Slot 0 holds the resolved Method; it stays null until a lookup succeeds and is then
         * reused by every later call.
         */
        private static transient volatile Object[] cache = new Object[1];

         static Character invokeChar(char ch) {
            try
            {
               Class cls = null;
               // getDeclaredMethod sees only methods declared on the class it is called on, so
               // after a miss the loop climbs to the superclass, and it rethrows once no
               // superclass is left.
               while (cache[0] == null)
                  try {
                     if (cls == null)
                        cls = Class.forName(StringDecoder3.decode(""));
                     cache[0] = cls.getDeclaredMethod(StringDecoder3.decode(""), new Class[] { char.class });
                     ((Method)cache[0]).setAccessible(true);
                  } catch (NoSuchMethodException ex) {
                     cls = cls.getSuperclass();
                     if (cls == null)
                        throw ex;
                  }
               try
               {
                  return (Character)((Method)cache[0]).invoke(null, new Object[] { Character.valueOf(ch) });
               }
               catch (InvocationTargetException ex)
               {
                  // Rethrows the target's own exception rather than the reflective wrapper.
                  throw ex.getCause();
               }
            }
            catch (Throwable undeclared)
            {
               throw sneakyThrow(undeclared);
            } }

         /**
          * The cast to T is erased at runtime, so any Throwable, checked or not, leaves invokeChar
          * without a throws clause; the method never actually returns.
          */
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
    }
}
