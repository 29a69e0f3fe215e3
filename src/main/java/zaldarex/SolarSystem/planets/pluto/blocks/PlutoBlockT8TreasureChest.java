/*
 * Ties the generic treasure chest block to TileEntityPlutoTreasureChest. The lock state comes from
 * the chest's locked field, neighbours come from its adjacent-chest fields, and the render id
 * comes from ClientProxy. New tile entities are TileEntityPlutoTreasureChest, and strings go
 * through Tier8Strings.
 */
package zaldarex.SolarSystem.planets.pluto.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockTreasureChest;
import zaldarex.SolarSystem.core.proxy.ClientProxy;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Strings;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;

import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The tier 8 treasure chest: a key of tier 8 unlocks it, then it opens like a chest (two side by side make a large one). */
public class PlutoBlockT8TreasureChest extends GSBlockTreasureChest<TileEntityPlutoTreasureChest>
{
	public PlutoBlockT8TreasureChest()
	{
		super(TileEntityPlutoTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return Tier8Strings.decode(hidden);
	}

	@Override
	protected boolean isLocked(TileEntityPlutoTreasureChest chest)
	{
		return chest.locked;
	}

	@Override
	protected IInventory[] adjacentChests(TileEntityPlutoTreasureChest chest)
	{
		// Refreshes the neighbour fields before reading them, so chests placed or removed since
		// the last check are picked up.
		chest.checkForAdjacentChests();
		// The order is fixed as X-, X+, Z-, Z+.
		return new IInventory[] { chest.adjacentChestXNeg, chest.adjacentChestXPos, chest.adjacentChestZNeg, chest.adjacentChestZPos };
	}

	@Override
	public int func_149645_b()
	{
		return ClientProxy.treasureChestT8RenderID;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityPlutoTreasureChest();
	}
}
