package zaldarex.TCetiSystem.planets.tcetiE.world.gen;

import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

/**
 * Decorates the body's chunks; the body has no ores of its own, so nothing is placed.
 */
public class BiomeDecoratorTCetiEOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Empty, so the base decorator places nothing in these chunks.
	 */
	@Override
	protected void decorate()
	{
	}
}
