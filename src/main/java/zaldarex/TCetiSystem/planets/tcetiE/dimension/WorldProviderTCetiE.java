/*
 * Sets the Tau Ceti E dimension's parameters. Its body is TCetiPlanets.tcetiE, its generators are
 * ChunkProviderTCetiE and WorldChunkManagerTCetiE, and every other override returns a fixed value.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension;

import zaldarex.TCetiSystem.TCetiPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderExtrasolarGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderTCetiE extends WorldProviderExtrasolarGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return TCetiPlanets.tcetiE;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderTCetiE.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerTCetiE.class;
	}

	@Override
	public float getGravity()
	{
		return 0.02F;
	}

	@Override
	public float getThermalLevelModifier()
	{
		return 0.0F;
	}

	@Override
	public float getWindLevel()
	{
		return 2.0F;
	}

	@Override
	public long getDayLength()
	{
		// 30000 ticks, longer than the overworld's 24000-tick day.
		return 30000L;
	}

	@Override
	public Vector3 getFogColor()
	{
		// RGB components from 0 to 1; fog and sky are both blue-grey, with the sky the deeper
		// blue.
		return new Vector3(0.4D, 0.5D, 0.6D);
	}

	@Override
	public Vector3 getSkyColor()
	{
		return new Vector3(0.35D, 0.5D, 0.75D);
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.9D;
	}

	@Override
	public int AtmosphericPressure()
	{
		return 2;
	}

	@Override
	public boolean SolarRadiation()
	{
		return false;
	}
}
