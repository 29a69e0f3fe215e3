/*
 * Item form of a block that names each stack by using the stack's integer value as an index into
 * IOBlocks.metadata.
 */
package zaldarex.SolarSystem.moons.io.items;

import zaldarex.SolarSystem.moons.io.blocks.IOBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksIO extends ItemBlock 
{
	public ItemBlocksIO(Block block) 
	{
		super(block);
		
		this.func_77656_e(0);
		this.func_77627_a(true);

	}
	
	@Override
    public String func_77667_c(ItemStack stack)
    {
        int i = stack.func_77960_j();
        // Values outside 0 to length minus one, such as -1, skip the table and use the inherited
        // name.
        return (i >= 0 && i < IOBlocks.metadata.length ? Tier5KeyChestStringsA.decrypt("") + IOBlocks.metadata[i] : super.func_77658_a());
    }

}
