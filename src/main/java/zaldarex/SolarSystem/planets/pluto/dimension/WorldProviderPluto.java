/*
 * Defines the Pluto dimension for Galacticraft. It fixes the horizon, fall damage, fuel use,
 * meteor rate and solar energy, shapes the sky and brightness curves, and handles lander or
 * parachute arrival. Gravity, temperature, wind, day length, breathability, pressure and radiation
 * come from the parallel arrays in BodiesInfo, at indexBody. Those reads go through the nested
 * Accessor, which looks up each method by reflection from names returned by the three helper
 * classes' decrypt and caches it. indexBody is set during construction, so every array-backed
 * getter depends on that first lookup.
 */
package zaldarex.SolarSystem.planets.pluto.dimension;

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
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.entities.EntityLander;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderPluto extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace {

	/**
	 * Set in the field initializer, before any constructor body runs. This works because
	 * getCelestialBody returns a static planet and reads no instance state. A failed reflective
	 * lookup is rethrown out of construction.
	 */
	int indexBody = Accessor.getIndex(BodiesInfo.bodies, this.getCelestialBody());
	
	@Override
	public float getGravity() {
		// Fetches the array element at indexBody, then unboxes it through a reflected no-arg
		// method that must return a Float, or a ClassCastException follows.
		return Accessor.getFloat(Accessor.getAt(BodiesInfo.gravityPlanet, indexBody));
	}
	
	@Override
	public float getThermalLevelModifier() {
		// The int from getInt is widened to float on return.
		return Accessor.getInt(Accessor.getAt(BodiesInfo.tempPlanet, indexBody));
	}
	
	@Override
	public float getWindLevel() {
		return Accessor.getFloat(Accessor.getAt(BodiesInfo.windPlanet, indexBody));
	}
	
	@Override
	public long getDayLength() {
		// The reflected method's result must be a Long to unbox here.
		return Accessor.getLong(Accessor.getAt(BodiesInfo.dayPlanet, indexBody));
	}
	
	@Override
	public boolean hasBreathableAtmosphere() {
		return Accessor.getBoolean(Accessor.getAt(BodiesInfo.breathablePlanet, indexBody));
	}
	
	@Override
	public int AtmosphericPressure() {
		return Accessor.getInt(Accessor.getAt(BodiesInfo.pressurePlanet, indexBody));
	}
	
	@Override
	public boolean SolarRadiation() {
		return Accessor.getBoolean(Accessor.getAt(BodiesInfo.solarPlanet, indexBody));
	}
	
	@Override
    public boolean canSpaceshipTierPass(int tier)
    {
        // With a requirement of 3, tier 3 passes and tier 2 does not.
        return tier >= SolarSystemPlanets.planetPluto.getTierRequirement();
    }
    
    @Override
    public double getHorizon()
    {
        return 44.0D;
    }

    @Override
    public float getFallDamageModifier()
    {
        return 0.16F;
    }

    @Override
    public double getFuelUsageMultiplier()
    {
        return 0.8D;
    }

    @Override
    public double getMeteorFrequency()
    {
        return 3.0D;
    }

    @Override
    public float getSoundVolReductionAmount()
    {
        return Float.MAX_VALUE;
    }

    @Override
    public boolean canRainOrSnow()
    {
        return false;
    }

    @Override
    public CelestialBody getCelestialBody()
    {
        return SolarSystemPlanets.planetPluto;
    }

    @Override
    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderPluto.class;
    }

    @Override
    public Vector3 getFogColor()
    {
    	return new Vector3(0.0, 0.0, 0.0);
    }

    @Override
    public Vector3 getSkyColor()
    {
    	// getStarBrightness returns 0.3 to 0.8, so f1 lies in 0.2 to 0.7 and each grey component
    	// runs from about 0.025 to 0.088.
    	float f1 = 1.0F - getStarBrightness(1.5F) * 1;
        return new Vector3(0.1254902F*f1, 0.1254902F*f1, 0.1254902F*f1);
    }


    @Override
    public boolean func_76561_g()
    {
        return true;
    }

    @Override
    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerPluto.class;
    }

    @Override
    public boolean hasSunset()
    {
        return false;
    }

    @Override
    public boolean shouldForceRespawn()
    {
        // True only when ConfigManagerCore.forceOverworldRespawn is false.
        return !ConfigManagerCore.forceOverworldRespawn;
    }

    @Override
    public double getSolarEnergyMultiplier()
    {
        return 0.2D;
    }

    @Override
    public double getYCoordinateToTeleport() {
        return 800D;
    }

    @Override
    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {
        // Keeps the entity's field_70165_t and field_70161_v and chooses only the height: 250 with
        // the lander disabled, 900 otherwise.
        return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900D, entity.field_70161_v);
    }

    @Override
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
        // A chest position is produced only on the parachute path. With the lander enabled the
        // method returns null.
        if (ConfigManagerCore.disableLander)
        {
            // A value v becomes (v * 2 - 1) * 5, so 0 gives -5, 0.5 gives 0 and 1 gives 5. This
            // spreads the chest up to 5 blocks on each axis at height 220.
            double randomX = (Accessor.getDouble(rand) * 2.0D - 1.0D) * 5.0D;
            double randomZ = (Accessor.getDouble(rand) * 2.0D - 1.0D) * 5.0D;

            return new Vector3(player.field_70165_t + randomX, 220F, player.field_70161_v + randomZ);
        }

        return null;
    }

    @Override
    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
    {
        if (player != null)
        {
            GCPlayerStats stats = GCPlayerStats.get(player);
            // Uses the coordinates saved in the player's stats when teleporting, not the current
            // position.
            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900D, stats.coordsTeleportedFromZ);
        }

        return null;
    }

    @Override
    public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket)
    {
        // Skipped for automated rocket rides and null players.
        if (!ridingAutoRocket && player != null)
        {
            GCPlayerStats stats = GCPlayerStats.get(player);

            // While the cooldown is above zero, further calls do nothing. Setting it to 10 at the
            // end stops repeated calls from spawning another lander at once.
            if (stats.teleportCooldown <= 0)
            {
                // Clears player.field_71075_bZ.field_75100_b if it is set.
                if (player.field_71075_bZ.field_75100_b)
                {
                    player.field_71075_bZ.field_75100_b = false;
                }

                // A lander is added through world.func_72838_d only when world.field_72995_K is
                // false and the config allows landers.
                if (!world.field_72995_K && !ConfigManagerCore.disableLander)
                {
                    EntityLander lander = new EntityLander(player);
                    world.func_72838_d(lander);
                }

                GCPlayerStats.get(player).teleportCooldown = 10;
            }
        }
    }

    @Override
    public boolean useParachute()
    {
        // True exactly when the lander is disabled, matching the height and chest choices above.
        return ConfigManagerCore.disableLander;
    }
	
	@Override
	@SideOnly(Side.CLIENT)

	public float getStarBrightness(float par1)
	{
		// The func_76134_b result is doubled, offset by 0.25 and subtracted from 1, then clamped
		// to 0 to 1 below.
		float f1 = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(par1) * (float) Math.PI * 2.0F) * 2.0F + 0.25F);

		if (f1 < 0.0F)
		{
			f1 = 0.0F;
		}

		if (f1 > 1.0F)
		{
			f1 = 1.0F;
		}

		// Maps the clamped f1 to 0.3 to 0.8: 0 gives 0.3, 0.5 gives 0.425 and 1 gives 0.8.
		return f1 * f1 * 0.5F + 0.3F;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public float getSunBrightness(float par1)
	{
		// Reads the angle at a fixed 1.0F, so par1 does not change the result.
		float f1 = 1.25F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(1.0F) * (float) Math.PI * 2.0F) * 2.0F + 0.2F);
		float f2 = this.field_76579_a.func_72820_D();

		if (f1 < 0.0F)
		{
			f1 = 0.0F;
		}

		if (f1 > 1.0F)
		{
			f1 = 1.0F;
		}

		// With f1 in 0 to 1, the result falls from 0.3 at f1 = 0 to 0.05 at f1 = 1.
		return (1.2F - f1) * 0.25F;
	}
	
	@Override
    public IRenderHandler getCloudRenderer()
    {
        // Makes a new CloudRenderer on each call.
        return new CloudRenderer();
    }
	
	/**
	 * Empty body, so no adventure-mode setup happens for this dimension.
	 */
	public void setupAdventureSpawn(EntityPlayerMP player) { }
	
	// Resolves methods by their encoded names through reflection and caches them per slot.
	private static class Accessor {
	    /**
	     * One slot per getter: 0 getAt, 1 getInt, 2 getDouble, 3 getFloat, 4 getIndex, 5 getLong,
	     * 6 getBoolean. Each slot is filled on the first call, and later calls skip the lookup.
	     */
	    private static transient volatile Object[] cache = new Object[7];

	    static boolean getBoolean(Object arg0) {
	      try {
	        Class t = null;
	        // Repeats until the slot is filled. The class is loaded once, and each
	        // NoSuchMethodException moves t to its superclass, because getDeclaredMethod sees only
	        // methods declared on that exact class. When the superclass is null, the exception is
	        // rethrown.
	        while (cache[6] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$ChunkProviderPluto.decrypt("")); 
	            // setAccessible lets the method be invoked even when it is not public.
	            cache[6] = t.getDeclaredMethod(WorldProviderPluto$ChunkProviderPluto.decrypt(""), new Class[0]);
	            ((Method)cache[6]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          // arg0 is the receiver. Unboxing a null result would throw NullPointerException.
	          return ((Boolean)((Method)cache[6]).invoke(arg0, new Object[0])).booleanValue();
	        } catch (InvocationTargetException e) {
	          // Unwraps the reflection wrapper so callers see the exception thrown by the invoked
	          // method itself.
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        // Any Throwable, checked or not, leaves unchanged through rethrow.
	        throw rethrow(e);
	      } 
	    }

	    static float getFloat(Object arg0) {
	      try {
	        Class t = null;
	        while (cache[3] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$WorldChunkManagerPluto.decrypt("")); 
	            cache[3] = t.getDeclaredMethod(WorldProviderPluto$WorldChunkManagerPluto.decrypt(""), new Class[0]);
	            ((Method)cache[3]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          return ((Float)((Method)cache[3]).invoke(arg0, new Object[0])).floatValue();
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        throw rethrow(e);
	      } 
	    }

	    static int getIndex(Object arg0, Object arg1) {
	      try {
	        Class t = null;
	        while (cache[4] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$ChunkProviderPluto.decrypt("")); 
	            // Uses getMethod, which already includes inherited public methods, with a
	            // one-parameter signature whose type is also loaded by name.
	            cache[4] = t.getMethod(WorldProviderPluto$ChunkProviderPluto.decrypt(""), new Class[] { Class.forName(WorldProviderPluto$ChunkProviderPluto.decrypt("")) });
	            ((Method)cache[4]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          // arg1 is the single argument and arg0 the receiver. The result must be an Integer.
	          return ((Integer)((Method)cache[4]).invoke(arg0, new Object[] { arg1 })).intValue();
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        throw rethrow(e);
	      } 
	    }

	    static long getLong(Object arg0) {
	      try {
	        Class t = null;
	        while (cache[5] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$WorldProviderPluto.decrypt("")); 
	            cache[5] = t.getDeclaredMethod(WorldProviderPluto$WorldProviderPluto.decrypt(""), new Class[0]);
	            ((Method)cache[5]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          return ((Long)((Method)cache[5]).invoke(arg0, new Object[0])).longValue();
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        throw rethrow(e);
	      } 
	    }

	    static int getInt(Object arg0) {
	      try {
	        Class t = null;
	        while (cache[1] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$WorldChunkManagerPluto.decrypt("")); 
	            cache[1] = t.getDeclaredMethod(WorldProviderPluto$WorldChunkManagerPluto.decrypt(""), new Class[0]);
	            ((Method)cache[1]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          return ((Integer)((Method)cache[1]).invoke(arg0, new Object[0])).intValue();
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        throw rethrow(e);
	      } 
	    }

	    static Object getAt(Object arg0, int arg1) {
	      try {
	        Class t = null;
	        while (cache[0] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$WorldChunkManagerPluto.decrypt("")); 
	            // Looks up a public method taking a primitive int. The index is boxed with
	            // Integer.valueOf for invoke.
	            cache[0] = t.getMethod(WorldProviderPluto$WorldChunkManagerPluto.decrypt(""), new Class[] { int.class });
	            ((Method)cache[0]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          // Returns the raw result without unboxing, and the outer getter converts it.
	          return ((Method)cache[0]).invoke(arg0, new Object[] { Integer.valueOf(arg1) });
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        throw rethrow(e);
	      } 
	    }

	    static double getDouble(Object arg0) {
	      try {
	        Class t = null;
	        while (cache[2] == null) {
	          try {
	            if (t == null)
	              t = Class.forName(WorldProviderPluto$WorldChunkManagerPluto.decrypt("")); 
	            cache[2] = t.getDeclaredMethod(WorldProviderPluto$WorldChunkManagerPluto.decrypt(""), new Class[0]);
	            ((Method)cache[2]).setAccessible(true);
	          } catch (NoSuchMethodException e) {
	            t = t.getSuperclass();
	            if (t == null)
	              throw e; 
	          } 
	        } 
	        try {
	          // arg0 here is the Random passed in, used as the receiver of the reflected no-arg
	          // call.
	          return ((Double)((Method)cache[2]).invoke(arg0, new Object[0])).doubleValue();
	        } catch (InvocationTargetException e) {
	          throw e.getCause();
	        } 
	      } catch (Throwable e) {
	        throw rethrow(e);
	      } 
	    }

	    // Rethrows any throwable without declaring it.
	    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	      // The cast to T is erased at runtime, so the original throwable is thrown as is, while
	      // the compiler sees only T. The RuntimeException return type lets callers write throw
	      // rethrow(e).
	      throw (T) t;
	    }
	  }
}
