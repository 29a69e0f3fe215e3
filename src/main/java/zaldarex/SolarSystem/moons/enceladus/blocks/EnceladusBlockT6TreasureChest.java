package zaldarex.SolarSystem.moons.enceladus.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockTreasureChest;
import zaldarex.SolarSystem.core.proxy.ClientProxy;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The tier 6 treasure chest: a key of tier 6 unlocks it, then it opens like a chest (two side by side make a large one). */
public class EnceladusBlockT6TreasureChest extends GSBlockTreasureChest<TileEntityEnceladusTreasureChest>
{
	public EnceladusBlockT6TreasureChest()
	{
		// The tile entity class here must match the one func_149915_a creates below.
		super(TileEntityEnceladusTreasureChest.class);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecoder.decrypt(hidden);
	}

	@Override
	public int func_149645_b()
	{
		// Read from ClientProxy on every call rather than stored here.
		return ClientProxy.treasureChestT6RenderID;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityEnceladusTreasureChest();
	}
}
