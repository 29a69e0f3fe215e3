/*
 * The cave generator for Oberon: the shared cave carver, bound to the Oberon block set.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;

public class MapGenCavesOberon extends GSMapGenCaves
{
	public MapGenCavesOberon()
	{
		super(GSBlocks.OberonBlocks);
	}
}
