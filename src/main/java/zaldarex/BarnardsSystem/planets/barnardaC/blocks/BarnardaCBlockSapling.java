/*
 * Defines a sapling block whose variants are the entries of saplings, which has one entry. Icons,
 * creative-tab stacks and item damage all follow the block metadata. Placement requires
 * BarnardaCGrass or BarnardaCDirt directly below. On a random tick, func_149674_a may call
 * func_149878_d, which chooses a WorldGenBarnardaCTree from the metadata, removes the sapling and
 * puts it back if the generator fails.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.planets.barnardaC.world.gen.feature.WorldGenBarnardaCTree;
import zaldarex.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSapling;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraftforge.common.util.ForgeDirection;

public class BarnardaCBlockSapling extends BlockSapling
{
	/**
	 * Holds one entry per sapling variant. Its length sizes textures, the creative list and the
	 * valid metadata range, so with one entry only metadata 0 has its own icon.
	 */
	private static String[] saplings = new String[] { ChunkProviderStrings.decrypt("") };
	private IIcon[] textures;

	public BarnardaCBlockSapling(String par1)
	{
		this.func_149711_c(0.0F);
		func_149672_a(Block.field_149779_h);
		// The unlocalized name ends in saplings.length, which is 1 while the array holds one
		// entry.
		func_149663_c(par1 + ChunkProviderStrings.decrypt("") + saplings.length);
	}

	/**
	 * Registers one icon per sapling type.
	 */
	@Override
	public void func_149651_a(IIconRegister register)
	{
		// textures stays null until this runs, so func_149691_a depends on icon registration
		// having happened first.
		this.textures = new IIcon[saplings.length];

		for (int var2 = 0; var2 < this.saplings.length; ++var2)
		{
			this.textures[var2] = register.func_94245_a(ChunkProviderStrings.decrypt("") + this.saplings[var2]);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	/**
	 * Gets an icon index based on an operation's side and meta data passed in.
	 */
	public IIcon func_149691_a(int par1, int par2)
	{
		// Out-of-range metadata falls back to 0; for example, metadata 3 with one variant returns
		// textures[0].
		if ((par2 < 0) || (par2 >= this.saplings.length))
		{
			par2 = 0;
		}

		return textures[par2];
	}

	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wood
	 * returns 4 blocks)
	 */
	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
	{
		for (int var4 = 0; var4 < this.saplings.length; ++var4)
		{
			par3List.add(new ItemStack(par1, 1, var4));

		}
	}

	@Override
	/**
	 * Can this block stay at this position. Similar to canPlaceBlockAt except
	 * gets checked often with plants.
	 */
	public boolean func_149707_d(World par1World, int par2, int par3, int par4, int par5)
	{
		// The side argument is not passed on; -1 reaches isValidPosition, where every par5 value
		// gives the same test.
		return this.isValidPosition(par1World, par2, par3, par4, -1);
	}

	public boolean isValidPosition(World par1World, int i, int j, int k, int par5)
	{
		// Only the block directly below is checked: it must be BarnardaCGrass or BarnardaCDirt,
		// whatever par5 is.
		Block soil = par1World.func_147439_a(i, j - 1, k);
		switch (par5)
		{
		case 0:
			return ((soil == BRBlocks.BarnardaCGrass) || (soil == BRBlocks.BarnardaCDirt));

		default:
			return ((soil == BRBlocks.BarnardaCGrass) || (soil == BRBlocks.BarnardaCDirt));
		}
	}

	@Override
	public boolean func_149718_j(World p_149718_1_, int p_149718_2_, int p_149718_3_, int p_149718_4_)
	{

		Block soil = p_149718_1_.func_147439_a(p_149718_2_, p_149718_3_ - 1, p_149718_4_);
		// True when func_72883_k at the sapling is at least 8 or func_72937_j holds, and the block
		// below is non-null and accepts this plant through canSustainPlant facing UP.
		return (p_149718_1_.func_72883_k(p_149718_2_, p_149718_3_, p_149718_4_) >= 8 || p_149718_1_.func_72937_j(p_149718_2_, p_149718_3_, p_149718_4_)) && (soil != null && soil.canSustainPlant(p_149718_1_, p_149718_2_, p_149718_3_ - 1, p_149718_4_, ForgeDirection.UP, this));

	}

	/**
	 * Ticks the block if it's been scheduled
	 */
	@Override
	public void func_149674_a(World par1World, int par2, int par3, int par4, Random par5Random)
	{
		// Growth is tried only when field_72995_K is false, func_72957_l one block above is at
		// least 9, and a 1-in-7 roll passes.
		if (!par1World.field_72995_K)
		{
			if ((par1World.func_72957_l(par2, par3 + 1, par4) >= 9) && (par5Random.nextInt(7) == 0))
			{
				func_149878_d(par1World, par2, par3, par4, par5Random);
			}
		}
	}

	/**
	 * Attempts to grow into a tree at this position
	 */
	@Override
	public void func_149878_d(World par1World, int par2, int par3, int par4, Random par5Random)
	{
		// var5 chooses the tree kind and is written back if growth fails.
		int var5 = par1World.func_72805_g(par2, par3, par4);
		Object object = null;
		int var8;
		var8 = par5Random.nextInt(8);
		if (object == null)
		{
			// Metadata 0 always uses first argument 2; any other metadata rolls nextInt(2) + 1,
			// giving 1 or 2 with equal odds, and passes that as the first argument.
			switch (var5)
			{
			case 0:
				object = new WorldGenBarnardaCTree(2, BRBlocks.BarnardaCLog, BRBlocks.BarnardaCLeaves, 0, 0, false, 3, 4, false);
				break;
			default:
				var8 = par5Random.nextInt(2) + 1;

				if (var8 == 1)
				{

					object = new WorldGenBarnardaCTree(1, BRBlocks.BarnardaCLog, BRBlocks.BarnardaCLeaves, 0, 0, false, 3, 4, false);

				}
				if (var8 == 2)
				{

					object = new WorldGenBarnardaCTree(2, BRBlocks.BarnardaCLog, BRBlocks.BarnardaCLeaves, 0, 0, false, 3, 4, false);

				}
				break;

			}
		}

		if (object != null)
		{
			// The sapling is cleared before generation and restored with its old var5 and flag 2
			// only when func_76484_a returns false, so a failed attempt leaves the sapling where
			// it was.
			par1World.func_147468_f(par2, par3, par4);

			if (!((WorldGenerator) object).func_76484_a(par1World, par5Random, par2, par3, par4))
			{
				par1World.func_147465_d(par2, par3, par4, this, var5, 2);
			}
		}
	}

	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public int func_149692_a(int par1)
	{
		// Dropped item damage equals block metadata, matching the damage values the creative list
		// uses.
		return par1;
	}

	@Override
	public int func_149643_k(World p_149643_1_, int p_149643_2_, int p_149643_3_, int p_149643_4_)
	{
		// Returns the block's own metadata at the given position, unchanged.
		return p_149643_1_.func_72805_g(p_149643_2_, p_149643_3_, p_149643_4_);
	}
}
