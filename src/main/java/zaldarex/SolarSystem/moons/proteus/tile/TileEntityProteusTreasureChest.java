package zaldarex.SolarSystem.moons.proteus.tile;

import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;
import zaldarex.SolarSystem.moons.proteus.blocks.ProteusBlockT7TreasureChest;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

/** The dungeon's treasure chest: locked until a key of its tier is used on it; it then opens like a chest. */
public class TileEntityProteusTreasureChest extends GSTileEntityTreasureChest<TileEntityProteusTreasureChest>
{
	public TileEntityProteusTreasureChest()
	{
		// The no-arg form, which ProteusBlockT7TreasureChest uses, defaults to tier 7.
		this(7);
	}

	public TileEntityProteusTreasureChest(int tier)
	{
		// Tier, block class and tile class are handed to the shared treasure chest base.
		super(tier, ProteusBlockT7TreasureChest.class, TileEntityProteusTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return ProteusStrings.decrypt(hidden);
	}
}
