/*
 * Answers biome queries for a dimension from a single biome returned by getBiome, which
 * func_76935_a, func_76937_a and the non-cached path of func_76931_a hand out for every position.
 * The area methods reuse the caller's array when it holds at least width * height entries and
 * otherwise allocate a new one, writing only the first width * height slots. Aligned 16 by 16
 * requests arriving through func_76933_b go to the biomeCache field instead, and func_76938_b acts
 * on that same cache. List and array work goes through the nested Accessors class. Accessors finds
 * a method by a name from one of the ZTestStringDecoder classes on first use, keeps it in a shared
 * static array, invokes it reflectively and rethrows any failure unchecked.
 */
package zaldarex.SolarSystem.planets.ztest.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerZTest extends WorldChunkManagerSpace
{
    /**
     * Built with this manager as its argument. It is read only by the aligned 16 by 16 path of
     * func_76931_a and by func_76938_b.
     */
    private final BiomeCache biomeCache = new BiomeCache(this);
    /**
     * Filled once by the constructor and never replaced. func_76932_a hands out this same
     * instance, so anything a caller does to the returned list is seen by every later caller.
     */
    private final List<BiomeGenBase> biomesToSpawnIn;

    /**
     * The list must be assigned before callSlot3 runs, because callSlot3 receives it as the target
     * of the reflective call made with the biome from getBiome.
     */
    public WorldChunkManagerZTest()
    {
        this.biomesToSpawnIn = new ArrayList<>();
        Accessors.callSlot3(this.biomesToSpawnIn, this.getBiome());
    }

    /**
     * Returns the field itself rather than a new list.
     */
    public List<BiomeGenBase> func_76932_a()
    {
        return this.biomesToSpawnIn;
    }

    /**
     * Ignores x and z, so every column reports the biome from getBiome.
     */
    @Override
    public BiomeGenBase func_76935_a(int x, int z)
    {
        return this.getBiome();
    }

    /**
     * If the caller's array is null or shorter than width * height, a new one is made. Otherwise
     * it is reused, and entries past width * height are not passed on. For example, 16 by 16 asks
     * for 256 entries, so an array of 300 is kept and only the range 0 to 256 goes to callSlot2
     * with 0.0F. If width * height overflows to a negative number and the array is null, the new
     * float[] throws NegativeArraySizeException.
     */
    public float[] func_76936_a(float[] floats, int x, int z, int width, int height)
    {
        if (floats == null || floats.length < width * height)
        {
            floats = new float[width * height];
        }
        Accessors.callSlot2(floats, 0, width * height, 0.0F);
        return floats;
    }

    /**
     * Returns f unchanged and does not read height.
     */
    @Override
    public float func_76939_a(float f, int height)
    {
        return f;
    }

    /**
     * Uses the same reuse-or-allocate rule as func_76936_a. With width 16 and length 16 and a
     * passed array of 300, slots 0 to 255 are overwritten and slots 256 to 299 keep what they
     * held.
     */
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomeGenBase, int x, int y, int width, int length)
    {
        IntCache.func_76446_a();
        if (biomeGenBase == null || biomeGenBase.length < width * length)
        {
            biomeGenBase = new BiomeGenBase[width * length];
        }
        // Set all new biomes to be space biome.
        for (int i = 0; i < width * length; i++)
        {
            biomeGenBase[i] = this.getBiome();
        }
        return biomeGenBase;
    }

    /**
     * Always takes the cached route, so aligned 16 by 16 requests made here are served from
     * biomeCache rather than filled directly.
     */
    @Override
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomeGenBase, int x, int y, int width, int height)
    {
        return this.func_76931_a(biomeGenBase, x, y, width, height, true);
    }

    /**
     * The cache branch is taken only when cache is true, the size is exactly 16 by 16, and both x
     * and y are multiples of 16. The test is (x & 15) == 0, which also holds for negative
     * multiples: x = 32 and y = -16 pass, but x = 8 falls through to the fill loop. That branch
     * passes the array from biomeCache.func_76839_e(x, y), the offsets 0 and 0, and a count of 256
     * to callSlot1.
     */
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomeGenBase, int x, int y, int width, int height, boolean cache)
    {
        IntCache.func_76446_a();
        if (biomeGenBase == null || biomeGenBase.length < width * height)
        {
            biomeGenBase = new BiomeGenBase[width * height];
        }
        if (cache && width == 16 && height == 16 && (x & 15) == 0 && (y & 15) == 0)
        {
            Accessors.callSlot1(this.biomeCache.func_76839_e(x, y), 0, biomeGenBase, 0, width * height);
            return biomeGenBase;
        }
        else
        {
            // Set all new biomes to be space biome.
        	for (int i = 0; i < width * height; i++)
            {
                biomeGenBase[i] = this.getBiome();
            }
            return biomeGenBase;
        }
    }

    /**
     * Does not use par1, par2 or par3. The result is whatever callSlot0 returns for the list and
     * the biome from getBiome.
     */
    public boolean func_76940_a(int par1, int par2, int par3, List par4List)
    {
        return Accessors.callSlot0(par4List, this.getBiome());
    }

    /**
     * Each coordinate becomes (coord - range) rounded down to a multiple of 4 by the >> 2 then <<
     * 2. For example, xCoord 100, zCoord 50 and range 10 give 90 >> 2 = 22, then 88, and 40 >> 2 =
     * 10, then 40, so the result is (88, 0, 40). The terms 0 % maxRange5 and 0 / maxRange5 are 0
     * whenever maxRange5 is nonzero. With a negative range it can be zero, for example xCoord 0
     * and range -2, and then % throws ArithmeticException.
     */
    public ChunkPosition func_150795_a(int xCoord, int zCoord, int range, List biomes, Random rand)
    {
        final int maxRange = (xCoord - range) >> 2;
        final int maxRange2 = (zCoord - range) >> 2;
        final int maxRange3 = (xCoord + range) >> 2;
        final int maxRange5 = maxRange3 - maxRange + 1;
        xCoord = (maxRange + 0 % maxRange5) << 2;
        zCoord = (maxRange2 + 0 / maxRange5) << 2;
        return new ChunkPosition(xCoord, 0, zCoord);
    }

    /**
     * Touches only biomeCache. The flat biome data returned by the other methods is not stored
     * here.
     */
    public void func_76938_b()
    {
        this.biomeCache.func_76838_a();
    }

    /**
     * The single source of the biome, so changing this return value changes every method above
     * that reports a biome.
     */
    public BiomeGenBase getBiome()
    {
        return GSBiomeGenBase.GSSpaceMidHills;
    }

    // Resolves the called methods by name through reflection once and caches them.
    private static class Accessors
    {
        /**
         * Slot n holds the Method found by callSlotn. A null entry means that method has not been
         * resolved yet. Only the array reference is volatile, not its elements.
         */
        private static transient volatile Object[] methods = new Object[4];

        /**
         * Resolves a static method with parameters (class, int, class, int, int) by
         * getDeclaredMethod. It starts at the class loaded from a ZTestStringDecoderD name and
         * walks up through superclasses until the lookup succeeds, then invokes it with the five
         * arguments.
         */
        static void callSlot1(Object source, int sourcePos, Object target, int targetPos, int length)
        {
            try
            {
                Class type = null;
                // type survives between passes, so each NoSuchMethodException moves the search one
                // superclass higher instead of starting over. Running out of superclasses rethrows
                // the last exception.
                while (methods[1] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(ZTestStringDecoderD.decrypt(""));
                        }
                        methods[1] = type.getDeclaredMethod(ZTestStringDecoderD.decrypt(""),
                                Class.forName(ZTestStringDecoderD.decrypt("")),
                                int.class,
                                Class.forName(ZTestStringDecoderD.decrypt("")),
                                int.class, int.class);
                        ((Method) methods[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    ((Method) methods[1]).invoke(null, source, sourcePos, target, targetPos, length);
                    return;
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the reflective wrapper so the caller sees the exception the invoked
                    // method actually threw.
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // rethrow never returns normally. The throw keyword is there so the compiler
                // accepts that the method ends here.
                throw rethrow(thrown);
            }
        }

        /**
         * Unlike callSlot1, it uses getMethod, which finds public methods including inherited
         * ones, and invokes on target as the receiver. Its names come from ZTestStringDecoderA.
         */
        static boolean callSlot3(Object target, Object argument)
        {
            try
            {
                Class type = null;
                while (methods[3] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(ZTestStringDecoderA.decrypt(""));
                        }
                        methods[3] = type.getMethod(ZTestStringDecoderA.decrypt(""),
                                Class.forName(ZTestStringDecoderA.decrypt("")));
                        ((Method) methods[3]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    // The Object result is cast and unboxed to boolean, so a null result throws
                    // NullPointerException.
                    return (Boolean) ((Method) methods[3]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Follows the same pattern as callSlot3 but caches in slot 0 and takes its names from
         * ZTestStringDecoderD. The boolean it returns is the value func_76940_a passes back.
         */
        static boolean callSlot0(Object target, Object argument)
        {
            try
            {
                Class type = null;
                while (methods[0] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(ZTestStringDecoderD.decrypt(""));
                        }
                        methods[0] = type.getMethod(ZTestStringDecoderD.decrypt(""),
                                Class.forName(ZTestStringDecoderD.decrypt("")));
                        ((Method) methods[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Boolean) ((Method) methods[0]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Resolves a declared static method with parameters (class, int, int, float) through
         * ZTestStringDecoderC names and caches it in slot 2.
         */
        static void callSlot2(float[] values, int from, int to, float value)
        {
            try
            {
                Class type = null;
                while (methods[2] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(ZTestStringDecoderC.decrypt(""));
                        }
                        methods[2] = type.getDeclaredMethod(ZTestStringDecoderC.decrypt(""),
                                Class.forName(ZTestStringDecoderC.decrypt("")),
                                int.class, int.class, float.class);
                        ((Method) methods[2]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    ((Method) methods[2]).invoke(null, values, from, to, value);
                    return;
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * At each call site T is inferred as RuntimeException. The cast to T is erased at runtime,
         * so a checked Throwable passes through without a ClassCastException and without a throws
         * clause. Returning RuntimeException lets callers write throw rethrow(x).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

}
