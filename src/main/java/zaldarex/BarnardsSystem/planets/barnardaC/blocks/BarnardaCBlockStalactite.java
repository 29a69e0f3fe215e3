/*
 * Defines a two-variant block with a TileEntityBlockStalactite, stored by metadata 0 or 1. Placing
 * it copies the stack damage into the world metadata, and that metadata then chooses the icon, the
 * harvest level and the dropped item. A position is valid only when the block below is
 * Blocks.field_150350_a and the block above is non-null.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BarnardaCBlockStalactite extends BlockContainer
{
	/**
	 * Holds two variants; the length sizes textures, so metadata 0 and 1 each get an icon slot.
	 */
	public static String[] metadata = new String[] { ChunkProviderStrings.decrypt(""), ChunkProviderStrings.decrypt("") };

	protected IIcon[] textures = new IIcon[BarnardaCBlockStalactite.metadata.length];

	public BarnardaCBlockStalactite()
	{
		super(Material.field_151576_e);

		func_149663_c(ChunkProviderStrings.decrypt(""));
		// Sets harvest level 1 for metadata 0 and level 2 for metadata 1, both with the tool class
		// given by decrypt.
		this.setHarvestLevel(ChunkProviderStrings.decrypt(""), 1, 0);
		this.setHarvestLevel(ChunkProviderStrings.decrypt(""), 2, 1);

		this.func_149711_c(3.0F);
	}

	@Override
	public TileEntity func_149915_a(World p_149915_1_, int p_149915_2_)
	{
		// Every placed block gets a new TileEntityBlockStalactite, whatever the metadata argument
		// is.
		return new TileEntityBlockStalactite();
	}

	@Override
	public boolean func_149742_c(World p_149742_1_, int p_149742_2_, int p_149742_3_, int p_149742_4_)
	{
		return true;
	}

	@Override
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLiving, ItemStack par6ItemStack)
	{
		// Stores the stack's func_77960_j value as block metadata with flag 3, so the placed
		// variant matches the item; a value of 2 or more still renders with textures[0].
		par1World.func_72921_c(par2, par3, par4, par6ItemStack.func_77960_j(), 3);
	}

	@Override
	public boolean func_149707_d(World par1World, int par2, int par3, int par4, int par5)
	{
		return this.isValidPosition(par1World, par2, par3, par4, -1);
	}

	public boolean isValidPosition(World par1World, int i, int j, int k, int par5)
	{
		// Requires the block below to be Blocks.field_150350_a and the block above to be non-null;
		// par5 is ignored.
		Block soil = par1World.func_147439_a(i, j + 1, k);
		if (par1World.func_147439_a(i, j - 1, k) != Blocks.field_150350_a) // air
																					// under
		{
			return false;
		}
		else
		{
			return (soil != null);
		}
	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public int func_149701_w()
	{
		return 1;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 */
	@Override
	public Item func_149650_a(int par1, Random par2Random, int par3)
	{
		// Metadata 0 drops Blocks.field_150366_p as an item, and every other value drops
		// Blocks.field_150352_o.
		return par1 == 0 ? Item.func_150898_a(Blocks.field_150366_p) : Item.func_150898_a(Blocks.field_150352_o);
	}

	@Override
	public void func_149651_a(IIconRegister register)
	{
		super.func_149651_a(register);
		// Only indexes 0 and 1 are filled, which covers the whole array while metadata has two
		// entries.
		textures[0] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
		textures[1] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Metadata outside 0..1 falls back to textures[0].
		if (meta < 0 || meta >= this.textures.length)
		{
			return this.textures[0];
		}
		else
		{
			return this.textures[meta];
		}
	}

	/**
	 * Adds one item per texture variant to the creative list.
	 */
	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		// Adds one stack per texture slot, with damage 0 and 1, matching the variants
		// func_149689_a writes into the world.
		for (int ix = 0; ix < this.textures.length; ix++)
		{
			par3List.add(new ItemStack(par1, 1, ix));
		}
	}
}
