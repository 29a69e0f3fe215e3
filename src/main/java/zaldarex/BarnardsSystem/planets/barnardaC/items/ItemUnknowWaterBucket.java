/*
 * A bucket item for the given block, shown in the shared items tab.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBucket;

public class ItemUnknowWaterBucket extends ItemBucket
{

    public ItemUnknowWaterBucket(Block block)
    {
        // The block passed in is what ItemBucket places when this bucket is emptied.
        super(block);
        this.func_77642_a(Items.field_151133_ar);
        this.func_77655_b(ItemBlockPlanksStrings.decrypt(""));
        this.func_111206_d(ItemBlockPlanksStrings.decrypt(""));
    }

    /**
     * Client-only; reads GSItemsTab when called, so that field must be assigned by then or null
     * comes back.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
}
