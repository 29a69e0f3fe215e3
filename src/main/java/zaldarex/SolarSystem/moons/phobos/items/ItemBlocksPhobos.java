/*
 * Item for a block whose per-stack name comes from the stack's metadata value: an in-range index
 * picks a PhobosBlocks.metadata entry placed after a decoded prefix, and any other value falls
 * back to super.func_77658_a().
 */
package zaldarex.SolarSystem.moons.phobos.items;

import zaldarex.SolarSystem.moons.phobos.blocks.PhobosBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksPhobos extends ItemBlock {

	public ItemBlocksPhobos(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		int meta = stack.func_77960_j();
		return meta >= 0 && meta < PhobosBlocks.metadata.length ? StringDecoder0.decode("") + PhobosBlocks.metadata[meta] : super.func_77658_a();
	}
}
