/*
 * Defines a lamp block that owns a tile entity. The constructor sets its material, names, a
 * harvest level of 3, the value 3.0F and full-cube bounds. The overrides then return fixed values:
 * 15, a render type of -1, pass 1, and false for both boolean queries.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockLampTE;
import zaldarex.GSCreativeTabs;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BarnardaCBlockLamp extends BlockContainer {
	public static boolean upblock;

	public BarnardaCBlockLamp() {
        super(Material.field_151592_s);
        func_149663_c(ChunkProviderStrings.decrypt(""));
        func_149658_d(ChunkProviderStrings.decrypt(""));
        setHarvestLevel(ChunkProviderStrings.decrypt(""), 3);
        func_149711_c(3.0F);
        // Bounds run from 0 to 1 on every axis, so the block fills its whole cell.
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}
	@Override
	public int func_149750_m() {
        return 15;
    }
	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		// Metadata is ignored, so every placement gets a fresh TileEntityBlockLampTE.
		return new TileEntityBlockLampTE();
	}
	// -1: the block is drawn by its tile entity renderer, not as a standard block
	@Override
	public int func_149645_b() {
		return -1;
	}
	@Override
	public boolean func_149662_c()
    {
        return false;
    }
	@Override
	public int func_149701_w() {
        return 1;
    }
	@Override
	public boolean func_149686_d() {
        return false;
    }
	@Override
	@SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
}
