/*
 * Defines a biome whose constructor sets inherited flags and surface blocks, then hands four
 * inherited fields in turn to Reflection.invoke. That helper calls one public no-argument method
 * found by decoded class and method names. The biome is then registered under four dictionary
 * types unless the config turns that off.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.world.gen.biome;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.planets.barnardaE.world.gen.BiomeGenBaseBarnardaE;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenBarnardaE extends BiomeGenBaseBarnardaE
{
    public BiomeGenBarnardaE(int par1)
    {
        super(par1);
        this.field_76765_S = false;
        this.field_76766_R = false;
        this.field_76752_A = BRBlocks.BarnardaEGrunt;
        this.topMeta = 0;
        this.field_76753_B = BRBlocks.BarnardaESubGrunt;
        this.fillerMeta = 0;
        // All four calls reuse the Method cached by the first; anything the invoked method throws
        // leaves the constructor unchecked.
        Reflection.invoke(field_82914_M);

        Reflection.invoke(field_76762_K);

        Reflection.invoke(field_76761_J);

        Reflection.invoke(field_76755_L);

        if (!ConfigManagerCore.disableBiomeTypeRegistrations) BiomeDictionary.registerBiomeType(this, BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY);
    }

    // Calls a no-argument method on the given object; class and method names are stored encoded.
    private static class Reflection {
        /**
         * Slot 0 holds the looked-up Method, shared by every call; while it is null, invoke
         * repeats the lookup.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static void invoke(Object target) {
            try {
                Class owner = null;

                // A NoSuchMethodException moves the search to the superclass and is rethrown when
                // none is left; a missing class leaves as ClassNotFoundException through the outer
                // catch.
                while (cachedMethod[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(BiomeGenBarnardaE$0.decode("\ua890\u2c8d\u5b18\u9bd3\ub360\ub42f\u2946\u7dc5\u3d34\u5d69\uaae0\u6674\ucad6\u8e9e"));
                        }

                        cachedMethod[0] = owner.getMethod(BiomeGenBarnardaE$0.decode("\ua899\u2c80\u5b0b\u9bd3\ub33c"));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException noSuchMethod) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw noSuchMethod;
                        }
                    }
                }

                try {
                    ((Method) cachedMethod[0]).invoke(target);
                    return;
                } catch (InvocationTargetException invocationFailure) {
                    // Callers see the invoked method's own exception rather than the reflection
                    // wrapper.
                    throw invocationFailure.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The cast to T is unchecked, so any Throwable, checked ones included, propagates without
         * a throws clause; no RuntimeException is ever returned.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
