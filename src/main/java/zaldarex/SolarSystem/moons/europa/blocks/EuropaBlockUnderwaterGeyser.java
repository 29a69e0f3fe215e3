/*
 * Defines a block with three icons chosen by side and a client-side display tick that emits
 * particles above its top face. The string passed to func_149663_c, the three icon names and the
 * particle name all come from decrypt calls in the string classes, made at construction, icon
 * registration and tick time. One timer field on the block object paces the particles for every
 * position it ticks for.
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

public class EuropaBlockUnderwaterGeyser extends Block
{
    int counter;
    @SideOnly(Side.CLIENT)
    protected IIcon BlockIconFront;
    protected IIcon BlockIconSide;
    protected IIcon BlockIconTop;
    /**
     * Shared by every position this block object ticks; it counts up to 6 and then wraps to 0.
     */
    private int timer = 0;

    public EuropaBlockUnderwaterGeyser()
    {
        super(Material.field_151576_e);
        this.func_149663_c(EuropaBlockStrings.decrypt(""));
        this.func_149711_c(2);
        this.func_149672_a(field_149778_k);
        this.func_149752_b(3.0F);
    }
    @Override
    public Item func_149650_a(int par1, Random rand, int par2)
    {
        return null;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister par1IconRegister)//These set the textures for various sides of the block, and grab it from our Assets.
    {
        this.BlockIconFront = par1IconRegister.func_94245_a(EuropaBlockGeyzerStrings.decrypt(""));
        this.BlockIconSide = par1IconRegister.func_94245_a(EuropaBlockGeyzerStrings.decrypt(""));
        this.BlockIconTop = par1IconRegister.func_94245_a(EuropaBlockGeyzerStrings.decrypt(""));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int p_149691_1_, int p_149691_2_)
    {
        // Sides 0 and 1 get the top icon; otherwise the front icon shows only where both arguments
        // match. Example: (3, 3) gives front, (2, 3) gives side and (1, 3) gives top.
        return p_149691_1_ == 0 || p_149691_1_ == 1 ? this.BlockIconTop : (p_149691_1_ != p_149691_2_ ? this.BlockIconSide : this.BlockIconFront);
    }
    

    @SideOnly(Side.CLIENT)

	@Override
    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
    	// Calls that bring timer to 1 through 4 spawn a particle at a random point over the top
    	// face with vector (0, 0.3, 0); at 5 nothing happens and at 6 timer resets to 0, so four
    	// of every six calls spawn.
    	timer++;
    	if(timer>0 && timer<5) ZaldaRex.proxy.spawnParticle(UnderwaterGeyserStrings.decrypt(""), new Vector3( x + random.nextDouble(), y + 1, z + random.nextDouble() ), new Vector3(0, 0.3, 0), new Object[0]);
    	else if(timer>5) timer = 0;
    }
	
    @SideOnly(Side.CLIENT)

	@Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
}
