package zaldarex.SolarSystem.planets.pluto.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockBodyBlocks;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Strings;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;

/**
 * Metadata 0 and 1: the surfaces of the two biomes (BiomeGenPluto, BiomeGenPluto1), 2: ore, dropped as itself and
 * smelted into an ingot (CraftingRecipesPluto), 3: dungeon bricks, 4: the layer under the surface, 5: stone.
 */
public class PlutoBlocks extends GSBlockBodyBlocks implements IDetectableResource
{
	/**
	 * The order must follow the metadata numbers in the class comment; the length sets how many
	 * subtypes exist.
	 */
	public static String[] metadata = {
			Tier8Strings.decode(""),
			Tier8Strings.decode(""),
			Tier8Strings.decode(""),
			Tier8Strings.decode(""),
			Tier8Strings.decode(""),
			Tier8Strings.decode("")};

	public PlutoBlocks()
	{
		super(metadata.length, 3.0F, 2);
	}

	@Override
	protected String decode(String hidden)
	{
		return Tier8Strings.decode(hidden);
	}

	@Override
	public boolean isValueable(int meta)
	{
		// Only the ore at metadata 2 is detectable as a resource.
		return meta == 2;
	}
}
