package zaldarex.SolarSystem.core.items;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/** The item of a body's blocks: one subtype a metadata, placed as that metadata. */
public class GSItemBlockBodyBlocks extends ItemBlock
{
	public GSItemBlockBodyBlocks(Block block)
	{
		super(block);
		// No durability, and a subtype for each damage value.
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public int func_77647_b(int damage)
	{
		// The placed block's metadata is the item's damage value.
		return damage;
	}
}
