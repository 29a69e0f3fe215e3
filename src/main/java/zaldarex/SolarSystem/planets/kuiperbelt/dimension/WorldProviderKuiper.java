/*
 * Ties the Kuiper dimension to its celestial body and names the chunk-provider and chunk-manager
 * classes; it returns classes, not instances.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderKuiper extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.planetKuiper;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderKuiper.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerKuiper.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 0.15, a little above Haumea and Makemake (0.1) and far below Mercury (2.0).
		return 0.15D;
	}
}
