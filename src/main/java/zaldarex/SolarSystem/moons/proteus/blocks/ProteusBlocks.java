/*
 * The Proteus block set. The metadata table's length, 4, is passed to the base together with 3.0
 * and 2, and decode routes the base's strings through ProteusStrings.
 */
package zaldarex.SolarSystem.moons.proteus.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockBodyBlocks;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

/**
 * Metadata 0: surface, 1: the layer under it, 2: stone, 3: dungeon bricks.
 */
public class ProteusBlocks extends GSBlockBodyBlocks
{
	/**
	 * The array length sets the variant count the constructor passes on, so a new variant needs an
	 * entry here.
	 */
	public static String[] metadata = {
			ProteusStrings.decrypt(""),
			ProteusStrings.decrypt(""),
			ProteusStrings.decrypt(""),
			ProteusStrings.decrypt("")};

	public ProteusBlocks()
	{
		super(metadata.length, 3.0F, 2);
	}

	@Override
	protected String decode(String hidden)
	{
		return ProteusStrings.decrypt(hidden);
	}
}
