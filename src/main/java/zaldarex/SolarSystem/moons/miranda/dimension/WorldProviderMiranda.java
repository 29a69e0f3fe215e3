/*
 * Ties the Miranda dimension together. It names Miranda's celestial body and the chunk provider
 * and chunk manager classes to build, and it scales solar energy by 0.3. Classes are returned, not
 * instances, so ChunkProviderMiranda and WorldChunkManagerMiranda are created elsewhere from them.
 */
package zaldarex.SolarSystem.moons.miranda.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderMiranda extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.mirandaUranus;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderMiranda.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerMiranda.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.3D;
	}
}
