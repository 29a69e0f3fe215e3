/*
 * Chooses biomes and temperatures for a dimension from two GenLayer stacks built from the world
 * seed, extending WorldChunkManagerSpace. The seed constructor asks GenLayerIo.makeTheWorld for
 * both layers; zoomedBiomes answers per-position biome and temperature requests, and
 * unzoomedBiomes serves the raw biome arrays and the area checks and searches, which first shift
 * block coordinates right by 2. Layer ids map to biomes through BiomeGenBase.func_150568_d, with
 * BiomeGenBaseIo.Io as the fallback for negative ids or cache misses, and a BiomeCache serves
 * chunk-aligned 16 × 16 requests. Several calls go through the nested ReflectiveCalls, which finds
 * its methods by decoded names and caches them.
 */
package zaldarex.SolarSystem.moons.io.dimension;

import zaldarex.SolarSystem.moons.io.world.gen.BiomeGenBaseIo;
import zaldarex.SolarSystem.moons.io.world.gen.layer.GenLayerIo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerIo extends WorldChunkManagerSpace {

	   /**
	    * Read by func_76937_a with coordinates as given and by func_76940_a and func_150795_a at a
	    * quarter of block coordinates; stays null unless the seed constructor ran.
	    */
	   private GenLayer unzoomedBiomes;
	   /**
	    * Read by func_76936_a and func_76931_a, both with the caller's coordinates and sizes
	    * unchanged.
	    */
	   private GenLayer zoomedBiomes;
	   /**
	    * Built in the field initializer with this manager, so it exists before any constructor
	    * body runs.
	    */
	   private BiomeCache myBiomeCache = new BiomeCache(this);
	   /**
	    * Filled by the no-arg constructor; func_76932_a hands out this same list object, not a
	    * copy.
	    */
	   private List<BiomeGenBase> myBiomesToSpawnIn = new ArrayList<BiomeGenBase>();

	   protected WorldChunkManagerIo()
	   {
	       // Each biome is passed with the list to invokeFirstBoolean; the boolean it returns is
	       // ignored.
	       ReflectiveCalls.invokeFirstBoolean(this.myBiomesToSpawnIn, BiomeGenBaseIo.Io);
	       ReflectiveCalls.invokeFirstBoolean(this.myBiomesToSpawnIn, BiomeGenBaseIo.IoAsh);
	   }

	   public WorldChunkManagerIo(long seed)
	   {
	       this();
	      // this() runs first, so the spawn list is filled before the layers are set; index 0 of
	      // the returned array becomes unzoomedBiomes and index 1 zoomedBiomes.
	      GenLayer[] agenlayer = GenLayerIo.makeTheWorld(seed);
	       this.unzoomedBiomes = agenlayer[0];
	       this.zoomedBiomes = agenlayer[1];
	   }

	   public WorldChunkManagerIo(World par1World)
	   {
	       this(par1World.func_72905_C());
	   }

	   public BiomeGenBase getBiome()
	   {
	       return BiomeGenBaseIo.Io;
	   }

	   public List func_76932_a()
	   {
	     return this.myBiomesToSpawnIn;
	   }

	   @Override
	   public BiomeGenBase func_76935_a(int par1, int par2)
	   {
	      BiomeGenBase var3 = this.myBiomeCache.func_76837_b(par1, par2);
	       return var3 == null ? this.getBiome(): var3;
	   }

	   public float[] func_76936_a(float[] par1ArrayOfFloat, int par2, int par3, int par4, int par5)
	   {
	       IntCache.func_76446_a();

	       int[] Biomes = this.zoomedBiomes.func_75904_a(par2, par3, par4, par5);

	       // A caller array with at least par4 * par5 entries is filled in place and returned,
	       // later entries untouched; null or shorter arrays are replaced, e.g. a 16 × 16 request
	       // needs 256.
	       if (par1ArrayOfFloat == null || par1ArrayOfFloat.length < par4 * par5)
	       {
	           par1ArrayOfFloat = new float[par4 * par5];
	       }

	       for (int i = 0; i < par4 * par5; i++)
	       {
	         // The biome value is scaled down by 65536 and capped only from above: 32768 gives
	         // 0.5, while 131072 gives 2.0, clipped to 1.0.
	         float temperature = BiomeGenBase.func_150568_d(Biomes[i]).func_76744_g() / 65536.0F;

	           if (temperature > 1.0F) temperature = 1.0F;

	           par1ArrayOfFloat[i] = temperature;
	       }

	       return par1ArrayOfFloat;
	   }

	   @Override
	   public float func_76939_a(float temperature, int par2)
	   {
	       return temperature;
	   }

	   public BiomeGenBase[] func_76937_a(BiomeGenBase[] par1ArrayOfBiomeGenBase, int par2, int par3, int par4, int par5)
	   {
	       IntCache.func_76446_a();
	     int[] aint = this.unzoomedBiomes.func_75904_a(par2, par3, par4, par5);

	       if (par1ArrayOfBiomeGenBase == null || par1ArrayOfBiomeGenBase.length < par4 * par5)
	       {
	           par1ArrayOfBiomeGenBase = new BiomeGenBase[par4 * par5];
	       }

	       for (int i = 0; i < par4 * par5; i++)
	       {
	           if (aint[i] >= 0)
	           {
	               par1ArrayOfBiomeGenBase[i] = BiomeGenBase.func_150568_d(aint[i]);
	           }
	           else
	           {
	               par1ArrayOfBiomeGenBase[i] = this.getBiome();
	           }
	       }

	       return par1ArrayOfBiomeGenBase;
	   }

	   @Override
	   public BiomeGenBase[] func_76933_b(BiomeGenBase[] par1ArrayOfBiomeGenBase, int par2, int par3, int par4, int par5)
	   {
	       // Passes par6 as true, so chunk-aligned 16 × 16 requests take the cache path in
	       // func_76931_a.
	       return this.func_76931_a(par1ArrayOfBiomeGenBase, par2, par3, par4, par5, true);
	   }

	   public BiomeGenBase[] func_76931_a(BiomeGenBase[] par1ArrayOfBiomeGenBase, int par2, int par3, int par4, int par5, boolean par6)
	   {
	       IntCache.func_76446_a();
	     int[] aint = this.zoomedBiomes.func_75904_a(par2, par3, par4, par5);

	       if (par1ArrayOfBiomeGenBase == null || par1ArrayOfBiomeGenBase.length < par4 * par5)
	       {
	           par1ArrayOfBiomeGenBase = new BiomeGenBase[par4 * par5];
	       }

	       // The cache path needs par6, a 16 × 16 size and par2, par3 with their low four bits
	       // zero: par2 = 32, par3 = -48 qualify, par2 = 8 does not.
	       if (par6 && par4 == 16 && par5 == 16 && (par2 & 15) == 0 && (par3 & 15) == 0)
	       {
	          BiomeGenBase[] abiomegenbase1 = this.myBiomeCache.func_76839_e(par2, par3);
	           // invokeStatic gets the cached array, offset 0, the caller's array, offset 0 and
	           // the count par4 * par5, and the caller's array is then returned.
	           ReflectiveCalls.invokeStatic(abiomegenbase1, 0, par1ArrayOfBiomeGenBase, 0, par4 * par5);
	           return par1ArrayOfBiomeGenBase;
	       }
	       else
	       {
	           for (int i = 0; i < par4 * par5; i++)
	           {
	              if (aint[i] >= 0)
	              {
	            	  par1ArrayOfBiomeGenBase[i] = BiomeGenBase.func_150568_d(aint[i]);
	              }
	              else
	              {
	                par1ArrayOfBiomeGenBase[i] = this.getBiome();
	              }
	           }

	           return par1ArrayOfBiomeGenBase;
	       }
	   }

	   /**
	    * Returns true only when every quarter-resolution cell within par3 blocks of (par1, par2)
	    * holds a biome for which invokeSecondBoolean(par4List, biome) is true, stopping at the
	    * first that is not.
	    */
	   public boolean func_76940_a(int par1, int par2, int par3, List par4List)
	   {
	       IntCache.func_76446_a();
	       // >> 2 floors for negatives too: par1 = 100, par2 = -20, par3 = 10 give j = 22, k = -8,
	       // l = 27, i1 = -3, so j1 = k1 = 6 and 36 cells are checked.
	       int j = par1 - par3 >> 2;
	       int k = par2 - par3 >> 2;
	       int l = par1 + par3 >> 2;
	       int i1 = par2 + par3 >> 2;
	       int j1 = l - j + 1;
	       int k1 = i1 - k + 1;
	       int[] aint = this.unzoomedBiomes.func_75904_a(j, k, j1, k1);

	       for (int l1 = 0; l1 < j1 * k1; ++l1)
	       {
	         BiomeGenBase biomegenbase = BiomeGenBase.func_150568_d(aint[l1]);

	           if (!ReflectiveCalls.invokeSecondBoolean(par4List, biomegenbase))
	           {
	               return false;
	           }
	       }

	       return true;
	   }

	   /**
	    * Scans the same quarter-resolution square as func_76940_a and returns one matching cell as
	    * a block position at y = 0, or null when no cell's biome passes invokeSecondBoolean with
	    * par4List.
	    */
	   public ChunkPosition func_150795_a(int par1, int par2, int par3, List par4List, Random par5Random)
	   {
	       IntCache.func_76446_a();
	       int j = par1 - par3 >> 2;
	       int k = par2 - par3 >> 2;
	       int l = par1 + par3 >> 2;
	       int i1 = par2 + par3 >> 2;
	       int j1 = l - j + 1;
	       int k1 = i1 - k + 1;
	       int[] aint = this.unzoomedBiomes.func_75904_a(j, k, j1, k1);
	       ChunkPosition chunkposition = null;
	       int l1 = 0;

	       for (int i2 = 0; i2 < aint.length; ++i2)
	       {
	           // Cells run row by row: i2 % j1 is the column and i2 / j1 the row, and + binds
	           // before << 2, so with j = 22, k = -8, j1 = 6 and i2 = 7 the position is (92, -28).
	           int j2 = j + i2 % j1 << 2;
	           int k2 = k + i2 / j1 << 2;
	           BiomeGenBase biomegenbase = BiomeGenBase.func_150568_d(aint[i2]);

	           // The first match is always taken; each later one replaces it only when
	           // invokeInt(par5Random, l1 + 1) returns 0, with l1 counting the matches so far.
	           if (ReflectiveCalls.invokeSecondBoolean(par4List, biomegenbase) && (chunkposition == null || ReflectiveCalls.invokeInt(par5Random, l1 + 1) == 0))
	           {
	               chunkposition = new ChunkPosition(j2, 0, k2);
	               ++l1;
	           }
	       }

	       return chunkposition;
	   }

	   public void func_76938_b()
	   {
	       this.myBiomeCache.func_76838_a();
	   }

	   // Dispatches calls reflectively; class and method names are decoded at runtime and the found methods are cached.
	   private static class ReflectiveCalls
	   {
	       /**
	        * Slots: 0 invokeInt, 1 invokeStatic, 2 invokeFirstBoolean, 3 invokeSecondBoolean; each
	        * is filled by its first successful lookup and reused afterwards.
	        */
	       private static transient volatile Object[] methods = new Object[4];

	       /**
	        * Invokes the found method with a null receiver, so it has to be static, passing the
	        * five arguments in order.
	        */
	       static void invokeStatic(Object par1, int par2, Object par3, int par4, int par5)
	       {
	           try
	           {
	               Class c = null;
	               // The search starts at the decoded class; getDeclaredMethod sees only methods
	               // declared there, so on NoSuchMethodException it moves to the superclass and
	               // rethrows once none is left.
	               while (methods[1] == null)
	               {
	                   try
	                   {
	                       if (c == null)
	                       {
	                           c = Class.forName(WorldChunkManagerIo$WorldProviderIo.decodeString(""));
	                       }
	                       methods[1] = c.getDeclaredMethod(WorldChunkManagerIo$WorldProviderIo.decodeString(""),
	                               Class.forName(WorldChunkManagerIo$WorldProviderIo.decodeString("")),
	                               int.class,
	                               Class.forName(WorldChunkManagerIo$WorldProviderIo.decodeString("")),
	                               int.class, int.class);
	                       ((Method) methods[1]).setAccessible(true);
	                   }
	                   catch (NoSuchMethodException e)
	                   {
	                       c = c.getSuperclass();
	                       if (c == null)
	                       {
	                           throw e;
	                       }
	                   }
	               }
	               try
	               {
	                   ((Method) methods[1]).invoke(null, par1, par2, par3, par4, par5);
	               }
	               catch (InvocationTargetException e)
	               {
	                   // Unwraps the reflection wrapper so callers see the invoked method's own
	                   // exception.
	                   throw e.getCause();
	               }
	           }
	           catch (Throwable thrown)
	           {
	               throw rethrow(thrown);
	           }
	       }

	       /**
	        * Looks the method up with getMethod, which includes inherited public ones, then
	        * unboxes the returned Boolean.
	        */
	       static boolean invokeFirstBoolean(Object target, Object argument)
	       {
	           try
	           {
	               Class c = null;
	               while (methods[2] == null)
	               {
	                   try
	                   {
	                       if (c == null)
	                       {
	                           c = Class.forName(WorldChunkManagerIo$WorldChunkManagerIo.decodeString(""));
	                       }
	                       methods[2] = c.getMethod(WorldChunkManagerIo$WorldChunkManagerIo.decodeString(""),
	                               Class.forName(WorldChunkManagerIo$WorldChunkManagerIo.decodeString("")));
	                       ((Method) methods[2]).setAccessible(true);
	                   }
	                   catch (NoSuchMethodException e)
	                   {
	                       c = c.getSuperclass();
	                       if (c == null)
	                       {
	                           throw e;
	                       }
	                   }
	               }
	               try
	               {
	                   return (Boolean) ((Method) methods[2]).invoke(target, argument);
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
	        * Same lookup and call as invokeFirstBoolean, but cached in slot 3 and used by both
	        * biome searches with par4List.
	        */
	       static boolean invokeSecondBoolean(Object target, Object argument)
	       {
	           try
	           {
	               Class c = null;
	               while (methods[3] == null)
	               {
	                   try
	                   {
	                       if (c == null)
	                       {
	                           c = Class.forName(WorldChunkManagerIo$WorldChunkManagerIo.decodeString(""));
	                       }
	                       methods[3] = c.getMethod(WorldChunkManagerIo$WorldChunkManagerIo.decodeString(""),
	                               Class.forName(WorldChunkManagerIo$WorldChunkManagerIo.decodeString("")));
	                       ((Method) methods[3]).setAccessible(true);
	                   }
	                   catch (NoSuchMethodException e)
	                   {
	                       c = c.getSuperclass();
	                       if (c == null)
	                       {
	                           throw e;
	                       }
	                   }
	               }
	               try
	               {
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
	        * Looks for a method declared with a single int parameter and unboxes its Integer
	        * result.
	        */
	       static int invokeInt(Object target, int argument)
	       {
	           try
	           {
	               Class c = null;
	               while (methods[0] == null)
	               {
	                   try
	                   {
	                       if (c == null)
	                       {
	                           c = Class.forName(WorldChunkManagerIo$WorldChunkManagerIo.decodeString(""));
	                       }
	                       methods[0] = c.getDeclaredMethod(WorldChunkManagerIo$WorldChunkManagerIo.decodeString(""),
	                               int.class);
	                       ((Method) methods[0]).setAccessible(true);
	                   }
	                   catch (NoSuchMethodException e)
	                   {
	                       c = c.getSuperclass();
	                       if (c == null)
	                       {
	                           throw e;
	                       }
	                   }
	               }
	               try
	               {
	                   return (Integer) ((Method) methods[0]).invoke(target, argument);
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

	       // rethrows any throwable without having to declare it
	       private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	       {
	           // The cast to T is unchecked and erased, so thrown leaves unchanged, checked or
	           // not; the method never returns, and its RuntimeException type only lets callers
	           // write throw rethrow(...).
	           throw (T) thrown;
	       }
	   }
}
