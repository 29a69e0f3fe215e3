/*
 * Crafting item that stacks to 64 and has a maximum damage of 0. Its name, texture and tooltip
 * line come from Tier8Strings, and it shows in GSItemsTab.
 */
package zaldarex.SolarSystem.planets.pluto.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemHeavyDutyPlate8 extends Item {

    public ItemHeavyDutyPlate8()
    {
        super();
        this.func_77655_b(Tier8Strings.decode(""));
        this.func_77625_d(64);
        this.func_77656_e(0);
        this.func_111206_d(Tier8Strings.decode(""));
    }

    /**
     * SideOnly(Side.CLIENT) removes both of these overrides from the server side.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
		
    	// Adds the same single translated line for every stack and player.
    	par3List.add(GCCoreUtil.translate(Tier8Strings.decode("")));

	}
}
