package zaldarex.SolarSystem.moons.proteus.items;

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

public class Tier7Schematic extends Item implements ISchematicItem {

	public Tier7Schematic() {
		this.func_77655_b(ProteusStrings.decrypt(""));
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_111206_d(ProteusStrings.decrypt(""));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List list, boolean par4) {
		list.add(GCCoreUtil.translate(ProteusStrings.decrypt("")));
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}
}
