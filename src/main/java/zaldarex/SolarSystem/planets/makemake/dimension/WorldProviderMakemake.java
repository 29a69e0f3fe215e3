/*
 * Ties the Makemake dimension to its celestial body and names the chunk-provider and chunk-manager
 * classes, returning classes rather than instances.
 */
package zaldarex.SolarSystem.planets.makemake.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderMakemake extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.planetMakemake;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderMakemake.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerMakemake.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 0.1, the same as Haumea.
		return 0.1D;
	}
}
