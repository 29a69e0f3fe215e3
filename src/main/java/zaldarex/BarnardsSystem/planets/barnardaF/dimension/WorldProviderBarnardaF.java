/*
 * Links Barnarda F's celestial body to its chunk provider and chunk manager classes, and fixes its
 * environment values as constants.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.dimension;

import zaldarex.BarnardsSystem.BarnardsPlanets;
import zaldarex.SolarSystem.core.world.gen.WorldProviderExtrasolarGS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderBarnardaF extends WorldProviderExtrasolarGS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return BarnardsPlanets.barnardaF;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderBarnardaF.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerBarnardaF.class;
	}

	@Override
	public float getGravity()
	{
		// 0.055F, slightly above Barnarda E's 0.05F.
		return 0.055F;
	}

	@Override
	public float getThermalLevelModifier()
	{
		// -2.0F, lower than Barnarda E's -1.0F.
		return -2.0F;
	}

	@Override
	public float getWindLevel()
	{
		return 0.0F;
	}

	@Override
	public long getDayLength()
	{
		// 60000 ticks, 2.5 times the vanilla 24000-tick day.
		return 60000L;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// 0.3, below Barnarda E's 0.4.
		return 0.3D;
	}

	@Override
	public int AtmosphericPressure()
	{
		// Zero pressure with solar radiation on, as on Barnarda E.
		return 0;
	}

	@Override
	public boolean SolarRadiation()
	{
		return true;
	}
}
