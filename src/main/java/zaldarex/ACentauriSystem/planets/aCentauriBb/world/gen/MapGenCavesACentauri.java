/*
 * Uses GSMapGenTunnelCaves unchanged; all cave carving comes from that base class.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen;

import zaldarex.SolarSystem.core.world.gen.GSMapGenTunnelCaves;

public class MapGenCavesACentauri extends GSMapGenTunnelCaves
{
}
