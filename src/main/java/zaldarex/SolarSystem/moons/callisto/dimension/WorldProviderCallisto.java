/*
 * Describes the Callisto dimension for Galacticraft: its chunk and biome generator classes, black
 * sky and fog, star brightness, spawn heights and lander or parachute arrival. The body's position
 * in BodiesInfo.bodies is found once per instance through Reflect.findIndex. Each physical getter
 * reads the entry at that index from a BodiesInfo table via Reflect.getEntry and turns the boxed
 * value into a primitive through another Reflect method. Reflect resolves its targets from names
 * produced by the string decoders and caches each found Method. ConfigManagerCore.disableLander
 * chooses between arrival at 250 with a parachute and chest and arrival at 900 with landing
 * balloons.
 */
package zaldarex.SolarSystem.moons.callisto.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.api.IAdvancedSpace;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldProviderSpace;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.entities.EntityLandingBalloons;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderCallisto extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
{
	/**
	 * Computed while the object is being constructed, so every getter below relies on it. An
	 * exception from the lookup is rethrown by Reflect and so escapes from the constructor.
	 */
	int indexBody = Reflect.findIndex(BodiesInfo.bodies, getCelestialBody());
	
	@Override
	public float getGravity()
	{	
		// Two reflective steps: getEntry fetches the gravityPlanet entry at indexBody, then
		// invokeFloat calls a no-argument method on it and returns a float.
		return Reflect.invokeFloat((Float) Reflect.getEntry(BodiesInfo.gravityPlanet, indexBody));
	}
	
	@Override
	public float getThermalLevelModifier() 
	{
		// Same path as getGravity, but the entry is an Integer, and invokeInt's int result is
		// widened to the float return type.
		return Reflect.invokeInt((Integer) Reflect.getEntry(BodiesInfo.tempPlanet, indexBody));
	}
	
	@Override
	public float getWindLevel()
	{
		return Reflect.invokeFloat((Float) Reflect.getEntry(BodiesInfo.windPlanet, indexBody));
	}
	
	@Override
    public long getDayLength()
    {
        // The entry is a Long, and invokeLong returns it as a primitive long.
        return Reflect.invokeLong((Long) Reflect.getEntry(BodiesInfo.dayPlanet, indexBody));
    }
	
	@Override
	public boolean hasBreathableAtmosphere()
	{
		// A null entry or a null Boolean result ends in an exception, not false.
		return Reflect.invokeBoolean((Boolean) Reflect.getEntry(BodiesInfo.breathablePlanet, indexBody));
	}
	
	@Override
	public int AtmosphericPressure()
	{
		return Reflect.invokeInt((Integer) Reflect.getEntry(BodiesInfo.pressurePlanet, indexBody));
	}
	
	@Override
	public boolean SolarRadiation() 
	{
		return Reflect.invokeBoolean((Boolean) Reflect.getEntry(BodiesInfo.solarPlanet, indexBody));
	}
	
	@Override
	public double getSolarEnergyMultiplier() 
	{
		// Fixed here rather than read from BodiesInfo like the values above.
		return 0.7D;
	}

    @Override
    public boolean canSpaceshipTierPass(int tier) 
    {
        // Example: with a requirement of 4, tier 3 is refused while tiers 4 and up pass.
        return tier >= SolarSystemPlanets.callistoJupiter.getTierRequirement();
    }

    @Override
    public double getHorizon() 
    {
        return 44;
    }

    @Override
    public float getFallDamageModifier() 
    {
        return 0.16F;
    }

    @Override
    public double getFuelUsageMultiplier() 
    {
        return 0.8;
    }

    @Override
    public double getMeteorFrequency() 
    {        
        return 3.0;           
       
    }

    @Override
    public float getSoundVolReductionAmount() 
    {
        // 3.4028235E38F is Float.MAX_VALUE, the largest finite float.
        return 3.4028235E38F;
    }

    @Override
    public boolean canRainOrSnow() 
    {
        return false;
    }

	@Override
	public CelestialBody getCelestialBody() 
	{
		return SolarSystemPlanets.callistoJupiter;
	}

	  @Override
	  public Class<? extends IChunkProvider> getChunkProviderClass()
	  {
	       return ChunkProviderCallisto.class;
	  }  
	  
      @Override
      public Vector3 getFogColor()
      {
    	  // All three components are 0.0, giving black fog, and getSkyColor below matches it.
    	  return new Vector3(0.0,0.0,0.0);
      }

      @Override
      public Vector3 getSkyColor()
      {
    	  return new Vector3(0.0,0.0,0.0);
      }

      @Override
	  public boolean func_76561_g()
	  {
	     return false;
	  }

      @Override
	  public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	  {
	      return WorldChunkManagerCallisto.class;
	  }

      @Override
	  public boolean hasSunset()
	  {
	      return false;
	  }
	  
      @Override
	  public boolean shouldForceRespawn()
	  {
	      // Inverts the config flag, so forced respawn here is on exactly when
	      // forceOverworldRespawn is off.
	      return !ConfigManagerCore.forceOverworldRespawn;
	  }

	  @Override
	  public double getYCoordinateToTeleport()
	  {
	      return 800;
	  }

      @Override
	  public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
	  {
	      // Keeps the entity's field_70165_t and field_70161_v and chooses only the height. That
	      // is 250 when landers are disabled and 900 otherwise, the same choice
	      // getPlayerSpawnLocation makes.
	      return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900, entity.field_70161_v);
	  }

      @Override
	  public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
	  {
	      // A chest spot exists only in parachute mode; with landers enabled the caller gets null.
	      if (ConfigManagerCore.disableLander) {
	          // Each offset is (2v - 1) × 5 for the value v that invokeDouble returns from rand.
	          // Example: v = 0.75 gives 2.5 and v = 0.25 gives -2.5, around the player at height
	          // 220.
	          double x = (Reflect.invokeDouble(rand) * 2.0D - 1.0D) * 5.0D;
	          double z = (Reflect.invokeDouble(rand) * 2.0D - 1.0D) * 5.0D;
	          return new Vector3(player.field_70165_t + x, 220, player.field_70161_v + z);
	      }
	      else return null;
	  }

	  @Override
	  public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
	  {
	      // A null player gets a null location. Otherwise x and z come from the stats recorded at
	      // the teleport origin, so the player arrives above that same horizontal spot.
	      if (player != null) {
	          GCPlayerStats stats = GCPlayerStats.get(player);
	          return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
	      }
	      return null;
	  }
	  
	  @Override
	  public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket)
	  {
	      // Acts only for a player not riding an auto rocket whose teleport cooldown has run out.
	      if (!ridingAutoRocket && player != null)
	      {
	          if (GCPlayerStats.get(player).teleportCooldown <= 0)
	          {
	              if (player.field_71075_bZ.field_75100_b)
	              {
	                  player.field_71075_bZ.field_75100_b = false;
	              }
	                              
	              // Spawns the balloon only when world.field_72995_K is false and landers are
	              // enabled; with landers disabled, arrival is by parachute as useParachute
	              // reports.
	              if (!world.field_72995_K && !ConfigManagerCore.disableLander) {
	                  EntityLandingBalloons balloon = new EntityLandingBalloons(player);
	                  world.func_72838_d(balloon);
	              }
	              // Resetting the cooldown to 10 makes calls made soon after skip the block above.
	              GCPlayerStats.get(player).teleportCooldown = 10;
	          }
	      }
	  }

      @Override
	  public boolean useParachute()
	  {
	      // Parachute mode is exactly the lander-disabled mode, in line with the 250 versus 900
	      // spawn heights.
	      return ConfigManagerCore.disableLander;
	  }
      
      @Override
      public void setupAdventureSpawn(EntityPlayerMP player)
      {
      }
      
      @SideOnly(Side.CLIENT)
      @Override
      public float getStarBrightness(float par1)
      {
          // brightness = 1 - (2·f + 0.25), where f is func_76134_b of the celestial angle times
          // 2π. The value is then clamped to 0..1.
          float celestialAngle = this.field_76579_a.func_72826_c(par1);
          float brightness = 1.0F - (MathHelper.func_76134_b(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.25F);

          if (brightness < 0.0F)
          {
              brightness = 0.0F;
          }

          if (brightness > 1.0F)
          {
              brightness = 1.0F;
          }

          // Maps the clamped b to b² / 2 + 0.3, so results run from 0.3 at b = 0 to 0.8 at b = 1.
          // Example: b = 0.5 gives 0.425.
          return brightness * brightness * 0.5F + 0.3F;
      }


	
	// Reflective accessors; the class and method names come from encoded strings and the found methods are cached
	private static class Reflect
	{
		/**
		 * One slot per accessor: 0 findIndex, 1 invokeBoolean, 2 invokeLong, 3 invokeDouble, 4
		 * invokeFloat, 5 invokeInt, 6 getEntry. Each slot is filled on its first call and reused
		 * after that.
		 */
		private static transient volatile Object[] cache = new Object[7];
		
		/**
		 * Throws any Throwable, checked or not, without declaring it. The cast to T is erased, and
		 * at the call sites T is inferred as RuntimeException. It never returns; callers write
		 * throw in front only so the compiler sees that path end.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T 
		{
	        throw (T)thrown;
	    }
		
		/**
		 * On the first call, finds a public method with one parameter on a class named by decoded
		 * strings. Each call then invokes it on object with planet and unboxes the Integer result.
		 */
		static int findIndex(Object object,Object planet) {
	        try
	        {
	            Class clazz = null;
	            while (cache[0] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoderB.decrypt(""));
	                    }
	                    cache[0] = clazz.getMethod(StringDecoderB.decrypt(""), Class.forName(StringDecoderB.decrypt("")));
	                    ((Method)cache[0]).setAccessible(true);
	                    // The slot is now filled, so re-testing the while condition ends the loop.
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    // Climbs to the superclass and retries. Past the top of the hierarchy
	                    // clazz becomes null and the original exception is thrown.
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return (Integer)((Method)cache[0]).invoke(object, planet);
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                // Unwraps the reflection wrapper so callers see the exception the target
	                // itself threw.
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }
		
		/**
		 * Calls a no-argument method on object and unboxes the Boolean. A null result fails with
		 * NullPointerException on unboxing.
		 */
		static boolean invokeBoolean(Object object) 
	    {
	        try
	        {
	            Class clazz = null;
	            while (cache[1] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoderB.decrypt(""));
	                    }
	                    cache[1] = clazz.getDeclaredMethod(StringDecoderB.decrypt(""), new Class[0]);
	                    ((Method)cache[1]).setAccessible(true);
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    // getDeclaredMethod ignores inherited methods, so the search climbs one
	                    // class at a time until it finds the method or runs out of superclasses.
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return (Boolean)((Method)cache[1]).invoke(object, new Object[0]);
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }

	 	/**
	 	 * Same lookup as invokeBoolean with cache slot 2; the Long result is unboxed to long.
	 	 */
	 	static long invokeLong(Object object) 
	    {
	        try
	        {
	            Class clazz = null;
	            while (cache[2] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoderB.decrypt(""));
	                    }
	                    cache[2] = clazz.getDeclaredMethod(StringDecoderB.decrypt(""), new Class[0]);
	                    ((Method)cache[2]).setAccessible(true);
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return (Long)((Method)cache[2]).invoke(object, new Object[0]);
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }

	    /**
	     * Slot 3. Here the class and method names come from StringDecoder.decode instead of the A
	     * or B decoders.
	     */
	    static double invokeDouble(Object object) 
	    {
	        try
	        {
	            Class clazz = null;
	            while (cache[3] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoder.decode(""));
	                    }
	                    cache[3] = clazz.getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
	                    ((Method)cache[3]).setAccessible(true);
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return (Double)((Method)cache[3]).invoke(object, new Object[0]);
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }

	    /**
	     * Slot 4. The result is cast to Float and converted with floatValue.
	     */
	    static float invokeFloat(Object object) 
	    {
	        try
	        {
	            Class clazz = null;
	            while (cache[4] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoder.decode(""));
	                    }
	                    cache[4] = clazz.getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
	                    ((Method)cache[4]).setAccessible(true);
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return ((Float)((Method)cache[4]).invoke(object, new Object[0])).floatValue();
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }

	    /**
	     * Slot 5. The Integer result is unboxed to int.
	     */
	    static int invokeInt(Object object) 
	    {
	        try
	        {
	            Class clazz = null;
	            while (cache[5] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoder.decode(""));
	                    }
	                    cache[5] = clazz.getDeclaredMethod(StringDecoder.decode(""), new Class[0]);
	                    ((Method)cache[5]).setAccessible(true);
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return (Integer)((Method)cache[5]).invoke(object, new Object[0]);
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }

	    /**
	     * Slot 6: a public method with one int parameter, whose names come from StringDecoderA.
	     * planet is boxed for invoke, and the result goes back uncast, leaving the cast to the
	     * getters above.
	     */
	    static Object getEntry(Object object, int planet) 
	    {
	        try
	        {
	            Class clazz = null;
	            while (cache[6] == null)
	            {
	                try
	                {
	                    if (clazz == null) {
	                        clazz = Class.forName(StringDecoderA.decrypt(""));
	                    }
	                    cache[6] = clazz.getMethod(StringDecoderA.decrypt(""), Integer.TYPE);
	                    ((Method)cache[6]).setAccessible(true);
	                    continue;
	                }
	                catch (NoSuchMethodException noSuchMethodException) {
	                    clazz = clazz.getSuperclass();
	                    if (clazz != null) continue;
	                    throw noSuchMethodException;
	                }
	            }
	            try
	            {
	                return ((Method)cache[6]).invoke(object, planet);
	            }
	            catch (InvocationTargetException invocationTargetException) {
	                throw invocationTargetException.getCause();
	            }
	        }
	        catch (Throwable throwable) {
	            throw Reflect.rethrow(throwable);
	        }
	    }
	}
}
