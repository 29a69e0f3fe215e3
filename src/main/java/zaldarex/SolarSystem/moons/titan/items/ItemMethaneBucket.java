/*
 * Methane bucket built on vanilla ItemBucket. The constructor hands the fluid block to the parent.
 * It then sets a decoded name, a container item and a decoded texture name. On the client the
 * creative tab override lists it under GSCreativeTabs.GSItemsTab.
 */
package zaldarex.SolarSystem.moons.titan.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.moons.titan.blocks.MethaneStringsC;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBucket;

/**
 * A bucket of Titan's liquid methane (GSFluids.BlockLiquidMethane), which it places where it is emptied.
 */
public class ItemMethaneBucket extends ItemBucket
{
	public ItemMethaneBucket()
	{
		super(GSFluids.BlockLiquidMethane);
		this.func_77655_b(MethaneStringsC.decode(""));
		// The container item is what a crafting grid leaves behind when this item is used in a
		// recipe.
		this.func_77642_a(Items.field_151133_ar);
		this.func_111206_d(MethaneStringsC.decode(""));
	}

	/**
	 * Client-only, as the tab only matters for the creative inventory screen.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}
}
