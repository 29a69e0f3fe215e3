/*
 * Item form of the Barnard C planks block, whose name key is picked by the value the stack
 * reports.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockPlanks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockPlanks extends ItemBlock
{

    public ItemBlockPlanks(Block block)
    {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    public String func_77667_c(ItemStack stack)
    {
        int i = stack.func_77960_j();
        // Values from 0 to metadata.length - 1 get the decoded prefix followed by that metadata
        // entry; negative or larger values fall back to the superclass name.
        return i >= 0 && i < BarnardaCBlockPlanks.metadata.length ? ItemBlockPlanksStrings.decrypt("") + BarnardaCBlockPlanks.metadata[i] : super.func_77658_a();
    }
}
