/*
 * Sets up a biome whose surface, filler and stone layers all use the same block with meta 0, and
 * registers it with Forge's BiomeDictionary unless a Galacticraft config flag turns that off.
 * During construction, one no-argument method is also run on each of four inherited field values.
 * That method is found by reflection. Its class and method names are stored encrypted and
 * decrypted through HaumeaStringCipherB. The Method object is resolved on the first call and
 * cached in a static slot that every later instance reuses.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.haumea.world.gen.BiomeGenBaseHaumea;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenHaumea extends BiomeGenBaseHaumea {
   public BiomeGenHaumea(int biomeID) {
      super(biomeID);
      this.field_76765_S = false;
      this.field_76766_R = false;
      // The three block fields receive the same block and the three meta fields all get 0, so each
      // layer places the same variant.
      this.field_76752_A = GSBlocks.HaumeaBlocks;
      this.topMeta = 0;
      this.field_76753_B = GSBlocks.HaumeaBlocks;
      this.fillerMeta = 0;
      this.stoneBlock = GSBlocks.HaumeaBlocks;
      this.stoneMeta = 0;
      // Each of these four field values becomes the target of the same reflected method. The
      // lookup work happens only during the first of these calls in the process.
      ReflectionAccess.invokeNoArg(this.field_82914_M);
      ReflectionAccess.invokeNoArg(this.field_76762_K);
      ReflectionAccess.invokeNoArg(this.field_76761_J);
      ReflectionAccess.invokeNoArg(this.field_76755_L);
      // When the config flag is set, the biome is left out of BiomeDictionary entirely. Otherwise
      // it is tagged with four types in a single call.
      if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
         BiomeDictionary.registerBiomeType(this, new Type[]{Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY});
      }

   }

   private static class ReflectionAccess {
      /**
       * A single-slot array holds the resolved Method as an Object. It is static, so every biome
       * instance and every call share the first successful lookup.
       */
      private static transient volatile Object[] cachedMethod = new Object[1];

      // Resolves the method once by reflection, caches it and invokes it without arguments
      static void invokeNoArg(Object target) {
         try {
            Class<?> cls = null;

            // The loop runs only while nothing is cached. After the first success, later calls
            // skip it and go straight to invoke, with cls left null.
            while(cachedMethod[0] == null) {
               try {
                  if (cls == null) {
                     // The class is loaded only on the first pass. A failure here is not a
                     // NoSuchMethodException, so it escapes to the outer catch and is rethrown.
                     cls = Class.forName(HaumeaStringCipherB.decrypt("\u6ff1\ub243\u72e2\u7ff3\u7788\ubcf0\u95fb\ucd29\uc8f7\u81a5\u7584\udca6\ud421\u3393"));
                  }

                  cachedMethod[0] = cls.getMethod(HaumeaStringCipherB.decrypt("\u6ff8\ub24e\u72f1\u7ff3\u77d4"));
                  ((Method)cachedMethod[0]).setAccessible(true);
               } catch (NoSuchMethodException e) {
                  // When the method is not found, the search moves to the superclass and tries
                  // again. Once the chain runs past its root, the original NoSuchMethodException
                  // is rethrown.
                  cls = cls.getSuperclass();
                  if (cls == null) {
                     throw e;
                  }
               }
            }

            try {
               ((Method)cachedMethod[0]).invoke(target);
               return;
            } catch (InvocationTargetException e) {
               // The wrapper is unwrapped so the caller sees the exception the reflected method
               // itself threw.
               throw e.getCause();
            }
         } catch (Throwable thrown) {
            // Any Throwable, checked ones included, reaches the constructor undeclared by way of
            // sneakyThrow.
            throw sneakyThrow(thrown);
         }
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
