/*
 * Sets up a Ceres biome. The constructor first clears two inherited flags and uses
 * GSBlocks.CeresBlocks for the top, filler and stone layers, each with its own metadata value. It
 * then runs four reflective calls, each invoking one no-argument method on a different inherited
 * field. The owning class and method name come from StringDecoder3 at run time. The resolved
 * Method is cached in the nested ReflectionCache, whose single slot all four calls share. Last,
 * unless Galacticraft's config turns biome-type registration off, the biome is tagged in Forge's
 * BiomeDictionary.
 */
package zaldarex.SolarSystem.planets.ceres.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.ceres.world.gen.BiomeGenBaseCeres;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenCeres extends BiomeGenBaseCeres
{
    /**
     * super(biomeId) must run before any field is set. Any failure in the reflective steps leaves
     * the constructor as an unchecked throw through sneakyThrow, so construction fails instead of
     * finishing half set up.
     */
    public BiomeGenCeres(int biomeId)
    {
        super(biomeId);
        this.field_76765_S = false;
        this.field_76766_R = false;
        this.field_76752_A = GSBlocks.CeresBlocks; // Surface Block 
        // One block serves all three layers, so the layers differ only by metadata: 0 for the top
        // layer and 1 for the filler and stone layers.
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.CeresBlocks; // Subsurface Block 
        fillerMeta = 1;
        this.stoneBlock = GSBlocks.CeresBlocks; // Stone
        this.stoneMeta = 1; // Stone
        // The lookup happens only while cachedMethod[0] is null: it loads the decoded class and
        // asks it for the decoded public method name, and once found the Method is made accessible
        // and stored.
        try {
            Class owner = null;
            // The loop ends by break after a successful lookup, or by rethrowing once no class in
            // the chain has the method.
            while (ReflectionCache.cachedMethod[0] == null) {
                try {
                    // Class.forName runs only on the first pass; later passes keep the superclass
                    // chosen in the catch below.
                    if (owner == null) {
                        owner = Class.forName(StringDecoder3.decode(""));
                    }
                    ReflectionCache.cachedMethod[0] = owner.getMethod(StringDecoder3.decode(""));
                    ((Method) ReflectionCache.cachedMethod[0]).setAccessible(true);
                }
                catch (NoSuchMethodException error) {
                    // On NoSuchMethodException the search moves one class up and retries; when
                    // getSuperclass returns null past the top of the chain, the original lookup
                    // error is rethrown.
                    if ((owner = owner.getSuperclass()) == null) {
                        throw error;
                    }
                    continue;
                }
                break;
            }
            // invoke passes no arguments, so the resolved method must take none. Unwrapping
            // InvocationTargetException rethrows what the method itself threw rather than the
            // reflective wrapper.
            try {
                ((Method) ReflectionCache.cachedMethod[0]).invoke(this.field_82914_M);
            }
            catch (InvocationTargetException error2) {
                throw error2.getCause();
            }
        }
        catch (Throwable thrown) {
            // Every failure is rethrown unchanged without a throws clause, including a checked
            // ClassNotFoundException from forName.
            throw ReflectionCache.sneakyThrow(thrown);
        }
        try {
            Class owner = null;
            // This block runs only after the first block succeeded, so cachedMethod[0] is already
            // set: the loop is skipped and the same Method is invoked on field_76762_K.
            while (ReflectionCache.cachedMethod[0] == null) {
                try {
                    if (owner == null) {
                        owner = Class.forName(StringDecoder3.decode(""));
                    }
                    ReflectionCache.cachedMethod[0] = owner.getMethod(StringDecoder3.decode(""));
                    ((Method) ReflectionCache.cachedMethod[0]).setAccessible(true);
                }
                catch (NoSuchMethodException error) {
                    if ((owner = owner.getSuperclass()) == null) {
                        throw error;
                    }
                    continue;
                }
                break;
            }
            try {
                ((Method) ReflectionCache.cachedMethod[0]).invoke(this.field_76762_K);
            }
            catch (InvocationTargetException error2) {
                throw error2.getCause();
            }
        }
        catch (Throwable thrown) {
            throw ReflectionCache.sneakyThrow(thrown);
        }
        try {
            Class owner = null;
            // As above, the shared slot is already filled, so the cached Method is invoked on
            // field_76761_J with no new lookup.
            while (ReflectionCache.cachedMethod[0] == null) {
                try {
                    if (owner == null) {
                        owner = Class.forName(StringDecoder3.decode(""));
                    }
                    ReflectionCache.cachedMethod[0] = owner.getMethod(StringDecoder3.decode(""));
                    ((Method) ReflectionCache.cachedMethod[0]).setAccessible(true);
                }
                catch (NoSuchMethodException error) {
                    if ((owner = owner.getSuperclass()) == null) {
                        throw error;
                    }
                    continue;
                }
                break;
            }
            try {
                ((Method) ReflectionCache.cachedMethod[0]).invoke(this.field_76761_J);
            }
            catch (InvocationTargetException error2) {
                throw error2.getCause();
            }
        }
        catch (Throwable thrown) {
            throw ReflectionCache.sneakyThrow(thrown);
        }
        try {
            Class owner = null;
            // Again the shared slot is filled, so only the invocation on field_76755_L happens
            // here.
            while (ReflectionCache.cachedMethod[0] == null) {
                try {
                    if (owner == null) {
                        owner = Class.forName(StringDecoder3.decode(""));
                    }
                    ReflectionCache.cachedMethod[0] = owner.getMethod(StringDecoder3.decode(""));
                    ((Method) ReflectionCache.cachedMethod[0]).setAccessible(true);
                }
                catch (NoSuchMethodException error) {
                    if ((owner = owner.getSuperclass()) == null) {
                        throw error;
                    }
                    continue;
                }
                break;
            }
            try {
                ((Method) ReflectionCache.cachedMethod[0]).invoke(this.field_76755_L);
            }
            catch (InvocationTargetException error2) {
                throw error2.getCause();
            }
        }
        catch (Throwable thrown) {
            throw ReflectionCache.sneakyThrow(thrown);
        }
        // When the Galacticraft config flag is set, the biome gets no dictionary types at all;
        // otherwise it is tagged COLD, DRY, DEAD and SPOOKY in one call.
        if (!ConfigManagerCore.disableBiomeTypeRegistrations) {
            BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] { BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY });
        }
    }
    
    /**
     * Holds one Method slot shared by every reflective block in the constructor, plus the helper
     * that rethrows any Throwable without declaring it.
     */
    private static class ReflectionCache
    {
        // holds the reflectively resolved method once it has been looked up
        private static transient volatile Object[] cachedMethod;
        /**
         * The cast to the type variable T is erased at run time, so the original throwable leaves
         * as is while the compiler checks no exception. The RuntimeException return type only lets
         * callers write throw in front of the call; the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable exception) throws T {
            throw (T)exception;
        }
        
        static {
            // Runs once when the class loads and creates a single empty slot; null in it means the
            // method has not yet been resolved.
            ReflectionCache.cachedMethod = new Object[1];
        }
    }
}
