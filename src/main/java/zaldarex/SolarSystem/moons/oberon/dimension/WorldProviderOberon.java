/*
 * Ties the Oberon dimension together. It names Oberon's celestial body and the classes
 * ChunkProviderOberon and WorldChunkManagerOberon, and it scales solar energy by 0.3, the same as
 * Miranda.
 */
package zaldarex.SolarSystem.moons.oberon.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderOberon extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.oberonUranus;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderOberon.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		// Unlike Miranda's manager, WorldChunkManagerOberon takes a World in its constructor,
		// because it seeds its layers from that world's seed.
		return WorldChunkManagerOberon.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.3D;
	}
}
