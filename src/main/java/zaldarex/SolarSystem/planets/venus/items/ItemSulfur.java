package zaldarex.SolarSystem.planets.venus.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Dropped by the sulfur ores of Venus and Io; burns as fuel (GSFuelHandler).
 */
public class ItemSulfur extends Item
{
	public ItemSulfur()
	{
		super();
		this.func_77655_b(SulfurStrings.decrypt(""));
		this.func_77625_d(64);
		this.func_77656_e(0);
		this.func_111206_d(SulfurStrings.decrypt(""));
	}

	/**
	 * Client only. FML strips it on a dedicated server.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}
}
