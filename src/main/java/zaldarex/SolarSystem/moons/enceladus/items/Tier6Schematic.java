package zaldarex.SolarSystem.moons.enceladus.items;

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

public class Tier6Schematic extends Item implements ISchematicItem {

	public Tier6Schematic() {
		this.func_77655_b(StringDecoder.decrypt(""));
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_111206_d(StringDecoder.decrypt(""));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List list, boolean par4) {
		list.add(GCCoreUtil.translate(StringDecoder.decrypt("")));
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}
}
