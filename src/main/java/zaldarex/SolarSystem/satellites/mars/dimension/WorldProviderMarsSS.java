/*
 * Binds the Mars station dimension to SolarSystemPlanets.marsSpaceStation and to the
 * ChunkProviderMarsSS generator. All other behaviour comes from WorldProviderSpaceStationGS.
 */
package zaldarex.SolarSystem.satellites.mars.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceStationGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.chunk.IChunkProvider;

/** The space station over Mars. */
public class WorldProviderMarsSS extends WorldProviderSpaceStationGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.marsSpaceStation;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderMarsSS.class;
	}
}
