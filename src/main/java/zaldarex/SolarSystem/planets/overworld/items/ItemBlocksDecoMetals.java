/*
 * Gives a stack of this item a name by using the stack's integer value (from func_77960_j) as an
 * index into BlockDecoMetals.metadata. The entry is prefixed with the string StringCipher.decrypt
 * returns.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import zaldarex.SolarSystem.planets.overworld.blocks.BlockDecoMetals;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksDecoMetals extends ItemBlock
{
    public ItemBlocksDecoMetals(Block par1)
    {
        super(par1);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack par1ItemStack)
    {
        int meta = par1ItemStack.func_77960_j();
        // With a three-entry array, 2 reads the third entry. A value of 3 or -1 fails the check
        // and falls back to the inherited func_77658_a.
        if (meta >= 0 && meta < BlockDecoMetals.metadata.length)
        {
            return StringCipher.decrypt("") + BlockDecoMetals.metadata[meta];
        }
        return super.func_77658_a();
    }
}
