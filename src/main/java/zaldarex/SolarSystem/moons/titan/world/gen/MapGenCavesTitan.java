/*
 * Cave carver for Titan: GSMapGenCaves set up with GSBlocks.TitanBlocks, with no other change.
 */
package zaldarex.SolarSystem.moons.titan.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;

public class MapGenCavesTitan extends GSMapGenCaves
{
	public MapGenCavesTitan()
	{
		super(GSBlocks.TitanBlocks);
	}
}
