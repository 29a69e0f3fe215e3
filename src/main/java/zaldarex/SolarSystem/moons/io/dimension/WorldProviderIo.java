/*
 * Describes the Io dimension to Galacticraft. It gives the celestial body, the chunk provider and
 * biome manager as classes rather than instances, and a solar energy multiplier.
 */
package zaldarex.SolarSystem.moons.io.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderIo extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.ioJupiter;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderIo.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerIo.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 0.7 scales solar output against the baseline of 1.0, the same as Europa.
		return 0.7D;
	}
}
