package zaldarex.SolarSystem.moons.enceladus.tile;

import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;
import zaldarex.SolarSystem.moons.enceladus.blocks.EnceladusBlockT6TreasureChest;

/** The dungeon's treasure chest: locked until a key of its tier is used on it; it then opens like a chest. */
public class TileEntityEnceladusTreasureChest extends GSTileEntityTreasureChest<TileEntityEnceladusTreasureChest>
{
	public TileEntityEnceladusTreasureChest()
	{
		// Tier 6 matches Tier6KeyChest and the tier the crystal boss passes to addBossLoot.
		this(6);
	}

	public TileEntityEnceladusTreasureChest(int tier)
	{
		super(tier, EnceladusBlockT6TreasureChest.class, TileEntityEnceladusTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecryptorB.decrypt(hidden);
	}
}
