/*
 * Sets up a biome: it turns off two inherited flags, points its top, filler and stone blocks at
 * metadata variants of one block, and runs a reflectively resolved no-argument method on four
 * inherited fields. It then registers biome dictionary types unless the config disables that.
 * MethodCaller looks up its target once, using names from MakemakeStringDecoder3, and caches it
 * for every later call.
 */
package zaldarex.SolarSystem.planets.makemake.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.makemake.world.gen.BiomeGenBaseMakemake;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenMakemake extends BiomeGenBaseMakemake {
    public BiomeGenMakemake(int biomeID) {
        super(biomeID);
        this.field_76765_S = false;
        this.field_76766_R = false;

        this.field_76752_A = GSBlocks.MakemakeBlocks;
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.MakemakeBlocks;
        this.fillerMeta = 1;
        this.stoneBlock = GSBlocks.MakemakeBlocks;
        this.stoneMeta = 1;

        // Each call passes one inherited field value to MethodCaller, which invokes the cached
        // method on it. Only the first call does the lookup.
        MethodCaller.invoke(this.field_82914_M);
        MethodCaller.invoke(this.field_76762_K);
        MethodCaller.invoke(this.field_76761_J);
        MethodCaller.invoke(this.field_76755_L);

        // When the config flag is set this is skipped, and the biome carries no dictionary types.
        if (!ConfigManagerCore.disableBiomeTypeRegistrations) BiomeDictionary.registerBiomeType(this, BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY);
    }

    // Resolves a no-argument method by name once and invokes it reflectively on the given object.
    private static class MethodCaller {

        /**
         * Single slot for the resolved Method. It stays null until the first lookup succeeds and
         * is never cleared.
         */
        private static transient volatile Object[] cache = new Object[1];

        static void invoke(Object biome) {
            try {
                Class x = null;
                // Each NoSuchMethodException moves the search up one superclass. Running out of
                // superclasses rethrows that exception.
                while (cache[0] == null) {
                    try {
                        if (x == null) x = Class.forName(MakemakeStringDecoder3.decrypt(""));
                        cache[0] = x.getMethod(MakemakeStringDecoder3.decrypt(""));
                        ((Method) cache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        x = x.getSuperclass();
                        if (x == null) throw e;
                    }
                }
                try {
                    ((Method) cache[0]).invoke(biome);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the invoked method's own
                    // exception.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * T is inferred as an unchecked type at the call site, so checked throwables pass through
         * undeclared. The return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }


}
