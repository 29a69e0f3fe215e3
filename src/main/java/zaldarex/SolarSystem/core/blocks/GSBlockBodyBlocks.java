/*
 * Defines a rock block whose metadata picks one of several kinds, with the number of kinds fixed
 * by the constructor. Placing it copies the item's damage into the block's metadata, and breaking
 * it drops a stack with that same metadata. The creative tab lists one stack per kind. Icons are
 * looked up by metadata, and any out-of-range value falls back to slot 0. Subclasses supply
 * decode, which provides the block name, the harvest tool name and the icon names.
 */
package zaldarex.SolarSystem.core.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/** A body's rock blocks, one kind a metadata, each dropped as itself and drawn with its own icon. */
public abstract class GSBlockBodyBlocks extends Block implements ITerraformableBlock
{
	/**
	 * Holds one icon per kind, indexed by metadata, so its length is the number of kinds.
	 */
	protected IIcon[] textures;

	/**
	 * kinds must be at least 1, because icon lookup falls back to slot 0 for any metadata outside
	 * the array.
	 */
	protected GSBlockBodyBlocks(int kinds, float hardness, int harvestLevel)
	{
		super(Material.field_151576_e);
		this.textures = new IIcon[kinds];
		this.func_149663_c(this.decode(""));
		this.func_149711_c(hardness);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(this.decode(""), harvestLevel);
	}

	protected abstract String decode(String hidden);

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		super.func_149651_a(iconRegister);

		for (int i = 0; i < textures.length; ++i)
		{
			textures[i] = iconRegister.func_94245_a(this.decode(""));
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		if (meta < 0 || meta >= textures.length)
		{
			meta = 0;
		}

		return textures[meta];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < textures.length; ++i)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}
}
