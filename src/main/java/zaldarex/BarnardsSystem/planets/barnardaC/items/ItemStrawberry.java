/*
 * A food item in the shared items tab, with name and texture strings from ItemBlockPlanksStrings.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemFood;

public class ItemStrawberry extends ItemFood
{

    public ItemStrawberry()
    {
        // Restores 2 food points with a 0.3 saturation modifier; false means wolves will not eat
        // it.
        super(2, 0.3F, false);
        this.func_77655_b(ItemBlockPlanksStrings.decrypt(""));
        this.func_111206_d(ItemBlockPlanksStrings.decrypt(""));
    }

    /**
     * Client-only; reads GSCreativeTabs.GSItemsTab when called, so it returns null until that
     * field is assigned.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
}
