/*
 * Item form of a block whose func_77667_c joins a prefix from ItemBlocksHaumeaCipher3.decrypt with
 * a HaumeaBlocks.metadata entry.
 */
package zaldarex.SolarSystem.planets.haumea.items;

import zaldarex.SolarSystem.planets.haumea.blocks.HaumeaBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksHaumea extends ItemBlock 
{

	public ItemBlocksHaumea(Block block) 
	{
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	
	public String func_77667_c(ItemStack stack)
    {
        int i = stack.func_77960_j();
        // A negative or too-large func_77960_j value falls back to super.func_77658_a() instead of
        // indexing metadata.
        return (i >= 0 && i < HaumeaBlocks.metadata.length) ? ItemBlocksHaumeaCipher3.decrypt("") + HaumeaBlocks.metadata[i] : super.func_77658_a();
    }

}
