/*
 * Titan's block with three metadata variants named by MethaneStringsB.decode. The constructor
 * gives GSBlockBodyBlocks the variant count, 3.0F and 2.
 */
package zaldarex.SolarSystem.moons.titan.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockBodyBlocks;

/**
 * Metadata 0: surface, 1: the layer under it, 2: stone (ChunkProviderTitan).
 */
public class TitanBlocks extends GSBlockBodyBlocks
{
	/**
	 * The array length is the constructor's first argument, so adding a name here adds a variant;
	 * order follows the metadata numbers.
	 */
	public static String[] metadata = {
			MethaneStringsB.decode(""),
			MethaneStringsB.decode(""),
			MethaneStringsB.decode("")};

	public TitanBlocks()
	{
		super(metadata.length, 3.0F, 2);
	}

	@Override
	protected String decode(String hidden)
	{
		return MethaneStringsB.decode(hidden);
	}
}
