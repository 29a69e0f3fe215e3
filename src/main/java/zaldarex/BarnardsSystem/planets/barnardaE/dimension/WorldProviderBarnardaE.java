/*
 * Links Barnarda E's celestial body to its chunk provider and chunk manager classes. It returns
 * fixed environment values and reads no world state.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.dimension;

import zaldarex.BarnardsSystem.BarnardsPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderExtrasolarGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderBarnardaE extends WorldProviderExtrasolarGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return BarnardsPlanets.barnardaE;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderBarnardaE.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerBarnardaE.class;
	}

	@Override
	public float getGravity()
	{
		// Constant, with no change by position or time.
		return 0.05F;
	}

	@Override
	public float getThermalLevelModifier()
	{
		return -1.0F;
	}

	@Override
	public float getWindLevel()
	{
		return 0.0F;
	}

	@Override
	public long getDayLength()
	{
		// 48000 ticks, twice the vanilla 24000-tick day.
		return 48000L;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// Multiplier of 0.4 applied to solar energy on this body.
		return 0.4D;
	}

	@Override
	public int AtmosphericPressure()
	{
		// Zero pressure, together with the solar radiation flag set below.
		return 0;
	}

	@Override
	public boolean SolarRadiation()
	{
		return true;
	}
}
