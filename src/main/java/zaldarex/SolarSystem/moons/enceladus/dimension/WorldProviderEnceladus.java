/*
 * Enceladus is tied to WorldProviderSpaceGS: getCelestialBody names
 * SolarSystemPlanets.enceladusSaturn, whose BodiesInfo index supplies the gravity, temperature and
 * other body values. The world is built from ChunkProviderEnceladus and
 * WorldChunkManagerEnceladus, and solar energy is 0.4 instead of the default 1.
 */
package zaldarex.SolarSystem.moons.enceladus.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderEnceladus extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.enceladusSaturn;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderEnceladus.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerEnceladus.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.4D;
	}
}
