/*
 * Defines a Galacticraft thermal item with a fixed thermal strength of 2, whose metadata picks its
 * icons, name key, valid slot and tooltip. Everything is driven by the eight-entry names table.
 * func_94581_a loads one icon per entry into icons, so lookups return null until it has run.
 * Metadata n draws icons[n], and on the second render pass icons[n + 4] when that index exists.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IItemThermal;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemThermalPaddingTier2 extends Item implements IItemThermal {
	// @formatter:off
	public static String[] names = {
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt("") };
	//@formatter:on

	protected IIcon[] icons = new IIcon[names.length];

	public ItemThermalPaddingTier2() {
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(1);
		this.func_77655_b(StringCipher.decrypt(""));
	}

	// The second render pass draws the overlay icon stored four slots after the base icon
	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_77618_c(int damage, int renderPass) {
		// Example: damage 2 on pass 1 gives icons[6]. Damage 4 would need index 8, which is past
		// the end, so it falls back to the base icon icons[4].
		if (renderPass == 1 && icons.length > damage + 4) {
			return icons[damage + 4];
		}

		return this.func_77617_a(damage);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_77623_v() {
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSArmorTab;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister register) {
		int i = 0;

		// The counter keeps icons[i] paired with names[i]. It cannot overrun, because icons was
		// sized from names.length.
		for (String name : names) {
			this.icons[i++] = register.func_94245_a("" + StringCipher.decrypt("") + name);
		}
	}

	@Override
	public IIcon func_77617_a(int meta) {
		// Metadata 8 or higher falls through to the superclass lookup.
		if (icons.length > meta) {
			return icons[meta];
		}

		return super.func_77617_a(meta);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
		// Only metadata 0 to 3 are added here (8 / 2 = 4), so stacks 4 to 7 are not listed.
		for (int i = 0; i < names.length / 2; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public String func_77667_c(ItemStack itemStack) {
		// Checking against icons.length keeps the names index in range, since both arrays share
		// one length. Any other metadata gets a fixed fallback key.
		if (icons.length > itemStack.func_77960_j()) {
			return "" + StringCipher.decrypt("") + names[itemStack.func_77960_j()];
		} else {
			return StringCipher.decrypt("");
		}
	}

	@Override
	public int func_77647_b(int damage) {
		return damage;
	}

	@Override
	public int getThermalStrength() {
		return 2;
	}

	// Metadata 4 fits slot 3; every other piece fits the slot equal to its metadata
	@Override
	public boolean isValidForSlot(ItemStack stack, int slotID) {
		if (stack.func_77960_j() == 4) {
			return slotID == 3;
		}

		return stack.func_77960_j() == slotID;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemstack, EntityPlayer entityPlayer, List list, boolean advanced) {
		list.add(GCCoreUtil.translate(StringCipher.decrypt("")));
		list.add(GCCoreUtil.translate(StringCipher.decrypt("")));

		// Only metadata 4 adds a third, bright-green line after the two shared ones.
		if (itemstack.func_77960_j() == 4) {
			list.add("" + EnumColor.BRIGHT_GREEN + GCCoreUtil.translate(StringCipher.decrypt("")));
		}
	}
}
