package zaldarex.SolarSystem.moons.triton.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockBodyBlocks;
import zaldarex.SolarSystem.moons.triton.dimension.StringDecoder;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;

/**
 * Metadata 0: surface, 1: the layer under it, 2: stone, 3: ore, dropped as itself and smelted into an ingot
 * (CraftingRecipesTriton).
 */
public class TritonBlocks extends GSBlockBodyBlocks implements IDetectableResource
{
	/**
	 * Position in this array is the metadata value; meta 3 is the ore that isValueable and
	 * BiomeDecoratorTritonOre depend on.
	 */
	public static String[] metadata = {
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt("")};

	public TritonBlocks()
	{
		super(metadata.length, 3.0F, 2);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecoder.decrypt(hidden);
	}

	/**
	 * Only meta 3, the ore, counts as a valuable resource; every other metadata returns false.
	 */
	@Override
	public boolean isValueable(int meta)
	{
		return meta == 3;
	}
}
