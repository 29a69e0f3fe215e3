package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

import zaldarex.SolarSystem.core.world.gen.WorldChunkManagerSpaceGS;

public class WorldChunkManagerACentauri extends WorldChunkManagerSpaceGS
{
}
