/*
 * Defines a decorative block with separate top, bottom and side icons that appears in the mod's
 * blocks creative tab and is never terraformable. The constructor gets its name and tool-class
 * strings from decrypt calls on the companion string classes.
 */
package zaldarex.SolarSystem.satellites.mars.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockDecorateCopper extends Block implements ITerraformableBlock {

	@SideOnly(Side.CLIENT)
    protected IIcon BlockIconSide;
    protected IIcon BlockIconTop;
    protected IIcon BlockIconBottom;

    public BlockDecorateCopper()
    {
        super(Material.field_151576_e);
        this.func_149663_c(BlockDecorateCopperStrings3.decrypt(""));
        this.func_149711_c(2.0F);
        // Sets harvest level 2 for the tool class named by the decrypted string.
        this.setHarvestLevel(BlockDecorateCopperStrings3.decrypt(""), 2);
    }


    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister par1IIconRegister)
    {
        // The three icon fields stay null until this runs, and func_149691_a only chooses among
        // them.
        this.BlockIconSide = par1IIconRegister.func_94245_a(BlockDecorateCopperStrings0.decrypt(""));
        this.BlockIconTop = par1IIconRegister.func_94245_a(BlockDecorateCopperStrings0.decrypt(""));
        this.BlockIconBottom = par1IIconRegister.func_94245_a(BlockDecorateCopperStrings0.decrypt(""));
    }

    @SideOnly(Side.CLIENT)
    @Override
	public IIcon func_149691_a(int x, int meta)
	{
		// Side 1 gets the top icon and side 0 the bottom icon. Every other side value gets the
		// side icon, whatever meta is.
		if (x == 1) return this.BlockIconTop;
		else if (x == 0) return this.BlockIconBottom;
		else if (x == meta) return this.BlockIconSide;
		else return this.BlockIconSide;
	}

    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
		// The Galacticraft terraforming check gets false for every position.
		return false;
	}
}
