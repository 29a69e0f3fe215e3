/*
 * Sets up a Pluto surface biome. It clears the flags field_76765_S and field_76766_R and sets the
 * top, filler and stone blocks to GSBlocks.PlutoBlocks with metadata 0, 4 and 5. It passes four
 * inherited fields to a method found by reflection. Unless the Galacticraft config turns it off,
 * it registers the biome in Forge's BiomeDictionary. ReflectiveInvoker keeps the method it finds
 * in a static slot, so the lookup runs once per class load and every later construction reuses it.
 */
package zaldarex.SolarSystem.planets.pluto.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.pluto.world.gen.BiomeGenBasePluto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenPluto extends BiomeGenBasePluto {
    /**
     * The id goes to the superclass first, and the assignments after it overwrite whatever that
     * constructor set, so they must stay after super(id).
     */
    public BiomeGenPluto(int id) {
        super(id);
        this.field_76765_S = false;
        this.field_76766_R = false;
        this.field_76752_A = GSBlocks.PlutoBlocks;
        // Top metadata 0 is the only setting that differs from BiomeGenPluto1, which uses 1.
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.PlutoBlocks;
        this.fillerMeta = 4;
        this.stoneBlock = GSBlocks.PlutoBlocks;
        this.stoneMeta = 5;
        // All four fields go through the same cached method. Any exception it raises escapes
        // unchecked and ends construction before the dictionary registration below.
        ReflectiveInvoker.invoke(this.field_82914_M);
        ReflectiveInvoker.invoke(this.field_76762_K);
        ReflectiveInvoker.invoke(this.field_76761_J);
        ReflectiveInvoker.invoke(this.field_76755_L);
        // When the config flag is set, the biome still works but carries no dictionary types.
        if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
            BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] { BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY });
        }
    }

    // Resolves a method by its encoded class and method name once, then invokes it on the given object.
    private static class ReflectiveInvoker {
        /**
         * This is a one-element holder that stays null until the first lookup succeeds. Every
         * later invoke call in this class reads the Method from it and skips the search.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        /**
         * Resolves the method on the first call only, then invokes it with no arguments on the
         * target.
         */
        static void invoke(Object target) {
            try {
                Class c = null;
                // Each NoSuchMethodException moves c to its superclass and retries. The search
                // ends when a method is found, or rethrows once the chain runs past Object.
                while (cachedMethod[0] == null) {
                    try {
                        if (c == null) {
                            // The class is loaded only on the first pass. Later passes keep the
                            // superclass set in the catch block.
                            c = Class.forName(StringCipher.decrypt(""));
                        }
                        cachedMethod[0] = c.getMethod(StringCipher.decrypt(""));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cachedMethod[0]).invoke(target);
                    return;
                } catch (InvocationTargetException e) {
                    // Unwrapping the cause lets the caller see the called method's own exception
                    // rather than the reflection wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Routing the throwable through rethrow lets checked exceptions leave invoke
                // without a throws clause.
                throw rethrow(thrown);
            }
        }

        /**
         * T is inferred as RuntimeException at the call site and the cast is erased, so the
         * original throwable is thrown unchanged. The return type lets callers write throw
         * rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
