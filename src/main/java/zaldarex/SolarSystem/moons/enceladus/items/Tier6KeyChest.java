package zaldarex.SolarSystem.moons.enceladus.items;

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

public class Tier6KeyChest extends Item implements IKeyItem
{
	public static String[] keyTypes = new String[] { StringDecoder.decrypt("") };
	public IIcon[] keyIcons = new IIcon[1];

	public Tier6KeyChest()
	{
		this.func_77655_b(StringDecoder.decrypt(""));
		this.func_77625_d(1);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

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
		for (int i = 0; i < keyTypes.length; i++)
		{
			this.keyIcons[i] = iconRegister.func_94245_a(StringDecoder.decrypt(""));
		}
	}

	@Override
	public IIcon func_77617_a(int damage)
	{
		if (this.keyIcons.length > damage)
		{
			return this.keyIcons[damage];
		}

		return super.func_77617_a(damage);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < keyTypes.length; i++)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public int getTier(ItemStack key)
	{
		return 6;
	}
}
