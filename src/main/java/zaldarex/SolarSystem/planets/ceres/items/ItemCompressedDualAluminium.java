/*
 * A simple item: the constructor passes two decoded strings and the values 64 and 0 to inherited
 * setters, and func_77640_w places it in GSCreativeTabs.GSItemsTab.
 */
package zaldarex.SolarSystem.planets.ceres.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ItemCompressedDualAluminium extends Item {

    public ItemCompressedDualAluminium()
    {
        super();
        this.func_77655_b(ItemModuleSmallCanister$ItemBlocksCeres.decryptString(""));
        this.func_77625_d(64);
        this.func_77656_e(0);
        this.func_111206_d(ItemModuleSmallCanister$ItemBlocksCeres.decryptString(""));
    }

    /**
     * Client-only, so this override is stripped from dedicated server builds.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
}
