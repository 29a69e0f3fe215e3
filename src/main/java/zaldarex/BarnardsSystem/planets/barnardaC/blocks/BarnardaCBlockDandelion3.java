/*
 * Defines a plant that may stand only on BarnardaCGrass or BarnardaCDirt. It checks that soil both
 * when placed and whenever a neighbour changes, and removes itself once the soil is gone. It has
 * one texture, unlike the two-variant BarnardaCBlockDandelions.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.GSCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BarnardaCBlockDandelion3 extends Block {

	public BarnardaCBlockDandelion3() {
		super(Material.field_151585_k);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149658_d(ChunkProviderStrings.decrypt(""));
		func_149672_a(Block.field_149779_h);
		func_149715_a(0.5F);
		// The bounds run from 0.2 to 0.8 across and from 0 to 0.8 up. That gives a box 0.6 wide
		// and 0.8 tall, centred in the cell.
		func_149676_a(0.2F, 0.0F, 0.2F, 0.8F, 0.8F, 0.8F);
	}

	/**
	 * Placement needs both the inherited check and the soil rule below to pass.
	 */
	@Override
	public boolean func_149742_c(World world, int x, int y, int z) {
		return super.func_149742_c(world, x, y, z) && this.func_149718_j(world, x, y, z);
	}

	@Override
	public boolean func_149718_j(World world, int x, int y, int z) {
		// Only the block directly below counts, and only the two Barnarda C soils pass. Vanilla
		// grass or dirt fails.
		Block soil = world.func_147439_a(x, y - 1, z);
		return soil == BRBlocks.BarnardaCGrass || soil == BRBlocks.BarnardaCDirt;
	}

	/**
	 * The neighbour argument is not examined; any change triggers a soil recheck. func_149697_b is
	 * called with the metadata read while the block still exists, and only then does func_147468_f
	 * clear the spot, so the order must not be swapped.
	 */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
		if (!this.func_149718_j(world, x, y, z)) {
			this.func_149697_b(world, x, y, z, world.func_72805_g(x, y, z), 0);
			world.func_147468_f(x, y, z);
		}
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return null;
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
