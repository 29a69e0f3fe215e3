/*
 * Describes the Titan dimension. It ties the dimension to SolarSystemPlanets.titanSaturn and names
 * ChunkProviderTitan and WorldChunkManagerTitan as its terrain and biome classes. It sets solar
 * energy to 0.2 and gives fog and sky the same orange colour.
 */
package zaldarex.SolarSystem.moons.titan.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderTitan extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.titanSaturn;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderTitan.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerTitan.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// Solar energy multiplier of 0.2, against 0.9 for Ceres.
		return 0.2D;
	}

	@Override
	public Vector3 getFogColor()
	{
		// Red, green and blue in the range 0 to 1; getSkyColor returns the same three values, so
		// fog and sky match.
		return new Vector3(0.8D, 0.55D, 0.2D);
	}

	@Override
	public Vector3 getSkyColor()
	{
		return new Vector3(0.8D, 0.55D, 0.2D);
	}

	@Override
	public boolean func_76561_g()
	{
		return true;
	}
}
