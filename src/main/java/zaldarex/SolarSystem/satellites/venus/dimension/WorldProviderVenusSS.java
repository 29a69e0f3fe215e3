/*
 * Binds the Venus station dimension to SolarSystemPlanets.venusSpaceStation and to
 * ChunkProviderVenusSS, which builds the station at the origin. The rest comes from
 * WorldProviderSpaceStationGS.
 */
package zaldarex.SolarSystem.satellites.venus.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceStationGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.chunk.IChunkProvider;

/** The space station over Venus. */
public class WorldProviderVenusSS extends WorldProviderSpaceStationGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.venusSpaceStation;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderVenusSS.class;
	}
}
