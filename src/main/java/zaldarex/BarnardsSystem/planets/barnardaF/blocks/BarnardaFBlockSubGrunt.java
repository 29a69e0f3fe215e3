/*
 * A Barnarda F terrain block, shown in the shared blocks tab and open to terraforming at any
 * position.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;

public class BarnardaFBlockSubGrunt extends Block implements ITerraformableBlock {

    public BarnardaFBlockSubGrunt() {
        super(Material.field_151576_e);

        this.func_149663_c(BarnardaFBlockSubGruntCipher.decrypt(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(field_149769_e);
        // Harvest level 3 for the tool class from BarnardaFBlockSubGruntCipher, which also gives
        // the name and texture strings.
        this.setHarvestLevel(BarnardaFBlockSubGruntCipher.decrypt(""), 3);
        this.func_149658_d(BarnardaFBlockSubGruntCipher.decrypt(""));
    }

    /**
     * Client-only; returns GSBlocksTab as it stands at call time.
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public boolean isTerraformable(World world, int x, int y, int z) {
        return true;
    }

}
