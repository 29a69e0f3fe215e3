/*
 * Defines a block backed by a tile entity: each placement gets a fresh TileEntityBlockCrystalBTE.
 * func_149662_c and func_149686_d both return false. It has hardness 3.0 and harvest level 2, and
 * is listed in the GS blocks tab.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockCrystalBTE;
import zaldarex.GSCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BarnardaCBlockCrystal extends BlockContainer {

	public BarnardaCBlockCrystal() {
		super(Material.field_151592_s);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149658_d(ChunkProviderStrings.decrypt(""));
		func_149711_c(3.0F);
		func_149715_a(0.8F);
		func_149672_a(Block.field_149778_k);
		setHarvestLevel(ChunkProviderStrings.decrypt(""), 2);
	}

	/**
	 * The metadata argument is ignored, so every crystal gets the same kind of tile entity
	 * whatever its metadata.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityBlockCrystalBTE();
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
}
