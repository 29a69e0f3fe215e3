/*
 * Sets up a plain item whose constructor passes decoded strings and the fixed values 64 and 0 to
 * inherited setters. On the client it reports the shared items tab and adds one translated,
 * decoded line to the list it is given.
 */
package zaldarex.SolarSystem.moons.proteus.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemHeavyDutyPlate7 extends Item
{

    public ItemHeavyDutyPlate7()
    {
    	super();
        this.func_77655_b(ProteusStrings.decrypt(""));
        this.func_77625_d(64);
        this.func_77656_e(0);
        this.func_111206_d(ProteusStrings.decrypt(""));
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemstack, EntityPlayer player, List list, boolean useExtraInformation)
    {
        list.add(GCCoreUtil.translate(ProteusStrings.decrypt("")));
    }
}
