/*
 * Sets up a Deimos biome whose top, filler and stone layers all use GSBlocks.DeimosBlocks, with
 * metadata 0 for the top layer and 1 for the two layers below. The constructor then hands four
 * inherited fields, one after another, to a nested helper that calls one reflected no-argument
 * method on each. Last, it tags the biome with four BiomeDictionary types unless the Galacticraft
 * config turns such registrations off. The helper gets the class name and method name from
 * BiomeGenDeimosStrings0.decryptString, and it keeps the Method it finds in a static slot for
 * every later call.
 */
package zaldarex.SolarSystem.moons.deimos.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.deimos.world.gen.BiomeGenBaseDeimos;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenDeimos extends BiomeGenBaseDeimos {

	public BiomeGenDeimos(int id) {
        super(id);
        this.field_76765_S = false;
        this.field_76766_R = false;
        this.field_76752_A = GSBlocks.DeimosBlocks;
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.DeimosBlocks;
        this.fillerMeta = 1;
        this.stoneBlock = GSBlocks.DeimosBlocks;
        this.stoneMeta = 1;
        // All four calls reuse the same cached Method, so each field gets the same method call. A
        // failed lookup or a failed call ends the constructor with that exception, unwrapped.
        MethodInvoker.invoke(this.field_82914_M);
        MethodInvoker.invoke(this.field_76762_K);
        MethodInvoker.invoke(this.field_76761_J);
        MethodInvoker.invoke(this.field_76755_L);
        if(!ConfigManagerCore.disableBiomeTypeRegistrations)
        	BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] {BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY});
    }

    // Calls a no-argument method, looked up once by name through reflection, on the given object
    private static class MethodInvoker {
        /**
         * Single-slot holder for the reflected Method once it is found. Only the array reference
         * is volatile, and the slot is written without locking.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static void invoke(Object target) {
            try {
                Class<?> type = null;
                // The loop climbs from the named class through its superclasses until getMethod
                // succeeds. The type variable survives each pass, so the class name is resolved
                // only on the first pass.
                while (cachedMethod[0] == null) {
                    try {
                        if (type == null) {
                            type = Class.forName(BiomeGenDeimosStrings0.decryptString(""));
                        }
                        cachedMethod[0] = type.getMethod(BiomeGenDeimosStrings0.decryptString(""));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // not found here, try the superclass next
                        type = type.getSuperclass();
                        // Going past the top of the hierarchy means no class in the chain has the
                        // method, so the caught NoSuchMethodException is thrown again.
                        if (type == null) {
                            throw e;
                        }
                    }
                }
                try {
                    ((Method) cachedMethod[0]).invoke(target);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so the caller sees the exception that the
                    // invoked method itself threw.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Every failure leaves through rethrow unwrapped, whether it is checked or
                // unchecked, including ClassNotFoundException. The throw keyword only satisfies
                // the compiler, because rethrow never returns.
                throw MethodInvoker.<RuntimeException>rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown as it is.
            throw (T) thrown;
        }
    }
}
