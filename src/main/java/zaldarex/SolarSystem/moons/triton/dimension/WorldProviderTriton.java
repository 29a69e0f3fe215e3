package zaldarex.SolarSystem.moons.triton.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.api.IAdvancedSpace;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;

import java.lang.reflect.InvocationTargetException;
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

public class WorldProviderTriton extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
{
	
	int indexBody = Reflect.readInt(BodiesInfo.bodies, getCelestialBody());
	
	@Override
	public float getGravity()
	{
		return Reflect.readFloat(Reflect.invokeIndexed(BodiesInfo.gravityPlanet, indexBody));
	}

	@Override
	public float getThermalLevelModifier() 
	{
		return Reflect.readInt(Reflect.invokeIndexed(BodiesInfo.tempPlanet, indexBody));
	}
	
	@Override
	public float getWindLevel() {
		
		return Reflect.readFloat(Reflect.invokeIndexed(BodiesInfo.windPlanet, indexBody));
	}

	@Override
	public long getDayLength()
	{
		return Reflect.readLong(Reflect.invokeIndexed(BodiesInfo.dayPlanet, indexBody));
	}

	@Override
	public boolean hasBreathableAtmosphere()
	{
		return Reflect.readBoolean(Reflect.invokeIndexed(BodiesInfo.breathablePlanet, indexBody));
	}

	@Override
	public int AtmosphericPressure() {
		
		return Reflect.readInt(Reflect.invokeIndexed(BodiesInfo.pressurePlanet, indexBody));
	}

	@Override
	public boolean SolarRadiation() {
		
		return Reflect.readBoolean(Reflect.invokeIndexed(BodiesInfo.solarPlanet, indexBody));
	}

	@Override
    public boolean canSpaceshipTierPass(int tier)
    {
        return tier >= SolarSystemPlanets.tritonNeptune.getTierRequirement();
    }

	@Override
	public double getHorizon()
	{
		return 44;
	}

	/**
	 * Fall distance reduction when falling
	 */
	public float getFallDamageModifier()
	{
		return 0.16F;
	}

	/**
	 * Fuel cost modifier
	 */
	public double getFuelUsageMultiplier()
	{
		return 0.8D;
	}

	@Override
	public double getMeteorFrequency()
	{
		return 3D;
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
        return SolarSystemPlanets.tritonNeptune;
    }

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderTriton.class;
	}

	@Override
	public Vector3 getFogColor()
	{
		return new Vector3(0.0D, 0.0D, 0.0D);
	}

	public Vector3 getSkyColor()
	{
		return new Vector3(0.0D, 0.0D, 0.0D);
	}

	@Override
	public boolean func_76561_g()
	{
		return false;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerTriton.class;
	}

    @Override
    public boolean hasSunset()
    {
        return false;
    }

    @Override
    public boolean shouldForceRespawn()
    {
        return !ConfigManagerCore.forceOverworldRespawn;
    }

    @Override
    public double getSolarEnergyMultiplier()
    {
        return 0.5D;
    }

    @Override
	public double getYCoordinateToTeleport() {
		return 800D;
	}

	@Override
	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity) {
		return new Vector3((double)entity.field_70165_t, ConfigManagerCore.disableLander ? 250D : (double)900, (double)entity.field_70161_v);
	}

	@Override
	public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand) {
		if (ConfigManagerCore.disableLander)
    	{
			double d0 = (Reflect.readDouble(rand) * 2.0D - 1.0D) * (double)5;
	        double d1 = (Reflect.readDouble(rand) * 2.0D - 1.0D) * (double)5;
	        return new Vector3(player.field_70165_t + d0, 220D, player.field_70161_v + d1);
    	}
    	return null;
	}

	@Override
	public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player) {
    	if (player != null)
    	{
        	GCPlayerStats playerStats = GCPlayerStats.get(player);
    		return new Vector3(playerStats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250D : (double)900, playerStats.coordsTeleportedFromZ);
    	}
    	return null;
	}

	@Override
	public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket) {
        if (!ridingAutoRocket && player != null && GCPlayerStats.get(player).teleportCooldown <= 0)
        {
        	if (player.field_71075_bZ.field_75100_b)
        	{
        		player.field_71075_bZ.field_75100_b = false;
        	}

            if (!world.field_72995_K && !ConfigManagerCore.disableLander)
            {
    	        EntityLandingBalloons balloons = new EntityLandingBalloons(player);
    	        world.func_72838_d(balloons);
            }
        	GCPlayerStats.get(player).teleportCooldown = 10;
        }
    }

	@Override
	public boolean useParachute() {
		return ConfigManagerCore.disableLander;
	}
	

    @Override
    public void setupAdventureSpawn(EntityPlayerMP player)
    {
    }
    

	/**
     * Gets the brightness of the stars, based on the celestial angle
     */
	@SideOnly(Side.CLIENT)
    public float getStarBrightness(float partialTicks)
    {
        float f1 = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * (float)Math.PI * 2.0F) * 2.0F + 0.25F);

        if (f1 < 0.0F)
        {
            f1 = 0.0F;
        }

        if (f1 > 1.0F)
        {
            f1 = 1.0F;
        }

        return f1 * f1 * 0.5F + 0.3F;
    }
	
	/**
     * Gets the brightness of the sun
     */
    @SideOnly(Side.CLIENT)
    public float getSunBrightness(float partialTicks)
    {
        float f1 = 1.25F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(1.0F) * (float)Math.PI * 2.0F) * 2.0F + 0.2F);

        if (f1 < 0.0F)
        {
            f1 = 0.0F;
        }

        if (f1 > 1.0F)
        {
            f1 = 1.0F;
        }

        return (1.2F - f1) * 0.2F;
    }

    @Override
	public IRenderHandler getCloudRenderer()
	{
		return new CloudRenderer();
	}
    
    private static class Reflect {

		private static transient volatile Object[] CACHE = new Object[7];

		static boolean readBoolean(Object target) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[6] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[6] = c.getDeclaredMethod(StringDecoder.decrypt(""));
						method = (java.lang.reflect.Method) CACHE[6];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[6];
				try {
					return ((Boolean) method.invoke(target)).booleanValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static float readFloat(Object target) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[4] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[4] = c.getDeclaredMethod(StringDecoder.decrypt(""));
						method = (java.lang.reflect.Method) CACHE[4];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[4];
				try {
					return ((Float) method.invoke(target)).floatValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static int readInt(Object target, Object arg2) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[3] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[3] = c.getMethod(StringDecoder.decrypt(""), Class.forName(StringDecoder.decrypt("")));
						method = (java.lang.reflect.Method) CACHE[3];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[3];
				try {
					return ((Integer) method.invoke(target, arg2)).intValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static long readLong(Object target) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[0] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[0] = c.getDeclaredMethod(StringDecoder.decrypt(""));
						method = (java.lang.reflect.Method) CACHE[0];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[0];
				try {
					return ((Long) method.invoke(target)).longValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static int readInt(Object target) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[2] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[2] = c.getDeclaredMethod(StringDecoder.decrypt(""));
						method = (java.lang.reflect.Method) CACHE[2];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[2];
				try {
					return ((Integer) method.invoke(target)).intValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static Object invokeIndexed(Object target, int arg1) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[1] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[1] = c.getMethod(StringDecoder.decrypt(""), new Class[] { int.class });
						method = (java.lang.reflect.Method) CACHE[1];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[1];
				try {
					return method.invoke(target, new Object[] { Integer.valueOf(arg1) });
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		static double readDouble(Object target) {
			try {
				java.lang.reflect.Method method = null;
				Class c = null;
				while (CACHE[5] == null) {
					try {
						if (c == null) c = Class.forName(StringDecoder.decrypt(""));
						CACHE[5] = c.getDeclaredMethod(StringDecoder.decrypt(""));
						method = (java.lang.reflect.Method) CACHE[5];
						method.setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) throw e;
					}
				}
				method = (java.lang.reflect.Method) CACHE[5];
				try {
					return ((Double) method.invoke(target)).doubleValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw rethrow(t);
			}
		}

		private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
			throw (T) t;
		}

    }
	
    
}
