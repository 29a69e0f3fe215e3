/*
 * Defines a block whose text strings all pass through decode before use. The block picks one of
 * three icons by side and a second number, returns null from the three-argument item method, and,
 * on each random display update, spawns six particles above its top face through the mod proxy.
 */
package zaldarex.SolarSystem.moons.europa.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.ZaldaRex;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class EuropaBlockGeyzer extends Block {
	int counter;

	@SideOnly(Side.CLIENT)
	protected IIcon BlockIconFront;
	protected IIcon BlockIconSide;
	protected IIcon BlockIconTop;

	public EuropaBlockGeyzer() {
        super(Material.field_151576_e);
        this.func_149663_c(EuropaBlockGeyzer$EuropaBlocks.decode(""));
        this.func_149711_c(2.0F);
        this.func_149672_a(field_149769_e);
        this.func_149752_b(3.0F);
    }
	
	@Override
    public Item func_149650_a(int p_149650_1_, Random p_149650_2_, int p_149650_3_) {
		return null;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister p_149651_1_) {
        this.BlockIconFront = p_149651_1_.func_94245_a(EuropaBlockGeyzer$EuropaBlocks.decode(""));
        this.BlockIconSide = p_149651_1_.func_94245_a(EuropaBlockGeyzer$EuropaBlocks.decode(""));
        this.BlockIconTop = p_149651_1_.func_94245_a(EuropaBlockGeyzer$EuropaBlocks.decode(""));
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int par1, int par2) {
        // Sides 0 and 1 always get the top icon. Any other side gets the front icon only when it
        // equals par2, and the side icon otherwise. Example: par1 = 3 with par2 = 3 gives the
        // front icon, while par1 = 4 with par2 = 3 gives the side icon. A par2 of 0 or 1 never
        // selects the front icon, because those sides are handled first.
        return par1 == 0 || par1 == 1 ? this.BlockIconTop : (par1 != par2 ? this.BlockIconSide : this.BlockIconFront);
    }
	
	/**
     * A randomly called display update to be able to add particles or other items for display
     */
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World par1World, int par2, int par3, int par4, Random par5Random)
    {
    	// All six particles start one block up (par3 + 1). The first sits at the top centre with
    	// no motion. The next four start half a block beyond each horizontal edge, with upward
    	// speed 0.5 and a 0.05 push back toward the centre column. The last starts at the centre
    	// with speed 0.5 straight up.
    	ZaldaRex.proxy.spawnParticle(EuropaBlockGeyzer$EuropaBlocks.decode(""), new Vector3(par2+0.5, par3 + 1, par4+0.5), new Vector3(0, 0, 0), new Object[0]);
    	ZaldaRex.proxy.spawnParticle(EuropaBlockGeyzer$EuropaBlocks.decode(""), new Vector3(par2-0.5, par3 + 1 , par4+0.5), new Vector3(0.05, 0.5, 0), new Object[0]);
    	ZaldaRex.proxy.spawnParticle(EuropaBlockGeyzer$EuropaBlocks.decode(""), new Vector3(par2+0.5, par3 + 1 , par4-0.5), new Vector3(0, 0.5, 0.05), new Object[0]);
    	ZaldaRex.proxy.spawnParticle(EuropaBlockGeyzer$EuropaBlocks.decode(""), new Vector3(par2+1.5, par3 + 1 , par4+0.5), new Vector3(-0.05, 0.5, 0), new Object[0]);
    	ZaldaRex.proxy.spawnParticle(EuropaBlockGeyzer$EuropaBlocks.decode(""), new Vector3(par2+0.5, par3 + 1 , par4+1.5), new Vector3(0, 0.5, -0.05), new Object[0]);
    	ZaldaRex.proxy.spawnParticle(EuropaBlockGeyzer$EuropaBlocks.decode(""), new Vector3(par2+0.5, par3 + 1 , par4 + 0.5), new Vector3(0, 0.5, 0), new Object[0]);
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() { 
    	return GSCreativeTabs.GSBlocksTab;
    }
}
