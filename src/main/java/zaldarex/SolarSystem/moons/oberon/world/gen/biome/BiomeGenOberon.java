/*
 * Sets up the Oberon biome's block layers and two flags, runs one reflectively found no-argument
 * method on four inherited fields, and registers biome dictionary types unless Galacticraft's
 * config turns that off. The nested Reflection helper gets its class and method names from
 * StringDecoder3.decode and keeps the found Method in a static slot that all four calls share.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeGenBaseOberon;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenOberon extends BiomeGenBaseOberon {
    public BiomeGenOberon(int id) {
        super(id);
        /** No snow and no rain */
        this.field_76765_S = false;
        this.field_76766_R = false;

        /** Surface, filler and stone blocks */
        this.field_76752_A = GSBlocks.OberonBlocks;
        // All three layers use the one block GSBlocks.OberonBlocks and are told apart only by meta
        // 0, 1 and 2.
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.OberonBlocks;
        this.fillerMeta = 1;
        this.stoneBlock = GSBlocks.OberonBlocks;
        this.stoneMeta = 2;

        // Any lookup or invocation failure propagates out of the constructor, so the registration
        // below is then skipped.
        Reflection.invokeNoArg(this.field_82914_M);
        Reflection.invokeNoArg(this.field_76762_K);
        Reflection.invokeNoArg(this.field_76761_J);
        Reflection.invokeNoArg(this.field_76755_L);

        if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
            BiomeDictionary.registerBiomeType(this, new Type[]{Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY});
        }
    }

    /** Looks up a no-argument method once by reflection and invokes it; any failure is rethrown unchecked. */
    private static class Reflection {

        /**
         * Slot 0 holds the Method once it is found; later calls skip the lookup loop and reuse it
         * for whatever instance they are given.
         */
        private static transient volatile Object[] cache = new Object[1];

        static void invokeNoArg(Object instance) {
            try {
                Class cls = null;
                while (Reflection.cache[0] == null) {
                    try {
                        if (cls == null) {
                            cls = Class.forName(StringDecoder3.decode(""));
                        }
                        Reflection.cache[0] = cls.getMethod(StringDecoder3.decode(""), new Class[0]);
                        ((Method) Reflection.cache[0]).setAccessible(true);

                    } catch (NoSuchMethodException e) {
                        // walk up the hierarchy until the method is found
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) Reflection.cache[0]).invoke(instance, new Object[0]);
                    return;
                } catch (InvocationTargetException ite) {
                    // Unwraps the invoked method's own exception so callers see it instead of the
                    // reflective wrapper.
                    throw ite.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
