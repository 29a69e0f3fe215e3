/*
 * A canister whose damage encodes its contents: the remaining amount is max damage minus damage,
 * so damage equal to the maximum means empty. Seven icons are registered, the first from the
 * Galacticraft prefix and the other six numbered 1–6, and the icon, name and tooltip are each
 * chosen from the current damage. The per-tick update keeps damage at 1 or more and clears
 * field_77990_d at damage 1001.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemBioFuelCanister extends ItemCanisterGeneric
{

    protected IIcon[] icons = new IIcon[7];


	public ItemBioFuelCanister(String assetName)
	{
		super(assetName);
		this.setAllowedFluid(StringCipher.decrypt(""));
		this.func_77642_a(this);   
		this.func_111206_d(StringCipher.decrypt("") + assetName);
	}

    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(final IIconRegister iconRegister)
    {
        this.icons[0] = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + StringCipher.decrypt(""));

        for (int i = 1; i < this.icons.length; ++i)
        {
            // Indices 1–6 append the loop counter to func_111208_A(), matching the fill levels
            // chosen in func_77617_a.
            this.icons[i] = iconRegister.func_94245_a(this.func_111208_A() + StringCipher.decrypt("") + i);
        }
    }

    /**
     * Returns the unlocalized name of this item. This version accepts an ItemStack so different stacks can have
     * different names based on their damage or NBT.
     */
    @Override
    public String func_77667_c(ItemStack par1ItemStack)
    {
        // Zero remaining picks one name, damage 1 a second, and any other damage a third.
        return par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() == 0 ? StringCipher.decrypt("") : (par1ItemStack.func_77960_j() == 1 ? StringCipher.decrypt("") : StringCipher.decrypt(""));
    }

    /**
     * Gets the icon for the given damage value.
     */
    @Override
    public IIcon func_77617_a(int par1)
    {
        // With a maximum damage of 1000, damage 500 gives 6 * 500 / 1000 = 3 and icons[3]; damage
        // 1000 gives 6 and icons[0]. Only damage above the maximum reaches the fallback.
        int fillLevel = 6 * par1 / this.func_77612_l();
        return this.icons.length > fillLevel ? this.icons[this.icons.length - fillLevel - 1] : super.func_77617_a(fillLevel);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer player, List info, boolean par4)
    {       
        // The tooltip line is added only while something remains, and its number is max damage
        // minus damage.
        if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() > 0)
        {
            info.add(GCCoreUtil.translate(StringCipher.decrypt("")) + StringCipher.decrypt("") + (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j()));
        }
    }
    
	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) 
	{      
	    // Only a damage-1 stack is offered, leaving max damage minus 1 remaining.
	    subItems.add(new ItemStack(itemIn, 1, 1));
	}
	
    @Override
    public void func_77663_a(ItemStack par1ItemStack, World par2World, Entity par3Entity, int par4, boolean par5)
    {
        if(1001 == par1ItemStack.func_77960_j())
        {
            par1ItemStack.field_77990_d = null;
        }
        else if(par1ItemStack.func_77960_j() <= 0)
        {
            par1ItemStack.func_77964_b(1);
        }
    }

}
