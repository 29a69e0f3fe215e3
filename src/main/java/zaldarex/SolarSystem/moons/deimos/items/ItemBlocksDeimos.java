/*
 * Item form of a block whose name for each stack is picked from DeimosBlocks.metadata, using the
 * stack's func_77960_j value as the index.
 */
package zaldarex.SolarSystem.moons.deimos.items;

import zaldarex.SolarSystem.moons.deimos.blocks.DeimosBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksDeimos extends ItemBlock {

	public ItemBlocksDeimos(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack itemstack) {
		final int meta = itemstack.func_77960_j();

		// A negative or too-large value, such as 3 when metadata holds three names, falls back to
		// super.func_77658_a().
		if (meta >= 0 && meta < DeimosBlocks.metadata.length) {
			return ItemBlocksDeimosCipher3.decipher("") + DeimosBlocks.metadata[meta];
		}

		return super.func_77658_a();
	}

}
