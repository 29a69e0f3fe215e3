/*
 * Defines a block with hardness 3.0 and harvest level 3, shown in the GS blocks creative tab. Its
 * name, harvest tool and texture strings come from ChunkProviderACentauri$ChunkProviderACentauri.
 * isTerraformable returns true for every position, so Galacticraft terraforming may act on it
 * anywhere.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.ChunkProviderACentauri$ChunkProviderACentauri;
import zaldarex.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;

public class ACentauriBbBlockGrunt extends Block implements ITerraformableBlock {

    /**
     * Built the same way as ACentauriBbBlockSubGrunt: same hardness, harvest level and string
     * source.
     */
    public ACentauriBbBlockGrunt() {
        super(Material.field_151576_e);

        this.func_149663_c(ChunkProviderACentauri$ChunkProviderACentauri.decrypt(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(field_149769_e);
        this.setHarvestLevel(ChunkProviderACentauri$ChunkProviderACentauri.decrypt(""), 3);
        this.func_149658_d(ChunkProviderACentauri$ChunkProviderACentauri.decrypt(""));
    }

    /**
     * Marked client-side only, so server-side code must not call this method.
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
