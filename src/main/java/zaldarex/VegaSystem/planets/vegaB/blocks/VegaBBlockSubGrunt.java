/*
 * A Vega B terrain block that Galacticraft terraforming may convert at any position, listed in the
 * mod's blocks tab on the client. Its constructor sets the block up through inherited setters,
 * takes its string arguments from VegaBStrings0.decode, and requires a tool of harvest level 3.
 */
package zaldarex.VegaSystem.planets.vegaB.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.VegaSystem.planets.vegaB.world.gen.biome.VegaBStrings0;
import zaldarex.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;

public class VegaBBlockSubGrunt extends Block implements ITerraformableBlock {

    public VegaBBlockSubGrunt() {
        super(Material.field_151576_e);

        this.func_149663_c(VegaBStrings0.decode(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(field_149769_e);
        this.setHarvestLevel(VegaBStrings0.decode(""), 3);
        this.func_149658_d(VegaBStrings0.decode(""));
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public boolean isTerraformable(World world, int x, int y, int z) {
        return true;
    }

}
