/*
 * One metadata value is registered for each entry of the static metadata array, four in all, and
 * the base class gets that count with 3.0 and 2. isValueable marks only metadata 2 as a detectable
 * resource.
 */
package zaldarex.SolarSystem.moons.enceladus.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockBodyBlocks;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;

/**
 * Metadata 0: surface (BiomeGenEnceladusWater), 1: stone, 2: ore, dropped as itself and smelted into an ingot
 * (CraftingRecipesEnceladus), 3: dungeon bricks.
 */
public class EnceladusBlocks extends GSBlockBodyBlocks implements IDetectableResource
{
	public static String[] metadata = {
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt("")};

	public EnceladusBlocks()
	{
		super(metadata.length, 3.0F, 2);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecoder.decrypt(hidden);
	}

	@Override
	public boolean isValueable(int meta)
	{
		return meta == 2;
	}
}
