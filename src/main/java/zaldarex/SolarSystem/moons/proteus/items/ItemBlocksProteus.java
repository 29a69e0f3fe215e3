/*
 * Builds an item name from the stack's metadata value, using the shared metadata array as suffixes
 * and the parent's lookup otherwise.
 */
package zaldarex.SolarSystem.moons.proteus.items;

import zaldarex.SolarSystem.moons.proteus.blocks.ProteusBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksProteus extends ItemBlock
{
    public ItemBlocksProteus(Block block)
    {
        super(block);

        this.func_77656_e(0);
        this.func_77627_a(true);
    }    

    @Override
    public String func_77667_c(ItemStack stack)
    {
        int meta = stack.func_77960_j();
        // The bounds check sends values outside the array to the fallback; with three entries,
        // meta 3 or -1 uses super.func_77658_a().
        if (meta >= 0 && meta < ProteusBlocks.metadata.length)
        {
            return ProteusStrings.decrypt("") + ProteusBlocks.metadata[meta];
        }

        return super.func_77658_a();
    }
}
