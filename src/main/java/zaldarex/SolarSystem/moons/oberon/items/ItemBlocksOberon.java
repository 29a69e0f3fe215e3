/*
 * Item form for the Oberon blocks that names a stack by the int func_77960_j reads from it: an
 * index inside OberonBlocks.metadata gives a decoded prefix followed by that entry, and any other
 * value, negatives included, falls back to super.func_77658_a().
 */
package zaldarex.SolarSystem.moons.oberon.items;

import zaldarex.SolarSystem.moons.oberon.blocks.OberonBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksOberon extends ItemBlock {

	public ItemBlocksOberon(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack itemStack) {
		int meta = itemStack.func_77960_j();
		if (meta >= 0 && meta < OberonBlocks.metadata.length) {
			return ItemBlocksOberonDecoder2.decode("") + OberonBlocks.metadata[meta];
		}
		return super.func_77658_a();
	}
}
