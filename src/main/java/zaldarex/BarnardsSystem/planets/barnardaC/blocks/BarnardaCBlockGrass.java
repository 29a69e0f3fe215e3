/*
 * Defines a grass block with separate top, side and bottom icons. Each call to func_149674_a
 * either turns covered grass into BarnardaCDirt or makes up to four random tries to spread onto
 * nearby uncovered BarnardaCDirt. It yields BarnardaCDirt rather than itself, accepts every plant,
 * and can be terraformed anywhere.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.GSCreativeTabs;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class BarnardaCBlockGrass extends Block implements ITerraformableBlock {
	/**
	 * Three icons: index 0 for the top, 1 for the sides, 2 for the bottom.
	 */
	protected IIcon[] textures = new IIcon[3];

	public BarnardaCBlockGrass() {
		super(Material.field_151577_b);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149711_c(0.6F);
		func_149672_a(Block.field_149779_h);
		func_149675_a(true);
		setHarvestLevel(ChunkProviderStrings.decrypt(""), 0);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		textures[0] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
		textures[1] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
		textures[2] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Side 1 gets textures[0], side 0 gets textures[2], and sides 2 to 5 get textures[1].
		return side == 1 ? textures[0] : side == 0 ? textures[2] : textures[1];
	}

	/**
	 * Covered grass turns into dirt; grass in the open spreads onto uncovered dirt next to it.
	 */
	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random) {
		// The world is only changed where field_72995_K is false; on the other side the method
		// returns at once.
		if (world.field_72995_K) {
			return;
		}
		// When the block above answers true to func_149662_c, this grass becomes BarnardaCDirt,
		// and the method returns without spreading.
		if (world.func_147439_a(x, y + 1, z).func_149662_c()) {
			world.func_147449_b(x, y, z, BRBlocks.BarnardaCDirt);
			return;
		}
		// Four random tries per call. The offsets are -1 to 1 in x and z, and -3 to 1 in y,
		// because nextInt(5) gives 0 to 4 and 3 is then subtracted. For example, draws of 2, 0 and
		// 1 test (x+1, y-3, z).
		for (int i = 0; i < 4; ++i) {
			int px = x + random.nextInt(3) - 1;
			int py = y + random.nextInt(5) - 3;
			int pz = z + random.nextInt(3) - 1;
			// A target is converted only if it is BarnardaCDirt and its own block above does not
			// answer true to func_149662_c. This is the same cover rule that turns grass back into
			// dirt.
			if (world.func_147439_a(px, py, pz) == BRBlocks.BarnardaCDirt && !world.func_147439_a(px, py + 1, pz).func_149662_c()) {
				world.func_147449_b(px, py, pz, this);
			}
		}
	}

	/**
	 * Returns BarnardaCDirt's item for every metadata and fortune value.
	 */
	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		return Item.func_150898_a(BRBlocks.BarnardaCDirt);
	}

	@Override
	public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}
}
