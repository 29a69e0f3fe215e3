/*
 * Supplies item names and a creation hook for machine blocks, choosing the variant by the two
 * metadata bits kept by mask 0xC. func_77667_c joins the block's own name with a numeric index,
 * except for GCBlocks.machineTiered, which returns a string from GSItemBlockDesc$GSItems.decrypt.
 * func_77622_d tells ClientProxyCore.playerClientHandler about two specific variants, and only on
 * the client side.
 */
package zaldarex.SolarSystem.core.registers.items;

import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class GSItemBlockMachine extends GSItemBlockDesc
{

	public GSItemBlockMachine(Block block)
	{
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
    public int func_77647_b(int damage)
    {
        // Returns the damage unchanged.
        return damage;
    }

	@Override
    public String func_77667_c(ItemStack stack)
    {
        int index = 0;
        // The upper two metadata bits select the machine type
        int type = stack.func_77960_j() & 0xC;

        if (field_150939_a == GCBlocks.machineBase)
        {
            // For machineBase, the masked type is 0, 4, 8 or 12, so index is 0 to 3; for example,
            // damage 13 gives 12 and then 3.
            index = type / 4;
        }
        else if (field_150939_a == GCBlocks.machineTiered)
        {
            // The masked type can only be 0, 4, 8 or 12, and each has a case, so machineTiered
            // stacks always return here and never reach the final return.
            switch (type)
            {
                case 4:
                    return GSItemBlockDesc$GSItems.decrypt("");
                case 0:
                    return GSItemBlockDesc$GSItems.decrypt("");
                case 12:
                    return GSItemBlockDesc$GSItems.decrypt("");
                case 8:
                    return GSItemBlockDesc$GSItems.decrypt("");
            }
        }
        else
        {
            // Other blocks map 0, 4 and 8 to indices 4, 5 and 6; type 12 matches no case and
            // leaves index at 0.
            switch (type)
            {
                case 8:
                	index = 6;
                    break;
                case 4:
                	index = 5;
                    break;
                case 0:
                    index = 4;
                    break;
            }
        }

        return field_150939_a.func_149739_a() + GSItemBlockDesc$GSItems.decrypt("") + index;
    }
    
    @Override
    public void func_77622_d(ItemStack itemstack, World world, EntityPlayer entityPlayer) {
        // Does nothing unless world.field_72995_K is true.
        if (!world.field_72995_K) {
            return;
        }

        final int type = itemstack.func_77960_j() & 0xC;

        // Only EntityPlayerSP players are handled: machineBase type 12 sends 1, and machineBase2
        // type 4 sends 2. Any other block and type does nothing.
        if (entityPlayer instanceof EntityPlayerSP) {
            if (field_150939_a == GCBlocks.machineBase && type == 12) {
                ClientProxyCore.playerClientHandler.onBuild(1, (EntityPlayerSP) entityPlayer);
            } else if (field_150939_a == GCBlocks.machineBase2 && type == 4) {
                ClientProxyCore.playerClientHandler.onBuild(2, (EntityPlayerSP) entityPlayer);
            }
        }
    }
    
    @Override
	public String func_77658_a()
    {
		return field_150939_a.func_149739_a() + GSItemBlockDesc$GSItems.decrypt("");
    }
}
