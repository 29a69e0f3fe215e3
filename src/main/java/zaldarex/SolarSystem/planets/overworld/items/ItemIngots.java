/*
 * Defines one item whose damage value picks an entry of names, and each entry gets its own icon,
 * unlocalized name and creative-tab stack. Icons are registered in name order, so icons[i] belongs
 * to names[i]. Damage values past the end fall back to the parent's icon and a fixed name.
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
 * The ingots smelted from the bodies' ores; ingot i is pressed into compressed plate i (ItemCompressedPlates).
 */
public class ItemIngots extends Item
{
	public static String[] names = {StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt(""),
			StringCipher.decrypt("")};
	/**
	 * Sized from names, so adding a name also adds an icon slot.
	 */
	protected IIcon[] icons = new IIcon[names.length];

	public ItemIngots()
	{
		super();
		this.func_77656_e(0);
		// Makes the damage value a subtype rather than wear.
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
	public void func_94581_a(IIconRegister iconRegister)
	{
		int i = 0;
		for (String name : ItemIngots.names)
		{
			// Each icon path is a fixed prefix followed by the entry's name.
			this.icons[i++] = iconRegister.func_94245_a(StringCipher.decrypt("") + name);
		}
	}

	@Override
	public IIcon func_77617_a(int damage)
	{
		// Damage past the last icon uses the parent's icon instead of indexing out of range.
		if (icons.length > damage)
		{
			return icons[damage];
		}
		return super.func_77617_a(damage);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < ItemIngots.names.length; i++)
		{
			// One stack per subtype, damage 0 up to names.length - 1.
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		if (icons.length > stack.func_77960_j())
		{
			return StringCipher.decrypt("") + ItemIngots.names[stack.func_77960_j()];
		}
		return StringCipher.decrypt("");
	}

	@Override
	public int func_77647_b(int damage)
	{
		// A placed stack's metadata is its damage, unchanged.
		return damage;
	}
}
