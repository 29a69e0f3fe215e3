/*
 * A block for Barnarda E that ChunkProviderBarnardaE uses as its surface. It is shown in the
 * shared blocks tab and open to terraforming at every position.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;

public class BarnardaEBlockGrunt extends Block implements ITerraformableBlock {
	
    public BarnardaEBlockGrunt() {
        super(Material.field_151576_e);
        func_149663_c(BarnardaEBlockOreIronStrings.decrypt(""));
        func_149711_c(3.0F);
        func_149672_a(field_149769_e);
        // Harvest level 3 for the tool class from BarnardaEBlockOreIronStrings, which also
        // supplies the name and texture strings.
        setHarvestLevel(BarnardaEBlockOreIronStrings.decrypt(""), 3);
        func_149658_d(BarnardaEBlockOreIronStrings.decrypt(""));
    }
        
    /**
     * Client-only; returns GSBlocksTab as it is when called, which is null if it is not yet
     * assigned.
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
    	return GSCreativeTabs.GSBlocksTab;
    }

	/**
	 * True at every position, since neither the world nor the coordinates are read.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}

}
