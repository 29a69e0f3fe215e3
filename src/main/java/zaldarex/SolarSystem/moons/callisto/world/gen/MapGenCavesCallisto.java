/*
 * GSMapGenCaves is bound to GSBlocks.CallistoBlocks, so it can be built without arguments.
 */
package zaldarex.SolarSystem.moons.callisto.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;

public class MapGenCavesCallisto extends GSMapGenCaves
{
	public MapGenCavesCallisto()
	{
		super(GSBlocks.CallistoBlocks);
	}
}
