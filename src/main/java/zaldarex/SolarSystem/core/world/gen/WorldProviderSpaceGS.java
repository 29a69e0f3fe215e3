/*
 * Each body value is looked up through getBodyIndex, which finds the subclass's celestial body in
 * BodiesInfo.bodies and reads that same position from the per-property lists. The body must
 * therefore be in that list, and every property list needs an entry at its index. The other
 * getters are defaults shared by subclasses. On arrival, spawn height and the parachute chest
 * depend on ConfigManagerCore.disableLander, and onSpaceDimensionChanged can add landing balloons
 * for the player.
 */
package zaldarex.SolarSystem.core.world.gen;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.api.IAdvancedSpace;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;

import java.util.Random;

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

/**
 * A body's world: its gravity, temperature, wind, day length, air, pressure and radiation are the
 * body's entries in BodiesInfo; players land on it in landing balloons (or by parachute when the
 * lander is off), and only rockets of the body's tier or higher get there.
 */
public abstract class WorldProviderSpaceGS extends WorldProviderSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
{
	private int getBodyIndex()
	{
		// The index is searched for again on every call, not stored.
		return BodiesInfo.bodies.indexOf(this.getCelestialBody());
	}

	@Override
	public float getGravity()
	{
		return BodiesInfo.gravityPlanet.get(this.getBodyIndex());
	}

	@Override
	public float getThermalLevelModifier()
	{
		return BodiesInfo.tempPlanet.get(this.getBodyIndex());
	}

	@Override
	public float getWindLevel()
	{
		return BodiesInfo.windPlanet.get(this.getBodyIndex());
	}

	@Override
	public long getDayLength()
	{
		return BodiesInfo.dayPlanet.get(this.getBodyIndex());
	}

	@Override
	public boolean hasBreathableAtmosphere()
	{
		return BodiesInfo.breathablePlanet.get(this.getBodyIndex());
	}

	@Override
	public int AtmosphericPressure()
	{
		return BodiesInfo.pressurePlanet.get(this.getBodyIndex());
	}

	@Override
	public boolean SolarRadiation()
	{
		return BodiesInfo.solarPlanet.get(this.getBodyIndex());
	}

	@Override
	public boolean canSpaceshipTierPass(int tier)
	{
		// A rocket whose tier equals the body's requirement passes; with a requirement of 3, tiers
		// 3 and up are admitted.
		return tier >= this.getCelestialBody().getTierRequirement();
	}

	@Override
	public double getHorizon()
	{
		// These fixed values hold for every body unless a subclass overrides them;
		// WorldProviderDeimos and WorldProviderEnceladus replace only the solar multiplier.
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
		// Any positive pressure gives 1.0; zero or less gives the largest float.
		return this.AtmosphericPressure() > 0 ? 1.0F : Float.MAX_VALUE;
	}

	@Override
	public boolean canRainOrSnow()
	{
		return false;
	}

	@Override
	public Vector3 getFogColor()
	{
		return new Vector3(0.0D, 0.0D, 0.0D);
	}

	@Override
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
	public boolean hasSunset()
	{
		return false;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 1.0D;
	}

	@Override
	public double getYCoordinateToTeleport()
	{
		return 800.0D;
	}

	@Override
	public boolean useParachute()
	{
		return ConfigManagerCore.disableLander;
	}

	@Override
	public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
	{
		// The player keeps the x and z they left from; only the height is chosen, 250 for a
		// parachute landing or 900 with the lander. A null player gives null.
		if (player != null)
		{
			GCPlayerStats stats = GCPlayerStats.get(player);
			return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250.0D : 900.0D, stats.coordsTeleportedFromZ);
		}
		return null;
	}

	@Override
	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
	{
		return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250.0D : 900.0D, entity.field_70161_v);
	}

	@Override
	public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
	{
		if (ConfigManagerCore.disableLander)
		{
			// The chest falls within 5 blocks of the player on each horizontal axis, at y 220,
			// below the 250 parachute spawn height.
			return new Vector3(player.field_70165_t + (rand.nextDouble() * 2.0D - 1.0D) * 5.0D, 220.0D, player.field_70161_v + (rand.nextDouble() * 2.0D - 1.0D) * 5.0D);
		}
		return null;
	}

	@Override
	public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket)
	{
		// This runs only for a player not riding an automated rocket whose teleport cooldown has
		// run out. Setting the cooldown to 10 at the end means a repeat call made before it falls
		// back to zero does nothing.
		if (!ridingAutoRocket && player != null && GCPlayerStats.get(player).teleportCooldown <= 0)
		{
			if (player.field_71075_bZ.field_75100_b)
			{
				player.field_71075_bZ.field_75100_b = false;
			}
			// Balloons are added only when world.field_72995_K is false and the lander is enabled.
			if (!world.field_72995_K && !ConfigManagerCore.disableLander)
			{
				EntityLandingBalloons balloons = new EntityLandingBalloons(player);
				world.func_72838_d(balloons);
			}
			GCPlayerStats.get(player).teleportCooldown = 10;
		}
	}

	@Override
	public void setupAdventureSpawn(EntityPlayerMP player)
	{
	}

	@SideOnly(Side.CLIENT)
	@Override
	public float getStarBrightness(float partialTicks)
	{
		float brightness = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * (float) Math.PI * 2.0F) * 2.0F + 0.25F);
		brightness = Math.max(0.0F, Math.min(1.0F, brightness));
		// After the clamp, b lies in 0..1, so stars range from 0.3 (b = 0) to 0.8 (b = 1).
		return brightness * brightness * 0.5F + 0.3F;
	}
}
