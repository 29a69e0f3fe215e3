/*
 * A two-variant block that puts a TileEntityDuraluminumWire at every position, whatever its
 * metadata. Metadata doubles as the variant index: func_149692_a returns it unchanged, it picks
 * the icon, and it numbers the creative stacks 0 and 1. The icons array holds nulls until
 * func_149651_a fills it on the client, so that registration has to run before func_149691_a is
 * asked for an icon.
 */
package zaldarex.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.items.StringCipher;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockDuraluminumWire extends BlockContainer
{
	public static String[] names = { StringCipher.decrypt(""), StringCipher.decrypt("") };
	/**
	 * Sized from names once, so each name gets exactly one icon slot.
	 */
	protected IIcon[] icons = new IIcon[names.length];

	public BlockDuraluminumWire()
	{
		super(Material.field_151573_f);
		this.func_149663_c(StringCipher.decrypt(""));
		this.func_149711_c(0.1F);
		this.func_149672_a(Block.field_149769_e);
		// The six values are symmetric about 0.5, running from 0.35 to 0.65, which is a span of
		// 0.3 on each of the three pairs.
		this.func_149676_a(0.35F, 0.35F, 0.35F, 0.65F, 0.65F, 0.65F);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// A new tile entity for every placement; meta is ignored, so both variants get the same
		// tile class.
		return new TileEntityDuraluminumWire();
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		for (int i = 0; i < names.length; ++i)
			this.icons[i] = iconRegister.func_94245_a(StringCipher.decrypt("") + names[i]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Out-of-range metadata falls back to icon 0 instead of throwing, as with negative values
		// or anything 2 and above while there are two names.
		return this.icons[meta < 0 || meta >= this.icons.length ? 0 : meta];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < names.length; ++i)
			list.add(new ItemStack(item, 1, i));
	}
}
