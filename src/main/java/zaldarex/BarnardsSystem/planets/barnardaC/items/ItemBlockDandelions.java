/*
 * Item form of the dandelion block, with one named variant per entry of
 * BarnardaCBlockDandelions.metadata.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockDandelions;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockDandelions extends ItemBlock
{

    public ItemBlockDandelions(Block block)
    {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    /**
     * Returns its argument unchanged, with no clamping to the metadata range.
     */
    @Override
    public int func_77647_b(int meta)
    {
        return meta;
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        // Values 0 to length - 1 get the ItemBlockPlanksStrings prefix plus that entry. With three
        // entries, 3 or -1 fall back to the parent's func_77658_a instead of indexing out of
        // bounds.
        int i = stack.func_77960_j();
        return i >= 0 && i < BarnardaCBlockDandelions.metadata.length ? ItemBlockPlanksStrings.decrypt("") + BarnardaCBlockDandelions.metadata[i] : super.func_77658_a();
    }
}
