/*
 * Defines a soil block that can be terraformed anywhere and accepts every plant.
 * BarnardaCBlockGrass turns into it when covered and spreads back over it. The Barnarda C plants
 * check for it as allowed ground.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class BarnardaCBlockDirt extends Block implements ITerraformableBlock {

	public BarnardaCBlockDirt() {
		super(Material.field_151578_c);
		func_149663_c(ChunkProviderStrings.decrypt(""));
		func_149658_d(ChunkProviderStrings.decrypt(""));
		func_149711_c(0.5F);
		func_149672_a(Block.field_149767_g);
		setHarvestLevel(ChunkProviderStrings.decrypt(""), 0);
	}

	/**
	 * Answers true for every plant, side and position. The dandelion blocks still apply their own
	 * soil rule, which also accepts this block.
	 */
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
