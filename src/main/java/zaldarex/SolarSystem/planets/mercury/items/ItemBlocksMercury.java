/*
 * Returns a name string for a block item, chosen by the stack's metadata: the result of
 * StringCipherFour.decrypt followed by the matching MercuryBlocks.metadata entry.
 */
package zaldarex.SolarSystem.planets.mercury.items;

import zaldarex.SolarSystem.planets.mercury.blocks.MercuryBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksMercury extends ItemBlock
{
    public ItemBlocksMercury(Block par1)
    {
        super(par1);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack par1ItemStack)
    {	
    	int meta = par1ItemStack.func_77960_j();
    			
        // Metadata below 0 or equal to metadata.length or above falls back to super.func_77658_a()
        // instead of indexing out of bounds.
        return (meta >= 0 && meta < MercuryBlocks.metadata.length ? StringCipherFour.decrypt("") + MercuryBlocks.metadata[meta] : super.func_77658_a());        
    }
}
