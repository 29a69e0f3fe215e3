/*
 * A Galacticraft ItemOxygenTank subclass that derives a numeric limit from its id and puts itself
 * in the GS items tab. Its client-side listing offers two stacks, and its tooltip shows one number
 * worked out from two stack values.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemGSOxygenTank extends ItemOxygenTank
{
	public ItemGSOxygenTank(int id, String assetName)
	{
		super(id, assetName);
		this.func_77625_d(1);
		// The value scales linearly with id, so an id of 3 passes 3 * 900 = 2700.
		this.func_77656_e(id * 900);
		this.func_77655_b(assetName);
		this.func_111206_d(StringCipher.decrypt("") + assetName);
		setNoRepair();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		par3List.add(new ItemStack(par1, 1, 0));
		// The first stack uses metadata 0, while this one takes its metadata from func_77612_l().
		par3List.add(new ItemStack(par1, 1, func_77612_l()));
	}

	@Override
	public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
	
    @SuppressWarnings({"unchecked", "rawtypes"})
	@Override
    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
    {
        // The number shown is func_77958_k() minus func_77960_j(), so values of 2700 and 700
        // display 2000.
        par3List.add(GCCoreUtil.translate(StringCipher.decrypt("")) + StringCipher.decrypt("") + (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j()));
    }
}
