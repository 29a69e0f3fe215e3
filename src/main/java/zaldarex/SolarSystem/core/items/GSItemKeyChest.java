/*
 * An abstract base for key items, where a subclass supplies the key-type names, a tier and decode,
 * whose result the constructor and icon registration pass on. The creative listing yields one
 * stack per key type with damage 0 to length minus 1, and the icon lookup maps that damage back
 * into keyIcons.
 */
package zaldarex.SolarSystem.core.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

/** A dungeon key (one kind a damage value of keyTypes): it opens the treasure chests of its tier. */
public abstract class GSItemKeyChest extends Item implements IKeyItem
{
	/**
	 * Its length sets how many subtypes func_150895_a lists and how many icons func_94581_a
	 * requests.
	 */
	private final String[] keyTypes;
	private final int tier;
	public IIcon[] keyIcons = new IIcon[1];

	protected GSItemKeyChest(String[] keyTypes, int tier)
	{
		this.keyTypes = keyTypes;
		this.tier = tier;
		this.func_77655_b(this.decode(""));
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	/**
	 * Called from the constructor, so a subclass's implementation runs before that subclass's own
	 * fields are assigned and must not depend on them.
	 */
	protected abstract String decode(String hidden);

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
		for (int i = 0; i < this.keyTypes.length; i++)
		{
			this.keyIcons[i] = iconRegister.func_94245_a(this.decode(""));
		}
	}

	@Override
	public IIcon func_77617_a(int damage)
	{
		// Damage values at or past keyIcons.length fall back to the superclass icon instead of
		// indexing the array.
		if (this.keyIcons.length > damage)
		{
			return this.keyIcons[damage];
		}

		return super.func_77617_a(damage);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < this.keyTypes.length; i++)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}

	/**
	 * Every damage value reports the same tier given to the constructor.
	 */
	@Override
	public int getTier(ItemStack key)
	{
		return this.tier;
	}
}
