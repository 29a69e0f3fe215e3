/*
 * Defines the Ganymede dimension on top of Galacticraft's space world provider. It returns fixed
 * physical values, a black sky and fog, no rain, and the chunk and biome manager classes to
 * generate with. Arrival works in one of two modes chosen by ConfigManagerCore.disableLander. When
 * it is set, players arrive at height 250 by parachute and a supply chest may drop at 220 near
 * them. Otherwise they start at 900 and onSpaceDimensionChanged spawns landing balloons. The
 * client-only methods compute star and sun brightness from the world's celestial angle and time of
 * day.
 */
package zaldarex.SolarSystem.moons.ganymede.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.api.IAdvancedSpace;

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

public class WorldProviderGanymede extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
{
    @Override
    public boolean canSpaceshipTierPass(int tier) {
        // A rocket can reach this body when its tier is equal to or above the tier requirement of
        // the Ganymede body.
        return tier >= SolarSystemPlanets.ganymedeJupiter.getTierRequirement();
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
        return 0.8D;
    }

    @Override
    public float getGravity() {
        return 0.058F;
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
    public float getThermalLevelModifier() {
        return -2.0F;
    }

    @Override
    public float getWindLevel() {
        return 0.0F;
    }
    
    @Override
    public boolean canRainOrSnow(){
    	return false;
    }

    @Override
    public CelestialBody getCelestialBody() {
        return SolarSystemPlanets.ganymedeJupiter;
    }

	@Override
	public long getDayLength(){
		return 24000L;
	}
	
    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderGanymede.class;
    }

    @Override
    public boolean hasBreathableAtmosphere() {
        return false;
    }

    @Override
    public Vector3 getFogColor() {
        return new Vector3(0.0D, 0.0D, 0.0D);
    }

    @Override
    public Vector3 getSkyColor() {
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
        return WorldChunkManagerGanymede.class;
    }

    @Override
    public boolean hasSunset() {
        return false;
    }

    @Override
    public boolean shouldForceRespawn()
    {
        // Returns true when the forceOverworldRespawn setting is off, and false when it is on.
        return !ConfigManagerCore.forceOverworldRespawn;
    }

    @Override
    public double getSolarEnergyMultiplier() {
        return 0.7d;
    }
    
    @Override
    public double getYCoordinateToTeleport()
    {
        return 800.0D;
    }

    @Override
	public int AtmosphericPressure() {
		
		return 0;
	}

	@Override
	public boolean SolarRadiation() {
		
		return false;
	}
	
    @Override
    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {
        // Keeps the entity's field_70165_t and field_70161_v coordinates. The height is 250 in
        // parachute mode and 900 when landing balloons are used.
        return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900, entity.field_70161_v);
    }
    
    @Override
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
        // In balloon mode there is no drop position, so the method returns null.
        if (ConfigManagerCore.disableLander)
        {
            // Random offset of up to 5 blocks around the player on each axis
            double randomPX = (rand.nextDouble() * 2.0D - 1.0D) * 5D;
            // For example, a nextDouble of 0.75 gives (1.5 - 1) * 5 = 2.5 blocks; the offset
            // always stays in [-5, 5).
            double randomPZ = (rand.nextDouble() * 2.0D - 1.0D) * 5.0D;
            // The chest appears at height 220, below the 250 that parachuting players start from.
            return new Vector3(player.field_70165_t + randomPX, 220, player.field_70161_v + randomPZ);
        }
        return null;
    }

    @Override
    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
    {
        if (player != null)
        {
            final GCPlayerStats stats = GCPlayerStats.get(player);
            // The player is placed above the x and z recorded when they teleported, not at their
            // current position. A null player gives null.
            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
        }

        return null;
    }

    @Override
    public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket)
    {
        if (!ridingAutoRocket && player != null)
        {
            // The block runs only while the cooldown is zero or below, and then sets it to 10.
            // Calls made while it stays above zero do nothing, so one arrival spawns only one set
            // of balloons.
            if (GCPlayerStats.get(player).teleportCooldown <= 0)
            {
                // The player's field_75100_b capability flag is cleared before landing.
                if(player.field_71075_bZ.field_75100_b) player.field_71075_bZ.field_75100_b = false;
                // Balloons are spawned only when the world's field_72995_K flag is false and the
                // lander is enabled.
                if (!world.field_72995_K && !ConfigManagerCore.disableLander)
                {
                    EntityLandingBalloons entityLandingBalloons = new EntityLandingBalloons(player);
                    world.func_72838_d(entityLandingBalloons);
                }
                GCPlayerStats.get(player).teleportCooldown = 10;
            }
        }
    }

    @Override
    public boolean useParachute()
    {
        // Parachute use follows the same setting that picks the 250 arrival height.
        return ConfigManagerCore.disableLander;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public float getStarBrightness(float partialTicks)
    {
        float celestialAngle = this.field_76579_a.func_72826_c(partialTicks);
        // If the MathHelper term is 1, brightness is 1 - 2.25 = -1.25 and clamps to 0. If the term
        // is -1, it is 2.75 and clamps to 1.
        float brightness = 1.0F - (MathHelper.func_76134_b(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.25F);

        if(brightness < 0.0F) 
        {
            brightness = 0.0F;
        }
        if(brightness > 1.0F) 
        {
            brightness = 1.0F;
        }
        
        // Squaring the clamped value and scaling it keeps the result between 0.3 and 0.8.
        return brightness * brightness * 0.5F + 0.3F;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public float getSunBrightness(final float partialTicks)
    {
        final float celestialAngle = this.field_76579_a.func_72826_c(1.0F);
        float brightness = 1.25F - (MathHelper.func_76134_b(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.2F);
        // The world time modulo the 24000-tick day gives the tick within the current day.
        final float worldTime = this.field_76579_a.func_72820_D() % this.getDayLength();

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        // Inverting the clamped value maps [0, 1] to [1.2, 0.2], so the sun grows brighter as the
        // earlier value falls.
        brightness = 1.2F - brightness;

        // The sun is dimmed during this part of the day
        if (worldTime > this.getDayLength() / 2 * 0.37 && worldTime < this.getDayLength() / 2 * 0.64)
        {
            // The day length divided by 2 is 12000 in long division, so the window runs strictly
            // between ticks 4440 and 7680. Inside it, brightness is cut to a tenth.
            brightness *= 0.1F;
        } else
        {
            brightness *= 1.0F;
        }

        return brightness;
    }

    @Override
    public IRenderHandler getCloudRenderer()
    {
        // Each call returns a new CloudRenderer.
        return new CloudRenderer();
    }

    @Override
    public void setupAdventureSpawn(EntityPlayerMP playerMP)
    {
        
    }

}
