/*
 * Cave carver for Venus that passes VenusBlocks to the base GSMapGenCaves.
 */
package zaldarex.SolarSystem.planets.venus.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;

public class MapGenCavesVenus extends GSMapGenCaves
{
	public MapGenCavesVenus()
	{
		super(GSBlocks.VenusBlocks);
	}
}
