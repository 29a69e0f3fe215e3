/*
 * Defines a two-variant plant whose variant is its metadata. The placement hook copies the stack's
 * damage into metadata. Icons and creative stacks are indexed by that same number. Like
 * BarnardaCBlockDandelion3, it stands only on BarnardaCGrass or BarnardaCDirt and removes itself
 * when that soil is gone.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.GSCreativeTabs;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BarnardaCBlockDandelions extends Block {
	/**
	 * One entry per variant. Its length sizes textures, the icon loop and the creative list, so
	 * adding an entry adds a full variant.
	 */
	public static String[] metadata = { ChunkProviderStrings.decrypt(""), ChunkProviderStrings.decrypt("") };

	/**
	 * Filled by func_149651_a; index i holds the icon for metadata i.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];

	public BarnardaCBlockDandelions() {
		super(Material.field_151585_k);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149672_a(Block.field_149779_h);
		func_149676_a(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z) {
		return super.func_149742_c(world, x, y, z) && this.func_149718_j(world, x, y, z);
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z) {
		Block soil = world.func_147439_a(x, y - 1, z);
		return soil == BRBlocks.BarnardaCGrass || soil == BRBlocks.BarnardaCDirt;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
		if (!this.func_149718_j(world, x, y, z)) {
			// The current metadata is read before func_147468_f clears the position, so the
			// variant is still known when func_149697_b runs.
			this.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
			world.func_147468_f(x, y, z);
		}
	}

	/**
	 * Copies the item stack's damage into the block's metadata. For example, a stack with damage 1
	 * places metadata 1 and so shows textures[1].
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	/**
	 * Passes metadata through unchanged, keeping the variant number the same on the way out as on
	 * the way in.
	 */
	@Override
	public int func_149692_a(int meta) {
		return meta;
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return null;
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		// Each icon name is a shared prefix followed by the variant's entry, so textures[i] always
		// pairs with metadata[i].
		for (int i = 0; i < metadata.length; ++i) {
			textures[i] = register.func_94245_a(ChunkProviderStrings.decrypt("") + metadata[i]);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Out-of-range metadata falls back to the first icon. For example, metadata 5 or -1 both
		// give textures[0], so a bad value never indexes past the array.
		return meta >= 0 && meta < textures.length ? textures[meta] : textures[0];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// Lists one stack per variant: damage 0 and damage 1 with the current two entries.
		for (int i = 0; i < metadata.length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return 1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
}
