/*
 * Ties the Haumea dimension to its celestial body and names the chunk-provider and chunk-manager
 * classes. The provider returns classes rather than instances, so the instances are built
 * elsewhere.
 */
package zaldarex.SolarSystem.planets.haumea.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderHaumea extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.planetHaumea;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderHaumea.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerHaumea.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 0.1, the same as Makemake; Kuiper gives 0.15 and Mercury 2.0.
		return 0.1D;
	}
}
