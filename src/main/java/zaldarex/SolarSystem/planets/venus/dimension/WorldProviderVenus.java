/*
 * Configures the Venus dimension. It ties the dimension to SolarSystemPlanets.planetVenus, names
 * its chunk provider and chunk manager classes, and sets fixed values for solar output and for fog
 * and sky colour.
 */
package zaldarex.SolarSystem.planets.venus.dimension;

import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderVenus extends WorldProviderSpaceGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemPlanets.planetVenus;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderVenus.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerVenus.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// Solar multiplier below 1.0, that is 80 percent of the base value.
		return 0.8D;
	}

	@Override
	public Vector3 getFogColor()
	{
		// Colours are RGB components from 0 to 1; the fog is a darker, browner shade than the sky.
		return new Vector3(0.6D, 0.5D, 0.2D);
	}

	@Override
	public Vector3 getSkyColor()
	{
		return new Vector3(0.8D, 0.65D, 0.3D);
	}

	@Override
	public boolean func_76561_g()
	{
		return true;
	}
}
