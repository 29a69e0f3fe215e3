package zaldarex.SolarSystem.moons.io.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockTreasureChest;
import zaldarex.SolarSystem.core.proxy.ClientProxy;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The tier 5 treasure chest: a key of tier 5 unlocks it, then it opens like a chest (two side by side make a large one). */
public class IOBlockT5TreasureChest extends GSBlockTreasureChest<TileEntityIOTreasureChest>
{
	public IOBlockT5TreasureChest()
	{
		super(TileEntityIOTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return IOBlockGlowStoneDecoder.decode(hidden);
	}

	@Override
	public int func_149645_b()
	{
		// The tier 5 chest render id is read from ClientProxy on every call.
		return ClientProxy.treasureChestT5RenderID;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		// Each placed chest gets a new tile entity of its own; metadata is not used.
		return new TileEntityIOTreasureChest();
	}
}
