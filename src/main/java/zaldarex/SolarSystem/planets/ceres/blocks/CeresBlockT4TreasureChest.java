package zaldarex.SolarSystem.planets.ceres.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockTreasureChest;
import zaldarex.SolarSystem.core.proxy.ClientProxy;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The tier 4 treasure chest: a key of tier 4 unlocks it, then it opens like a chest (two side by side make a large one). */
public class CeresBlockT4TreasureChest extends GSBlockTreasureChest<TileEntityCeresTreasureChest>
{
	public CeresBlockT4TreasureChest()
	{
		super(TileEntityCeresTreasureChest.class);
	}

	/**
	 * Encoded names are read back through CeresStringCipher.
	 */
	@Override
	protected String decode(String hidden)
	{
		return CeresStringCipher.decrypt(hidden);
	}

	/**
	 * The render id comes from ClientProxy, so the tier 4 chest is drawn by whatever renderer is
	 * registered under it.
	 */
	@Override
	public int func_149645_b()
	{
		return ClientProxy.treasureChestT4RenderID;
	}

	/**
	 * Metadata is ignored: every placement gets a new Ceres tile entity.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityCeresTreasureChest();
	}
}
