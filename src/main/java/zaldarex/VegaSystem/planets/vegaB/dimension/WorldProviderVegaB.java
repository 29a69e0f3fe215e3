/*
 * Describes Vega B's dimension to the Galacticraft host. It ties the dimension to the
 * VegaPlanets.vegaB body, names ChunkProviderVegaB and WorldChunkManagerVegaB as the classes the
 * host builds for terrain and biomes, and fixes the environment values. Every override returns a
 * constant, so none of these values varies with time, position or world state.
 */
package zaldarex.VegaSystem.planets.vegaB.dimension;

import zaldarex.VegaSystem.VegaPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderExtrasolarGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderVegaB extends WorldProviderExtrasolarGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return VegaPlanets.vegaB;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderVegaB.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerVegaB.class;
	}

	@Override
	public float getGravity()
	{
		return 0.045F;
	}

	@Override
	public float getThermalLevelModifier()
	{
		return 4.0F;
	}

	@Override
	public float getWindLevel()
	{
		return 0.0F;
	}

	@Override
	public long getDayLength()
	{
		return 20000L;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 2.5D;
	}

	@Override
	public int AtmosphericPressure()
	{
		return 0;
	}

	@Override
	public boolean SolarRadiation()
	{
		return true;
	}
}
