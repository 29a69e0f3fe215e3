package zaldarex.SolarSystem.moons.io.tile;

import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;
import zaldarex.SolarSystem.moons.io.blocks.IOBlockT5TreasureChest;

/** The dungeon's treasure chest: locked until a key of its tier is used on it; it then opens like a chest. */
public class TileEntityIOTreasureChest extends GSTileEntityTreasureChest<TileEntityIOTreasureChest>
{
	public TileEntityIOTreasureChest()
	{
		// IOBlockT5TreasureChest creates chests with no arguments; this defaults them to tier 5,
		// the tier of the key the boss drops.
		this(5);
	}

	public TileEntityIOTreasureChest(int tier)
	{
		super(tier, IOBlockT5TreasureChest.class, TileEntityIOTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return TreasureChestStringCipher.decrypt(hidden);
	}
}
