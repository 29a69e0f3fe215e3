/*
 * Sets up a Europa biome. The constructor fills inherited block fields with GSBlocks.EuropaBlocks
 * at metadata 0 and 1 and sets stoneBlock, then passes four inherited field values to a reflective
 * helper. It registers dictionary types unless the Galacticraft config turns that off. The helper
 * resolves one method, using names that EuropaCipher3 decrypts, and calls it on each object it is
 * given.
 */
package zaldarex.SolarSystem.moons.europa.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.europa.world.gen.BiomeGenBaseEuropa;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.init.Blocks;
import net.minecraftforge.common.BiomeDictionary;

/**
 * Europa biome
 */
public class BiomeGenEuropa extends BiomeGenBaseEuropa {
    public BiomeGenEuropa(int i) {
        super(i);

        this.field_76766_R = false;
        this.field_76765_S = false;
        this.field_76752_A = GSBlocks.EuropaBlocks;
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.EuropaBlocks;
        this.fillerMeta = 1;

        this.stoneBlock = Blocks.field_150355_j;
        this.stoneMeta = 0;

        // All four calls use the same cached Method, which is resolved on the first call, so each
        // field's value only changes the receiver. An exception thrown by the invoked method
        // leaves the constructor unwrapped.
        ReflectionHelper.invokeMethod(this.field_82914_M);
        ReflectionHelper.invokeMethod(this.field_76762_K);
        ReflectionHelper.invokeMethod(this.field_76761_J);
        ReflectionHelper.invokeMethod(this.field_76755_L);

        // When disableBiomeTypeRegistrations is set, the biome gets no dictionary types at all.
        if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
            BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[]{BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY});
        }
    }

    /**
     * Looks up a no-argument method by its encrypted class and method names
     * (searching superclasses too), caches it and invokes it on the given object.
     */
    private static class ReflectionHelper {
        /**
         * A one-slot holder for the resolved Method, shared by every call. Once filled, it is
         * never looked up again, whatever object is passed.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static void invokeMethod(Object obj_instance) {
            try {
                Class<?> c = null;
                // Class.getMethod sees only public methods. On NoSuchMethodException the search
                // moves up to the superclass, and past the top of the hierarchy the exception is
                // rethrown.
                while (cachedMethod[0] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(EuropaCipher3.decrypt(""));
                        }

                        cachedMethod[0] = c.getMethod(EuropaCipher3.decrypt(""));

                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException nsm) {
                        c = c.getSuperclass();

                        if (c == null) {
                            throw nsm;
                        }
                    }
                }

                try {
                    ((Method) cachedMethod[0]).invoke(obj_instance);
                } catch (InvocationTargetException ite) {
                    // Unwraps the reflection wrapper so callers see the invoked method's own
                    // exception.
                    throw ite.getCause();
                }
            } catch (Throwable cause) {
                throw rethrow(cause);
            }
        }

        // Throws any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            // The cast to T is unchecked and erased, so any Throwable leaves as itself. The return
            // type exists so callers can write throw rethrow(...), because the method never
            // returns normally.
            throw (T) t;
        }
    }
}
