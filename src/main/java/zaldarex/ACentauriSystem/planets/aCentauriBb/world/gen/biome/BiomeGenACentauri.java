/*
 * Defines a biome whose constructor clears two inherited flags, sets its two block fields to mod
 * blocks with meta 0 and invokes one no-argument method on the values of four inherited fields.
 * Unless ConfigManagerCore.disableBiomeTypeRegistrations is set, it then registers the biome with
 * BiomeDictionary as COLD, DRY, DEAD and SPOOKY. The nested Reflector finds that method by names
 * decoded through ACentauriStrings1, caches it and reuses it for every call.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.biome;

import zaldarex.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.BiomeGenBaseACentauri;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenACentauri extends BiomeGenBaseACentauri {
    public BiomeGenACentauri(int index) {
        super(index);
        this.field_76765_S = false;
        this.field_76766_R = false;
        this.field_76752_A = ACBlocks.ACentauriBbGrunt;
        this.topMeta = 0;
        this.field_76753_B = ACBlocks.ACentauriBbSubGrunt;
        this.fillerMeta = 0;
        // All four calls use the same cached Method on different field values; any failure is
        // rethrown unchecked and aborts the constructor.
        Reflector.invokeNoArg(this.field_82914_M);
        Reflector.invokeNoArg(this.field_76762_K);
        Reflector.invokeNoArg(this.field_76761_J);
        Reflector.invokeNoArg(this.field_76755_L);
        if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
            BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] { BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY,
                    BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY });
        }
    }

    // Looks up a no-argument method by its encrypted name and invokes it on the given object.
    private static class Reflector {
        /**
         * One-slot holder for the resolved Method; static, so it is shared by all instances and
         * filled once.
         */
        private static transient volatile Object[] cache = new Object[1];

        static void invokeNoArg(final Object instance) {
            try {
                Class clz = null;
                // Starts at the decoded class and, when getMethod throws NoSuchMethodException,
                // retries on each superclass, rethrowing once none is left.
                while (cache[0] == null) {
                    try {
                        if (clz == null)
                            clz = Class.forName(ACentauriStrings1.decrypt("\u7dd3\ud366\uf4ab\u2964\u47c7\uc945\u3bed\u61d1\u594d\ubcfd\u486e\uc397\ubac1\uff62"));
                        cache[0] = clz.getMethod(ACentauriStrings1.decrypt("\u7dda\ud36b\uf4b8\u2964\u479b"));
                        ((Method) cache[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException err) {
                        clz = clz.getSuperclass();
                        if (clz != null)
                            continue;
                        throw err;
                    }
                }
                try {
                    ((Method) cache[0]).invoke(instance);
                    return;
                }
                catch (InvocationTargetException err2) {
                    // Rethrows the exception raised inside the invoked method itself, not the
                    // reflection wrapper.
                    throw err2.getCause();
                }
            }
            catch (Throwable undeclared) {
                // Every throwable, checked or not, passes through rethrow, so this method needs no
                // throws clause.
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable is thrown unchanged
            // while the compiler sees only an unchecked type.
            throw (T) thrown;
        }
    }
}
