package zaldarex.SolarSystem.moons.phobos.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;

/**
 * Cave generator built on GSMapGenCaves, using Phobos' body block.
 */
public class MapGenCavesPhobos extends GSMapGenCaves
{
	public MapGenCavesPhobos()
	{
		super(GSBlocks.PhobosBlocks);
	}
}
