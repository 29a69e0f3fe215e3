/*
 * Ties the Mercury dimension to its celestial body and names the chunk-provider and chunk-manager
 * classes.
 */
package zaldarex.SolarSystem.planets.mercury.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderMercury extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.planetMercury;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderMercury.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerMercury.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 2.0, the largest solar multiplier of the shown providers: twenty times Haumea's 0.1.
		return 2.0D;
	}
}
