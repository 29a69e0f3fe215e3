package zaldarex.SolarSystem.moons.europa.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockBodyBlocks;

/**
 * Metadata 0: surface, 1: the layer under it (ChunkProviderEuropa, BiomeGenEuropa). Europa's stone is water.
 */
public class EuropaBlocks extends GSBlockBodyBlocks
{
	/**
	 * The index is the metadata. Meta 0 also hosts BiomeDecoratorEuropaOre's surface geysers.
	 */
	public static String[] metadata = {
			EuropaBlockStrings.decrypt(""),
			EuropaBlockStrings.decrypt("")};

	public EuropaBlocks()
	{
		super(metadata.length, 2.0F, 1);
	}

	@Override
	protected String decode(String hidden)
	{
		return EuropaBlockStrings.decrypt(hidden);
	}
}
