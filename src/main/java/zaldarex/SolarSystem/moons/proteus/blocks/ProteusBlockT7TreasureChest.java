package zaldarex.SolarSystem.moons.proteus.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockTreasureChest;
import zaldarex.SolarSystem.core.proxy.ClientProxy;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The tier 7 treasure chest: a key of tier 7 unlocks it, then it opens like a chest (two side by side make a large one). */
public class ProteusBlockT7TreasureChest extends GSBlockTreasureChest<TileEntityProteusTreasureChest>
{
	public ProteusBlockT7TreasureChest()
	{
		super(TileEntityProteusTreasureChest.class);
	}

	/**
	 * Encoded names are read back through ProteusStrings, like every Proteus class.
	 */
	@Override
	protected String decode(String hidden)
	{
		return ProteusStrings.decrypt(hidden);
	}

	/**
	 * The render id comes from ClientProxy, so the tier 7 chest is drawn by whatever renderer is
	 * registered under it.
	 */
	@Override
	public int func_149645_b()
	{
		return ClientProxy.treasureChestT7RenderID;
	}

	/**
	 * Metadata is ignored: every placement gets a new tile entity, which defaults to tier 7.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityProteusTreasureChest();
	}
}
