/*
 * Defines a metadata-variant wooden block with a single variant today. The placement hook copies
 * stack damage into metadata, and the icon lookup and creative list both follow the metadata
 * array. It has hardness 2.0 and the value 5.0 passed to func_149752_b.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BarnardaCBlockPlanks extends Block {
	/**
	 * This array holds a single entry, so textures has length 1 and the creative list shows one
	 * stack with damage 0. Adding an entry adds a variant everywhere.
	 */
	public static String[] metadata = { ChunkProviderStrings.decrypt("") };

	/**
	 * Sized from metadata, so it must be built after that static array, as field order here
	 * ensures.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];

	public BarnardaCBlockPlanks() {
		super(Material.field_151575_d);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149711_c(2.0F);
		func_149752_b(5.0F);
		func_149672_a(Block.field_149766_f);
		setHarvestLevel(ChunkProviderStrings.decrypt(""), 0);
	}

	@Override
	public int func_149692_a(int meta) {
		return meta;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		// The stack's damage becomes the block's metadata, matching the icon index used below.
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		for (int i = 0; i < metadata.length; ++i) {
			// Each icon name is a shared prefix plus the entry, so textures[i] pairs with
			// metadata[i].
			textures[i] = register.func_94245_a(ChunkProviderStrings.decrypt("") + metadata[i]);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Any metadata other than 0 falls back to textures[0]. With one entry, every value ends up
		// there, for example metadata 3.
		return meta >= 0 && meta < textures.length ? textures[meta] : textures[0];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		for (int i = 0; i < metadata.length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
}
