/*
 * Defines one item whose damage picks one of the four names entries, each with its own icon,
 * unlocalized name and creative-tab stack. Icons are registered in name order so icon i belongs to
 * name i, and damage past the end falls back to the parent's icon and a fixed name.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/**
 * The parts of the tier 4 and higher rockets: 0 nose cone, 1 engine, 2 booster, 3 fins.
 */
public class ItemRocketParts extends Item
{
	public static String[] names = { StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt("") };

	protected IIcon[] icons = new IIcon[names.length];

	public ItemRocketParts()
	{
		super();
		this.func_77656_e(0);
		this.func_77627_a(true);
		this.func_77625_d(64);
		this.func_77655_b(StringCipher.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister par1IconRegister)
	{
		int i = 0;

		for (String name : names)
			icons[i++] = par1IconRegister.func_94245_a(StringCipher.decrypt("") + name);
	}

	@Override
	public IIcon func_77617_a(int par1)
	{
		if (icons.length > par1)
			return icons[par1];

		return super.func_77617_a(par1);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// Lists damages 0 through 3, one stack each.
		for (int i = 0; i < names.length; ++i)
			par3List.add(new ItemStack(par1, 1, i));
	}

	@Override
	public String func_77667_c(ItemStack par1ItemStack)
	{
		// Bounded by names rather than icons; both arrays have the same length.
		if (names.length > par1ItemStack.func_77960_j())
			return StringCipher.decrypt("") + names[par1ItemStack.func_77960_j()];

		return StringCipher.decrypt("");
	}

	@Override
	public int func_77647_b(int par1)
	{
		return par1;
	}
}
