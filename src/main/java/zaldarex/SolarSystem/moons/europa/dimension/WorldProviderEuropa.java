/*
 * Describes the Europa dimension to Galacticraft. It gives the celestial body, the chunk provider
 * and biome manager as classes rather than instances, and a solar energy multiplier.
 */
package zaldarex.SolarSystem.moons.europa.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderEuropa extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.europaJupiter;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderEuropa.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerEuropa.class;
	}

	/**
	 * 0.7 scales solar output against the baseline of 1.0; Io uses the same value.
	 */
	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.7D;
	}
}
