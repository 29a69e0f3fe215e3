/*
 * Describes the Phobos dimension to Galacticraft: which chunk provider and chunk manager classes
 * it names, and its sky, gravity, temperature, atmosphere and other environment values. Per-body
 * values are not kept here. The provider finds its body's position once (indexBody), and each such
 * getter reads that position from a matching BodiesInfo collection. The nested Reflection helper
 * fetches the element and also unboxes it to a primitive. Arrival goes through the spawn-location
 * methods and onSpaceDimensionChanged, which checks and sets the player's teleport cooldown so
 * that repeated calls spawn only one lander.
 */
package zaldarex.SolarSystem.moons.phobos.dimension;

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
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderPhobos extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace {
	
	/**
	 * Computed once per instance by a reflective call on BodiesInfo.bodies with the body from
	 * getCelestialBody. That method only returns a static field, so it can be called during field
	 * initialisation. Any failure of the lookup propagates unchecked out of the constructor.
	 */
	int indexBody = Reflection.getIndex(BodiesInfo.bodies, this.getCelestialBody());

	/**
	 * Reads this body's entry from BodiesInfo.gravityPlanet, casts it to Float and unboxes it
	 * through Reflection.getFloat. An entry of another type fails the cast with ClassCastException
	 * rather than falling back to a default.
	 */
	public float getGravity()
	{
		return Reflection.getFloat(((Float)Reflection.getElement(BodiesInfo.gravityPlanet, this.indexBody)));
	}

	/**
	 * The stored value is an Integer read through getInt and widened to float on return.
	 */
	@Override
	public float getThermalLevelModifier() {
		  return Reflection.getInt(((Integer)Reflection.getElement(BodiesInfo.tempPlanet, this.indexBody)));
	}
	
	public float getWindLevel() {
		return Reflection.getFloat(((Float)Reflection.getElement(BodiesInfo.windPlanet, this.indexBody)));
	}
	
	/**
	 * getSunBrightness also uses this as the modulus for the time of day, so the entry must not be
	 * 0.
	 */
	@Override
	public long getDayLength()
	{
		return Reflection.getLong(((Long)Reflection.getElement(BodiesInfo.dayPlanet, this.indexBody)));
	}
	
	/**
	 * Same pattern as getGravity: a Boolean from breathablePlanet, unboxed through getBoolean.
	 */
	public boolean hasBreathableAtmosphere()
	{
		return Reflection.getBoolean(((Boolean)Reflection.getElement(BodiesInfo.breathablePlanet, this.indexBody)));
	}

	@Override
	public int AtmosphericPressure() { 
		return Reflection.getInt(((Integer)Reflection.getElement(BodiesInfo.pressurePlanet, this.indexBody)));	
	}

	@Override
	public boolean SolarRadiation() {
		return Reflection.getBoolean(((Boolean)Reflection.getElement(BodiesInfo.solarPlanet, this.indexBody)));	
	}
	
	/**
	 * A tier equal to the body's requirement passes: a requirement of 2 admits tiers 2 and higher.
	 */
	public boolean canSpaceshipTierPass(int tier) {
		return tier >= SolarSystemPlanets.phobosMars.getTierRequirement();
	}
	
    public double getHorizon()
    {
    	return 44.0D;
    }

    public float getFallDamageModifier()
    {
        return 0.16F;
    }

    public double getFuelUsageMultiplier()
    {
        return 0.8D;
    }

    public double getMeteorFrequency()
    {
        return 3.0D;
    }

    public float getSoundVolReductionAmount()
    {
        return Float.MAX_VALUE;
    }

    public boolean canRainOrSnow()
    {
        return false;
    }

    @Override
    public CelestialBody getCelestialBody()
    {
        return SolarSystemPlanets.phobosMars;
    }

    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderPhobos.class;
    }

    public Vector3 getFogColor()
    {
    	return new Vector3(0, 0, 0);
    }

    public Vector3 getSkyColor()
    {
        return new Vector3(0, 0, 0);
    }

    public boolean func_76561_g()
    {
        return false;
    }

    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerPhobos.class;
    }

    public boolean hasSunset()
    {
        return false;
    }

    /**
     * Inverts the Galacticraft config flag, so this returns false when forceOverworldRespawn is
     * set.
     */
    public boolean shouldForceRespawn()
    {
        return !ConfigManagerCore.forceOverworldRespawn;
    }
    
    @Override
    public double getSolarEnergyMultiplier()
    {
       return 0.8D;    
    }

    public double getYCoordinateToTeleport()
    {
        return 800;
    }
    
    /**
     * Keeps the entity's two coordinate fields as x and z. The height is 250 when the lander is
     * disabled in config and 900 otherwise, the same heights getPlayerSpawnLocation uses.
     */
    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {   
    	return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900, entity.field_70161_v);
    }

    /**
     * Applies only in parachute mode and returns null when the lander is enabled. Each offset
     * comes from a reflective no-argument call on rand whose result must be a Double; r * 2 - 1
     * spans -1 to 1 and is scaled by 5, so r = 0.75 gives 2.5. The chest is placed at height 220,
     * below the 250 used for arrivals in this mode.
     */
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
        if (ConfigManagerCore.disableLander)
        {
            final double x = (Reflection.getDouble(rand) * 2.0 - 1.0) * 5.0;
            final double z = (Reflection.getDouble(rand) * 2.0 - 1.0) * 5.0;
            return new Vector3(player.field_70165_t + x, 220.0, player.field_70161_v + z);
        }
        return null;
    }

    /**
     * Places the player above the x and z recorded in GCPlayerStats as where they teleported from,
     * at the same heights as getEntitySpawnLocation. A null player gives null.
     */
    public Vector3 getPlayerSpawnLocation(final WorldServer world, final EntityPlayerMP player)
    {
        if (player != null) {
            final GCPlayerStats stats = GCPlayerStats.get(player);
            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
        }
        return null;
    }
    
    /**
     * Acts only when the player did not arrive on an automatic rocket and the cooldown is at 0 or
     * below. It then clears the capability flag field_75100_b and, if field_72995_K is false and
     * the lander is enabled, spawns landing balloons built from the player. Setting the cooldown
     * to 10 makes further calls do nothing while it stays above 0.
     */
    public void onSpaceDimensionChanged(final World world, final EntityPlayerMP player, final boolean ridingAutoRocket) {
        if (!ridingAutoRocket && player != null && GCPlayerStats.get(player).teleportCooldown <= 0) {
            if (player.field_71075_bZ.field_75100_b) {
                player.field_71075_bZ.field_75100_b = false;
            }
            if (!world.field_72995_K && !ConfigManagerCore.disableLander) {
                final EntityLandingBalloons balloons = new EntityLandingBalloons(player);
                world.func_72838_d(balloons);
            }
            GCPlayerStats.get(player).teleportCooldown = 10;
        }
    }
    
    /**
     * True exactly when the lander is disabled, so parachute mode and lander mode never overlap;
     * this matches the heights chosen in the spawn methods.
     */
    public boolean useParachute()
    {
        return ConfigManagerCore.disableLander;
    }
    
    /**
     * The clamp keeps brightness between 0 and 1 whatever the angle term gives. The result
     * therefore lies between 0.3 and 0.8: brightness 0.5 gives 0.25 * 0.5 + 0.3 = 0.425.
     */
    @SideOnly(Side.CLIENT)
    public float getStarBrightness(final float partialTicks) {
        float brightness = 1.0f - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * 3.14159265f * 2.0f) * 2.0f + 0.25f);
        if (brightness < 0.0f) {
            brightness = 0.0f;
        }
        if (brightness > 1.0f) {
            brightness = 1.0f;
        }
        return brightness * brightness * 0.5f + 0.3f;
    }
    
    @SideOnly(Side.CLIENT)
    public float getSunBrightness(final float partialTicks) {
        float brightness = 1.25f - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(1.0f) * 3.14159265f * 2.0f) * 2.0f + 0.2f);
        // Position within the current day. If the day length is 0, the long modulo throws
        // ArithmeticException.
        final float worldTime = (float)(this.field_76579_a.func_72820_D() % this.getDayLength());
        if (brightness < 0.0f) {
            brightness = 0.0f;
        }
        if (brightness > 1.0f) {
            brightness = 1.0f;
        }
        // Turns the clamped value around into the range 0.2 to 1.2.
        float sunBrightness = 1.2f - brightness;
        // Cuts the sun to a tenth in a window around a quarter of the day. With a day length of
        // 24000, times strictly between 4500 and 7600 fall inside it.
        if (worldTime > this.getDayLength() / 4L - 1500L && worldTime < this.getDayLength() / 4L + 1600L) {
            sunBrightness *= 0.1f;
        }
        return sunBrightness * 1.0f;
    }
    
    public IRenderHandler getCloudRenderer()
    {
        return new CloudRenderer();
    }
    
    public void setupAdventureSpawn(EntityPlayerMP player) {
    
    }
    
    // Reflective accessors; class and method names are resolved from encrypted strings and cached.
    private static class Reflection {
        /**
         * One Method slot per accessor: 0 getDouble, 1 getBoolean, 2 getElement, 3 getIndex, 4
         * getLong, 5 getFloat, 6 getInt. A slot is filled on the first successful lookup and
         * reused afterwards, and the static block sizes the array to 7 before any accessor can
         * run.
         */
        private static transient volatile Object[] cache;
        
        /**
         * On first use it loads a class by name and asks for a declared no-argument method,
         * storing it in slot 1 before making it accessible, so later calls skip the loop. The
         * method is then invoked on obj, and the result is cast to Boolean and unboxed; a null
         * result throws NullPointerException on unboxing.
         */
        static boolean getBoolean(final Object obj) {
            try {
                Class clazz = null;
                while (Reflection.cache[1] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ChunkProviderPhobosStrings.decrypt(""));
                        }
                        if ((Reflection.cache[1] = clazz.getDeclaredMethod(ChunkProviderPhobosStrings.decrypt(""))) != null) {
                            ((Method)Reflection.cache[1]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        // getDeclaredMethod sees only methods declared on that exact class, so
                        // inherited ones are found by climbing. Past Object the superclass is
                        // null, and the original exception is rethrown.
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    // invoke wraps anything the target throws in InvocationTargetException;
                    // unwrapping it here lets callers see the original exception.
                    return (Boolean)((Method)Reflection.cache[1]).invoke(obj, new Object[0]);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                // ClassNotFoundException, IllegalAccessException and other checked exceptions also
                // end up here and leave the method unchecked, since it declares none.
                throw rethrow(thrown);
            }
        }
        
        /**
         * Same lookup and climb as getBoolean, cached in slot 5. A non-Float result throws
         * ClassCastException, and a null one throws NullPointerException on unboxing.
         */
        static float getFloat(final Object obj) {
            try {
                Class clazz = null;
                while (Reflection.cache[5] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ObfuscatedStrings.decrypt(""));
                        }
                        if ((Reflection.cache[5] = clazz.getDeclaredMethod(ObfuscatedStrings.decrypt(""))) != null) {
                            ((Method)Reflection.cache[5]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    return (Float)((Method)Reflection.cache[5]).invoke(obj, new Object[0]);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        /**
         * Unlike the no-argument accessors, this looks up a public method with one parameter whose
         * type is also loaded by name, and passes element as that argument. getMethod already
         * includes inherited public methods. The Integer result is unboxed, and the Method is
         * cached in slot 3.
         */
        static int getIndex(final Object obj, final Object element) {
            try {
                Class clazz = null;
                while (Reflection.cache[3] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ChunkProviderPhobosStrings.decrypt(""));
                        }
                        if ((Reflection.cache[3] = clazz.getMethod(ChunkProviderPhobosStrings.decrypt(""), Class.forName(ChunkProviderPhobosStrings.decrypt(""))))!= null) {
                            ((Method)Reflection.cache[3]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    return (Integer)((Method)Reflection.cache[3]).invoke(obj, element);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        /**
         * Same pattern as getFloat, cached in slot 4 and unboxed from Long.
         */
        static long getLong(final Object obj) {
            try {
                Class clazz = null;
                while (Reflection.cache[4] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ObfuscatedStrings.decrypt(""));
                        }
                        if ((Reflection.cache[4] = clazz.getDeclaredMethod(ObfuscatedStrings.decrypt(""))) != null) {
                            ((Method)Reflection.cache[4]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    return (Long)((Method)Reflection.cache[4]).invoke(obj, new Object[0]);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        /**
         * Same pattern as getBoolean, cached in slot 6 and unboxed from Integer.
         */
        static int getInt(final Object obj) {
            try {
                Class clazz = null;
                while (Reflection.cache[6] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ChunkProviderPhobosStrings.decrypt(""));
                        }
                        if ((Reflection.cache[6] = clazz.getDeclaredMethod(ChunkProviderPhobosStrings.decrypt(""))) != null) {
                            ((Method)Reflection.cache[6]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    return (Integer)((Method)Reflection.cache[6]).invoke(obj, new Object[0]);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        /**
         * Looks up a public method taking one int, cached in slot 2, and invoke boxes n for it.
         * The result is returned as a plain Object, so each caller casts it to the wrapper type it
         * expects.
         */
        static Object getElement(final Object obj, final int n) {
            try {
                Class clazz = null;
                while (Reflection.cache[2] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ChunkProviderPhobosStrings.decrypt(""));
                        }
                        if ((Reflection.cache[2] = clazz.getMethod(ChunkProviderPhobosStrings.decrypt(""), Integer.TYPE)) != null) {
                            ((Method)Reflection.cache[2]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    return ((Method)Reflection.cache[2]).invoke(obj, n);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        /**
         * Same pattern, cached in slot 0 and unboxed from Double. getParaChestSpawnLocation uses
         * it to draw each random offset.
         */
        static double getDouble(final Object obj) {
            try {
                Class clazz = null;
                while (Reflection.cache[0] == null) {
                    try {
                        if (clazz == null) {
                            clazz = Class.forName(ObfuscatedStrings.decrypt(""));
                        }
                        if ((Reflection.cache[0] = clazz.getDeclaredMethod(ObfuscatedStrings.decrypt(""))) != null) {
                            ((Method)Reflection.cache[0]).setAccessible(true);
                        }
                    }
                    catch (NoSuchMethodException e) {
                        if ((clazz = clazz.getSuperclass()) == null) {
                            throw e;
                        }
                        continue;
                    }
                    break;
                }
                try {
                    return (Double)((Method)Reflection.cache[0]).invoke(obj, new Object[0]);
                }
                catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            }
            catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
        
        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // The cast to T is erased, so nothing is checked at run time and the original
            // throwable propagates unchanged. The RuntimeException return type lets callers write
            // throw rethrow(...), so their methods need no return after it.
            throw (T)thrown;
        }
        
        static {
            Reflection.cache = new Object[7];
        }
    }
}
