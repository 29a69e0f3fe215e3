/*
 * Defines a single biome, kept in the static field kuiper and created when the class loads, with
 * the ID from GSConfigBiomes and a name produced by KuiperStrings0.decrypt. The constructor calls
 * a no-argument method on field_76761_J, field_76755_L and field_76762_K, then a one-argument
 * method on field_76761_J to add evolved zombie and spider entries. Both methods are found through
 * reflection by names decoded at run time, and ReflectiveCalls caches them, so only the first
 * lookup searches classes. The biome also sets field_76751_G to zero, returns a fixed 0.01 from
 * func_76741_f, and tags itself in the Forge BiomeDictionary unless the Galacticraft config turns
 * that off.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenBaseKuiper extends BiomeGenBase {
   /**
    * GSConfigBiomes.IDKuiperBeltBiome is read once, while this class initialises, so a later
    * change to that value does not reach this biome.
    */
   public static final BiomeGenBase kuiper = (new BiomeGenBaseKuiper(GSConfigBiomes.IDKuiperBeltBiome)).func_76735_a(KuiperStrings0.decrypt(""));

   private BiomeGenBaseKuiper(int id) {
      super(id);
      ReflectiveCalls.callNoArgs(this.field_76761_J);
      ReflectiveCalls.callNoArgs(this.field_76755_L);
      ReflectiveCalls.callNoArgs(this.field_76762_K);
      // These entries are added only after the three no-argument calls above have run on the
      // lists. Both entries use the same numbers, 10, 4 and 4, so neither mob is favoured over the
      // other.
      ReflectiveCalls.callOneArg(this.field_76761_J, new SpawnListEntry(EntityEvolvedZombie.class, 10, 4, 4));
      ReflectiveCalls.callOneArg(this.field_76761_J, new SpawnListEntry(EntityEvolvedSpider.class, 10, 4, 4));
      this.field_76751_G = 0.0F;
      // Tagging is skipped when Galacticraft's disableBiomeTypeRegistrations is set, and the biome
      // then carries none of the four types.
      if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
         BiomeDictionary.registerBiomeType(this, new Type[]{Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY});
      }

   }

   /**
    * Returns the superclass result cast to this type, so calls can be chained without a cast at
    * the call site.
    */
   public BiomeGenBaseKuiper setColor(int color) {
      return (BiomeGenBaseKuiper)super.func_76739_b(color);
   }

   public float func_76741_f() {
      return 0.01F;
   }

   @Override
   public BiomeGenBase func_76739_b(int color) {
      return this.setColor(color);
   }

   // Calls methods on the spawn lists through reflection, resolving class and method names from encrypted strings
   private static class ReflectiveCalls {
      /**
       * Slot 1 caches the no-argument method and slot 0 the one-argument method. Each slot is
       * filled by the first successful lookup and reused by every later call.
       */
      private static transient volatile Object[] methods = new Object[2];

      static void callNoArgs(Object target) {
         try {
            Class owner = null;
            // Searches the decoded class first, then each superclass in turn. When getSuperclass
            // returns null past Object, the NoSuchMethodException is rethrown.
            while (methods[1] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(KuiperStrings0.decrypt(""));
                  }
                  methods[1] = owner.getMethod(KuiperStrings0.decrypt(""));
                  ((Method) methods[1]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               ((Method) methods[1]).invoke(target);
               return;
            } catch (InvocationTargetException e) {
               // Unwraps the exception raised inside the invoked method, so callers see that
               // exception and not the reflection wrapper.
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      static boolean callOneArg(Object target, Object argument) {
         try {
            Class owner = null;
            while (methods[0] == null) {
               try {
                  if (owner == null) {
                     owner = Class.forName(KuiperStrings2.decrypt(""));
                  }
                  methods[0] = owner.getMethod(KuiperStrings2.decrypt(""),
                        Class.forName(KuiperStrings2.decrypt("")));
                  ((Method) methods[0]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  owner = owner.getSuperclass();
                  if (owner == null) {
                     throw e;
                  }
               }
            }
            try {
               // The result is unboxed to boolean; the constructor ignores it.
               return (Boolean) ((Method) methods[0]).invoke(target, argument);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      // Rethrows any throwable without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         // The cast to T is erased at run time, so the throwable is thrown unchanged. The
         // RuntimeException return type only lets callers write throw rethrow(...).
         throw (T) thrown;
      }
   }
}
