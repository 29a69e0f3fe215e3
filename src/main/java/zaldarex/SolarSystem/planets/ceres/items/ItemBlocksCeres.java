/*
 * Item form of a Ceres block that names each stack from an integer read off the stack, looked up
 * in CeresBlocks.metadata, and falls back to the superclass name when that integer has no entry.
 */
package zaldarex.SolarSystem.planets.ceres.items;

import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksCeres extends ItemBlock {
	public ItemBlocksCeres(Block block) {
        super(block);
        // Both inherited setters are called on the block's item right after the superclass has
        // stored the block.
        this.func_77656_e(0);
        this.func_77627_a(true);
	}

    public String func_77667_c(ItemStack itemStack)
    {
        int i = itemStack.func_77960_j();

        // Both bounds are checked, so a negative value, or one equal to the array length, takes
        // the fallback instead of throwing.
        if (i >= 0 && i < CeresBlocks.metadata.length)
            return ItemModuleSmallCanister$ItemBlocksCeres.decryptString("") + CeresBlocks.metadata[i];
        else
            return super.func_77658_a();
    }
}
