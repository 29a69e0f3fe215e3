/*
 * Deimos is tied to WorldProviderSpaceGS: getCelestialBody names SolarSystemPlanets.deimosMars,
 * whose BodiesInfo index supplies the gravity, temperature and other body values. The world is
 * built from ChunkProviderDeimos and WorldChunkManagerDeimos, and solar energy is 0.8 instead of
 * the default 1.
 */
package zaldarex.SolarSystem.moons.deimos.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderDeimos extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.deimosMars;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderDeimos.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerDeimos.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.8D;
	}
}
