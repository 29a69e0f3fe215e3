/*
 * Defines a wooden block with hardness 2.0 and two icons: one shared by the two end faces, one for
 * the four sides. BarnardaCBlockLeaves look for this block when deciding whether to stay.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;

public class BarnardaCBlockLog extends Block {
	/**
	 * Index 0 is filled for the end faces and index 1 for the sides, both by func_149651_a.
	 */
	protected IIcon[] textures = new IIcon[2];

	public BarnardaCBlockLog() {
		super(Material.field_151575_d);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149711_c(2.0F);
		func_149672_a(Block.field_149766_f);
		setHarvestLevel(ChunkProviderStrings.decrypt(""), 0);
	}

	@Override
	public void func_149651_a(IIconRegister register) {
		textures[0] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
		textures[1] = register.func_94245_a(ChunkProviderStrings.decrypt(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// Sides 0 and 1 get textures[0]; sides 2 to 5 get textures[1].
		return side == 0 || side == 1 ? textures[0] : textures[1];
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
}
