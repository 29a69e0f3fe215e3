/*
 * Defines leaves that check for nearby BarnardaCLog blocks when func_149674_a runs. The placement
 * hook stamps metadata 4, and the tick skips any block with that bit set. These leaves give a
 * BarnardaCSapling item, with a quantity of 1 in 20 cases.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.GSCreativeTabs;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BarnardaCBlockLeaves extends Block {

	public static enum Barnarda2LeafCategory {
		CAT1
	}

	public final Barnarda2LeafCategory category;

	/**
	 * The same name string is used for both func_149663_c and func_149658_d, so the caller picks
	 * the name and the texture together.
	 */
	public BarnardaCBlockLeaves(String name, Barnarda2LeafCategory category) {
		super(Material.field_151584_j);
		this.category = category;
		func_149663_c(name);
		func_149658_d(name);
		func_149711_c(0.2F);
		func_149672_a(Block.field_149779_h);
		func_149675_a(true);
	}

	/**
	 * Leaves a tree left (metadata 0) decay once no log is within four blocks; placed leaves
	 * (metadata 4) stay.
	 */
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random) {
		// Bit 4 of the metadata marks leaves set by func_149689_a. Those return at once and are
		// never removed here.
		if (world.field_72995_K || (world.func_72805_g(x, y, z) & 4) != 0) {
			return;
		}
		// Scans a 9 by 9 by 9 cube, 729 positions including this one, and returns on the first
		// BarnardaCLog it finds.
		for (int dx = -4; dx <= 4; ++dx) {
			for (int dy = -4; dy <= 4; ++dy) {
				for (int dz = -4; dz <= 4; ++dz) {
					if (world.func_147439_a(x + dx, y + dy, z + dz) == BRBlocks.BarnardaCLog) {
						return;
					}
				}
			}
		}
		// No log was found. The metadata is read for func_149697_b before func_147468_f clears the
		// spot.
		this.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
		world.func_147468_f(x, y, z);
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
		// Always writes 4, whatever the stack's damage, which sets exactly the bit that
		// func_149674_a checks.
		world.func_72921_c(x, y, z, 4, 3);
	}

	@Override
	public int func_149745_a(Random random) {
		// Returns 1 only when nextInt(20) lands on 0, one value out of 20, and 0 otherwise.
		return random.nextInt(20) == 0 ? 1 : 0;
	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		// Gives the BarnardaCSapling item for every metadata and fortune value.
		return Item.func_150898_a(BRBlocks.BarnardaCSapling);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
}
