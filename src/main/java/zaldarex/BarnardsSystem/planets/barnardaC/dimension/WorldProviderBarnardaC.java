/*
 * Describes the Barnarda C dimension. It links the world to BarnardsPlanets.barnardaC, names
 * ChunkProviderBarnardaC and WorldChunkManagerBarnardaC as the classes to use, and returns fixed
 * values for gravity, temperature, wind, day length, fog and sky colours, solar energy, pressure
 * and radiation.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.dimension;

import zaldarex.BarnardsSystem.BarnardsPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderExtrasolarGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderBarnardaC extends WorldProviderExtrasolarGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		// Reads the static field, which is null until BarnardsPlanets.init has run.
		return BarnardsPlanets.barnardaC;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		// Only the class is returned here; whatever code uses this provider creates the instance.
		return ChunkProviderBarnardaC.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerBarnardaC.class;
	}

	@Override
	public float getGravity()
	{
		return 0.03F;
	}

	@Override
	public float getThermalLevelModifier()
	{
		return 0.5F;
	}

	@Override
	public float getWindLevel()
	{
		return 1.0F;
	}

	@Override
	public long getDayLength()
	{
		return 36000L;
	}

	@Override
	public Vector3 getFogColor()
	{
		return new Vector3(0.55D, 0.45D, 0.35D);
	}

	@Override
	public Vector3 getSkyColor()
	{
		return new Vector3(0.65D, 0.45D, 0.3D);
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 0.6D;
	}

	@Override
	public int AtmosphericPressure()
	{
		return 1;
	}

	@Override
	public boolean SolarRadiation()
	{
		return false;
	}
}
