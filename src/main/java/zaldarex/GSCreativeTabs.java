/*
 * Holders for three shared creative tabs; each is null until assigned elsewhere.
 */
package zaldarex;

import net.minecraft.creativetab.CreativeTabs;

public class GSCreativeTabs
{
	public static CreativeTabs GSBlocksTab;
	public static CreativeTabs GSItemsTab;
	public static CreativeTabs GSArmorTab;
}
