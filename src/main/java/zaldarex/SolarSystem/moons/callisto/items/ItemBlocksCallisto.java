/*
 * Item form of a block whose name depends on its stack's metadata: func_77667_c appends
 * CallistoBlocks.metadata[meta] to the output of CallistoStrings0.decrypt, otherwise it returns
 * super.func_77658_a().
 */
package zaldarex.SolarSystem.moons.callisto.items;

import zaldarex.SolarSystem.moons.callisto.blocks.CallistoBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksCallisto extends ItemBlock {

	public ItemBlocksCallisto(Block block) {
	        super(block);
	        this.func_77656_e(0);
	        this.func_77627_a(true);
	}
	
	@Override
	public String func_77667_c(ItemStack par1ItemStack) {
        int meta = par1ItemStack.func_77960_j();

        // Negative metadata or metadata at or past the array length would index out of range, so
        // both ends are checked.
        if (meta >= 0 && meta < CallistoBlocks.metadata.length) {
            return  CallistoStrings0.decrypt("") + CallistoBlocks.metadata[meta];
        }

        return super.func_77658_a();
	}

}
