/*
 * WorldProviderVegaB names this class as its chunk manager, and it inherits all behaviour from
 * WorldChunkManagerSpaceGS unchanged.
 */
package zaldarex.VegaSystem.planets.vegaB.dimension;

import zaldarex.SolarSystem.core.world.gen.WorldChunkManagerSpaceGS;

public class WorldChunkManagerVegaB extends WorldChunkManagerSpaceGS
{
}
