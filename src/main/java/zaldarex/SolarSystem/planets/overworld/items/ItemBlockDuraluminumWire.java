/*
 * Builds the name for a stack of this item from the stack's integer value (from func_77960_j): 0
 * and 1 select an entry of BlockDuraluminumWire.names, and the result is prefixed with the string
 * StringCipher.decrypt returns. The item's icon is taken from the wrapped block.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.blocks.BlockDuraluminumWire;

import micdoodle8.mods.galacticraft.core.items.ItemBlockDesc;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemBlockDuraluminumWire extends ItemBlockDesc
{
    public ItemBlockDuraluminumWire(Block par1)
    {
        super(par1);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int par1)
    {
        // Asks the block for its icon with 0 as the first argument, passing this method's integer
        // through unchanged.
        return this.field_150939_a.func_149691_a(0, par1);
    }

    @Override
    public String func_77667_c(ItemStack par1ItemStack)
    {
        String name = "";

        // Only 0 and 1 select an entry from names. Any other value, negative ones included, takes
        // the default branch, and its result still gets the prefix at the return.
        switch (par1ItemStack.func_77960_j())
        {
        case 0:
        	name = BlockDuraluminumWire.names[0];
        	break;
        case 1:
        	name = BlockDuraluminumWire.names[1];
        	break;
        default:
        	name = StringCipher.decrypt("");
        	break;
        }
        return StringCipher.decrypt("") + name;
    }

    @Override
    public int func_77647_b(int par1)
    {
        // Returns the given integer unchanged, so 1 in gives 1 out.
        return par1;
    }
}
