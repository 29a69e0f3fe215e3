package zaldarex.SolarSystem.moons.proteus.dimension;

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

public class WorldProviderProteus extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace {

	int indexBody = ReflectionBridge.invokeInt(BodiesInfo.bodies, this.getCelestialBody());

	@Override
	public float getGravity() {
		return ReflectionBridge.invokeFloat(ReflectionBridge.invokeObject(BodiesInfo.gravityPlanet, indexBody));
	}

	@Override
	public float getThermalLevelModifier() {
		return ReflectionBridge.invokeInt(ReflectionBridge.invokeObject(BodiesInfo.tempPlanet, indexBody));
	}

	@Override
	public float getWindLevel() {
		return ReflectionBridge.invokeFloat(ReflectionBridge.invokeObject(BodiesInfo.windPlanet, indexBody));
	}

	@Override
	public long getDayLength() {
		return ReflectionBridge.invokeLong(ReflectionBridge.invokeObject(BodiesInfo.dayPlanet, indexBody));
	}

	@Override
	public boolean hasBreathableAtmosphere() {
		return ReflectionBridge.invokeBoolean(ReflectionBridge.invokeObject(BodiesInfo.breathablePlanet, indexBody));
	}

	@Override
	public int AtmosphericPressure() {
		return ReflectionBridge.invokeInt(ReflectionBridge.invokeObject(BodiesInfo.pressurePlanet, indexBody));
	}

	@Override
	public boolean SolarRadiation() {
		return ReflectionBridge.invokeBoolean(ReflectionBridge.invokeObject(BodiesInfo.solarPlanet, indexBody));
	}

	@Override
	public boolean canSpaceshipTierPass(int tier)
	{
		return tier >= SolarSystemPlanets.proteusNeptune.getTierRequirement();
	}

	@Override
	public double getHorizon() {
		return 44.0D;
	}

	@Override
	public float getFallDamageModifier() {
		return 0.16F;
	}
	
	@Override
	public double getFuelUsageMultiplier() {
		return 0.8;
	}

	@Override
	public double getMeteorFrequency() {
		return 3.0D;
	}

	@Override
	public float getSoundVolReductionAmount() {
		return Float.MAX_VALUE;
	}

	@Override
	public boolean canRainOrSnow() {
		return false;
	}

	@Override
	public CelestialBody getCelestialBody() {
		return SolarSystemPlanets.proteusNeptune;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass() {
		return ChunkProviderProteus.class;
	}

	@Override
	public Vector3 getFogColor() {
		return new Vector3(0.0, 0.0, 0.0);
	}

	@Override
	public Vector3 getSkyColor() {
		return new Vector3(0.0, 0.0, 0.0);
	}

	@Override
	public boolean func_76561_g() {
		return false;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass() {
		return WorldChunkManagerProteus.class;
	}

	@Override
	public boolean hasSunset() {
		return false;
	}

	@Override
	public boolean shouldForceRespawn() {
		return !ConfigManagerCore.forceOverworldRespawn;
	}

	@Override
	public double getSolarEnergyMultiplier() {
		return 0.5;
	}

	@Override
	public double getYCoordinateToTeleport() {
		return 800.0D;
	}

	@Override
	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity) {
		return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250.0D : 900.0D, entity.field_70161_v);
	}

	@Override
	public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand) {
		if (ConfigManagerCore.disableLander) {
			double d = (ReflectionBridge.invokeDouble(rand) * 2.0D - 1.0D) * 5.0D;
			double d1 = (ReflectionBridge.invokeDouble(rand) * 2.0D - 1.0D) * 5.0D;
			return new Vector3(player.field_70165_t + d, 220.0D, player.field_70161_v + d1);
		}
		return null;
	}

	@Override
	public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player) {
		if (player != null) {
			GCPlayerStats stats = GCPlayerStats.get(player);
			return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250.0D : 900.0D, stats.coordsTeleportedFromZ);
		}
		return null;
	}

	@Override
	public void setupAdventureSpawn(EntityPlayerMP player) { }

	@Override
	public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket) {
		if (!ridingAutoRocket && player != null) {
			if (GCPlayerStats.get(player).teleportCooldown <= 0) {
				if (player.field_71075_bZ.field_75100_b) {
					player.field_71075_bZ.field_75100_b = false;
				}
				if (!world.field_72995_K && !ConfigManagerCore.disableLander) {
					EntityLandingBalloons balloons = new EntityLandingBalloons(player);
					world.func_72838_d(balloons);
				}
				GCPlayerStats.get(player).teleportCooldown = 10;
			}
		}
	}

	@Override
	public boolean useParachute() {
		return ConfigManagerCore.disableLander;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public float getStarBrightness(float par1) {
		float f1 = 1.0F - (MathHelper.func_76134_b(field_76579_a.func_72826_c(par1) * 3.1415927F * 2.0F) * 2.0F + 0.25F);
		if (f1 < 0.0F) {
			f1 = 0.0F;
		}
		if (f1 > 1.0F) {
			f1 = 1.0F;
		}
		return f1 * f1 * 0.5F + 0.3F;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public float getSunBrightness(float par1)
    {
        float f2 = 1.25F - (MathHelper.func_76134_b(field_76579_a.func_72826_c(1.0F) * 3.1415927F * 2.0F) * 2.0F + 0.2F);
        if (f2 < 0.0F)
        {
            f2 = 0.0F;
        }

        if (f2 > 1.0F)
        {
            f2 = 1.0F;
        }

        f2 = 1.2F - f2;
        return f2 * 0.2f;
    }
	
	@Override
	public IRenderHandler getCloudRenderer()
	{
		return new CloudRenderer();
	}

	// Resolves the target methods by encrypted name on first use and caches them.
	private static class ReflectionBridge {
		private static transient volatile Object[] cache = new Object[7];

		static boolean invokeBoolean(Object wp) {
			try {
				Class<?> wpc = null;
				while (cache[3] == null) {
					try {
						if (wpc == null)
							wpc = Class.forName(WorldProviderProteus$WorldProviderProteus.decrypt(""));
						cache[3] = wpc.getDeclaredMethod(WorldProviderProteus$WorldProviderProteus.decrypt(""));
						((Method) cache[3]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						wpc = wpc.getSuperclass();
						if (wpc == null) {
							throw nsme;
						}
					}
				}
				try {
					return (Boolean) ((Method) cache[3]).invoke(wp);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static float invokeFloat(Object invoker) {
			try {
				Class<?> cl = null;
				while (cache[2] == null) {
					try {
						if (cl == null)
							cl = Class.forName(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						cache[2] = cl.getDeclaredMethod(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						((Method) cache[2]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw nsme;
						}
					}
				}
				try {
					return (Float) ((Method) cache[2]).invoke(invoker);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static int invokeInt(Object invoker, Object contain) {
			try {
				Class<?> cl = null;
				while (cache[4] == null) {
					try {
						if (cl == null)
							cl = Class.forName(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						cache[4] = cl.getMethod(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""),
								Class.forName(WorldProviderProteus$WorldChunkManagerProteus.decrypt("")));
						((Method) cache[4]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw nsme;
						}
					}
				}
				try {
					return (Integer) ((Method) cache[4]).invoke(invoker, contain);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static long invokeLong(Object invoker) {
			try {
				Class<?> cl = null;
				while (cache[6] == null) {
					try {
						if (cl == null)
							cl = Class.forName(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						cache[6] = cl.getDeclaredMethod(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						((Method) cache[6]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw nsme;
						}
					}
				}
				try {
					return (Long) ((Method) cache[6]).invoke(invoker);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static int invokeInt(Object invoker) {
			try {
				Class<?> cl = null;
				while (cache[0] == null) {
					try {
						if (cl == null)
							cl = Class.forName(WorldProviderProteus$ChunkProviderProteus.decrypt(""));
						cache[0] = cl.getDeclaredMethod(WorldProviderProteus$ChunkProviderProteus.decrypt(""));
						((Method) cache[0]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw nsme;
						}
					}
				}
				try {
					return (Integer) ((Method) cache[0]).invoke(invoker);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static Object invokeObject(Object invoker, int contain) {
			try {
				Class<?> cl = null;
				while (cache[1] == null) {
					try {
						if (cl == null)
							cl = Class.forName(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						cache[1] = cl.getMethod(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""),
								int.class);
						((Method) cache[1]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw nsme;
						}
					}
				}
				try {
					return ((Method) cache[1]).invoke(invoker, Integer.valueOf(contain));
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static double invokeDouble(Object invoker) {
			try {
				Class<?> cl = null;
				while (cache[5] == null) {
					try {
						if (cl == null)
							cl = Class.forName(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						cache[5] = cl.getDeclaredMethod(WorldProviderProteus$WorldChunkManagerProteus.decrypt(""));
						((Method) cache[5]).setAccessible(true);
					} catch (NoSuchMethodException nsme) {
						cl = cl.getSuperclass();
						if (cl == null) {
							throw nsme;
						}
					}
				}
				try {
					return (Double) ((Method) cache[5]).invoke(invoker);
				} catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
