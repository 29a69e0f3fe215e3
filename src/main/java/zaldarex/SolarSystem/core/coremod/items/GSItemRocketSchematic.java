/*
 * Gives subclasses an item that takes its unlocalized name, texture name and single tooltip line
 * from decode, the tooltip translated through GCCoreUtil each time it is built. Stack size is set
 * to one and maximum damage to zero, and the client lists the item under
 * GSCreativeTabs.GSItemsTab.
 */
package zaldarex.SolarSystem.core.coremod.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A rocket schematic item of this mod: one to a stack, in the items tab, with its translated tooltip. */
public abstract class GSItemRocketSchematic extends Item implements ISchematicItem {

	public GSItemRocketSchematic() {
		this.func_77655_b(this.decode(""));
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_111206_d(this.decode(""));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List list, boolean par4) {
		list.add(GCCoreUtil.translate(this.decode("")));
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}

	protected abstract String decode(String encoded);
}
