/*
 * Uses GSMapGenTunnelCaves unchanged under a Barnarda F name.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.world.gen;

import zaldarex.SolarSystem.core.world.gen.GSMapGenTunnelCaves;

public class MapGenCavesBarnardaF extends GSMapGenTunnelCaves
{
}
