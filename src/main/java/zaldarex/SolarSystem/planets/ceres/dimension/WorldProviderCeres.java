/*
 * Describes the Ceres dimension. It ties the dimension to SolarSystemPlanets.planetCeres and names
 * ChunkProviderCeres and WorldChunkManagerCeres as its terrain and biome classes. It sets the
 * solar energy multiplier to 0.9 and leaves fog and sky colour to WorldProviderSpaceGS.
 */
package zaldarex.SolarSystem.planets.ceres.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderCeres extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.planetCeres;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderCeres.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerCeres.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 0.9 is the highest solar multiplier in this group; Titan uses 0.2.
		return 0.9D;
	}
}
