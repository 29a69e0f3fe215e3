/*
 * Describes a Galacticraft space dimension: its physical values come from BodiesInfo collections
 * at the index of this provider's celestial body, while the rest are fixed numbers or follow
 * ConfigManagerCore settings. The spawn methods, useParachute and onSpaceDimensionChanged share
 * the disableLander switch: with it off, players arrive at height 900 and get landing balloons;
 * with it on, they arrive at 250, useParachute is true and a para chest spawns near them. Sky and
 * fog colours both scale with getStarBrightness.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ACentauriSystem.ACentauriPlanets;
import zaldarex.SolarSystem.core.api.IAdvancedSpace;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;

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

public class WorldProviderACentauri extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
{
	/**
	 * Resolved once when the provider is created; getCelestialBody returns a static body, so every
	 * getter below reads the same position in each BodiesInfo collection.
	 */
	int indexBody = BodiesInfo.bodies.indexOf(this.getCelestialBody());
	
	public float getGravity()
    {
        // The cast unboxes the stored value, so the entry must be a Float, and a null entry throws
        // NullPointerException.
        return (float) BodiesInfo.gravityPlanet.get(indexBody);
    }

    @Override
    public float getThermalLevelModifier()
    {
        // The stored value is unboxed as an int and widened to float, so the thermal level is
        // always a whole number.
        return (int) BodiesInfo.tempPlanet.get(indexBody);
    }
    
    @Override
    public float getWindLevel()
    {
        return (float) BodiesInfo.windPlanet.get(indexBody);
    }
    
    @Override
    public long getDayLength()
    {
        return (long) BodiesInfo.dayPlanet.get(indexBody);
    }
    
    
    @Override
    public boolean hasBreathableAtmosphere()
    {
        return (boolean) BodiesInfo.breathablePlanet.get(indexBody);
    }

    @Override
    public int AtmosphericPressure()
    {
        return (int) BodiesInfo.pressurePlanet.get(indexBody);
    }
    
    @Override
    public boolean SolarRadiation()
    {
        return (boolean) BodiesInfo.solarPlanet.get(indexBody);
    }
    
	@Override
    public boolean canSpaceshipTierPass(int tier)
    {
        // Tiers at or above the body's requirement pass; with a requirement of 3, tiers 3 and up
        // may enter.
        return tier >= ACentauriPlanets.centauriBb.getTierRequirement();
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
        return ACentauriPlanets.centauriBb;
    }

    @Override
    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderACentauri.class;
    }

    @Override
    public Vector3 getFogColor()
    {
        // getStarBrightness returns 0.3 to 0.8, so f runs from 0.2 down to -0.3; at 0.3 the red
        // part is 224/255 * 0.2, about 0.18.
        final float f = 0.5F - this.getStarBrightness(1.5F);
        return new Vector3(224F / 255F * f, 164F / 255F * f, 92F / 255F * f);
    }

    @Override
    public Vector3 getSkyColor()
    {
        // multiplier runs from 0.1 down to -0.4 over the same brightness range.
        final float multiplier = 0.4F - this.getStarBrightness(10.5F);
        return new Vector3(225F / 255F * multiplier, 185F / 255F * multiplier, 135F / 255F * multiplier);
    }

    @Override
    public boolean func_76561_g()
    {
        return true;
    }

    @Override
    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerACentauri.class;
    }

    @Override
    public boolean hasSunset()
    {
        return false;
    }

    @Override
    public boolean shouldForceRespawn()
    {
        // Inverts the config flag, so a config that forces overworld respawn turns off respawning
        // in this dimension.
        return !ConfigManagerCore.forceOverworldRespawn;
    }

    @Override
    public double getSolarEnergyMultiplier()
    {
        return 1.5D;
    }

    @Override
    public double getYCoordinateToTeleport()
    {
        return 1200.0D;
    }
    
    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {
        // Keeps the entity's horizontal position and only chooses the height: 250 with the lander
        // disabled, 900 otherwise.
        double spawnY = ConfigManagerCore.disableLander ? 250.0D : 900.0D;
        return new Vector3(entity.field_70165_t, spawnY, entity.field_70161_v);
    }

    @Override
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
        // Only the parachute path gets a chest; with the lander enabled this returns null.
        if (ConfigManagerCore.disableLander)
        {
            final double maxSpread = 5.0D;
            // Each offset lies in [-5, 5), so the chest lands within five blocks of the player on
            // both axes, at height 220.
            double spawnX = (rand.nextDouble() * 2.0D - 1.0D) * maxSpread;
            double spawnY = 220.0D;
            double spawnZ = (rand.nextDouble() * 2.0D - 1.0D) * maxSpread;

            return new Vector3(player.field_70165_t + spawnX, spawnY, player.field_70161_v + spawnZ);
        }
        return null;
    }

    @Override
    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
    {
        // Returns null for a null player; otherwise spawns above the coordinates recorded in the
        // player's stats, at the same heights as getEntitySpawnLocation.
        if (player != null)
        {
            GCPlayerStats playerStats = GCPlayerStats.get(player);

            double spawnX = playerStats.coordsTeleportedFromX;
            double spawnY = ConfigManagerCore.disableLander ? 250.0D : 900.0D;
            double spawnZ = playerStats.coordsTeleportedFromZ;

            return new Vector3(spawnX, spawnY, spawnZ);
        }
        return null;
    }

    @Override
    public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket)
    {
        // The cooldown check stops repeated calls from spawning more balloons; setting it to 10
        // below blocks later calls while it stays above zero.
        if (!ridingAutoRocket && player != null && GCPlayerStats.get(player).teleportCooldown <= 0)
        {
            if (player.field_71075_bZ.field_75100_b)
            {
                player.field_71075_bZ.field_75100_b = false;
            }

            // Balloons are created only when field_72995_K is false and the lander is enabled,
            // matching useParachute being false.
            if (!world.field_72995_K && !ConfigManagerCore.disableLander)
            {
                EntityLandingBalloons balloons = new EntityLandingBalloons(player);
                world.func_72838_d(balloons);
            }

            GCPlayerStats.get(player).teleportCooldown = 10;
        }
    }
    
    @Override
    public boolean useParachute()
    {
        return ConfigManagerCore.disableLander;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public float getStarBrightness(float par1)
    {
        // f1 = 1 - (2x + 0.25), where x is the value returned by func_76134_b; after clamping to
        // 0..1 the result f1 * f1 * 0.5 + 0.3 lies between 0.3 and 0.8, so x = 0.5 gives f1 =
        // -0.25, clamped to 0, returning 0.3.
        float f1 = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(par1) * (float)Math.PI * 2.0F) * 2.0F + 0.25F);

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
    
    @Override
    public void setupAdventureSpawn(EntityPlayerMP player) {}
    
    @Override
    public IRenderHandler getCloudRenderer()
    {
        // Creates a new CloudRenderer on every call.
        return new CloudRenderer();
    }
}
