package zaldarex.SolarSystem.planets.ceres.tile;

import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;
import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlockT4TreasureChest;

/** The dungeon's treasure chest: locked until a key of its tier is used on it; it then opens like a chest. */
public class TileEntityCeresTreasureChest extends GSTileEntityTreasureChest<TileEntityCeresTreasureChest>
{
	/**
	 * No-argument constructor for when the tile is recreated from saved data. Defaults to tier 4.
	 */
	public TileEntityCeresTreasureChest()
	{
		this(4);
	}

	public TileEntityCeresTreasureChest(int tier)
	{
		// Passes the block class and this class to the generic base.
		super(tier, CeresBlockT4TreasureChest.class, TileEntityCeresTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecoder.decrypt(hidden);
	}
}
