package zaldarex.BarnardsSystem.planets.barnardaE.dimension;

import zaldarex.SolarSystem.core.world.gen.WorldChunkManagerSpaceGS;

public class WorldChunkManagerBarnardaE extends WorldChunkManagerSpaceGS
{
}
