/*
 * A block with nine metadata variants, 0 to 8, whose string values come at run time from
 * IOBlockWebDecoder.decode and IOBlockGlowStoneDecoder.decode. The static metadata array fills
 * when the class loads, and its length sizes textures, which func_149651_a fills and func_149691_a
 * and func_149666_a read. Metadata 6 is special-cased in func_149692_a and func_149650_a, and
 * isValueable accepts 4 to 6.
 */
package zaldarex.SolarSystem.moons.io.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class IOBlocks extends Block implements ITerraformableBlock, IDetectableResource {

    /**
     * Built at class load, before any instance exists; the first entry starts IOBlockWebDecoder's
     * one-time table setup.
     */
    public static String[] metadata = new String[] {
        IOBlockWebDecoder.decode(""),  //0
        IOBlockWebDecoder.decode(""),  //1
        IOBlockWebDecoder.decode(""),  //2
        IOBlockWebDecoder.decode(""),  //3
        IOBlockWebDecoder.decode(""),  //4
        IOBlockWebDecoder.decode(""),  //5
        IOBlockWebDecoder.decode(""),  //6
        IOBlockWebDecoder.decode(""),  //7
        IOBlockWebDecoder.decode("")  //8
    };
    
    /**
     * Sized from the static array, which is set before any constructor runs, so it has nine slots.
     */
    protected IIcon[] textures = new IIcon[metadata.length];
    
    public IOBlocks() {
        super(Material.field_151576_e);
        func_149663_c(IOBlockGlowStoneDecoder.decode(""));
        func_149711_c(3.0F);
        func_149672_a(Block.field_149769_e);
        this.setHarvestLevel(IOBlockGlowStoneDecoder.decode(""), 1);
    }
	
    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		// Returns true for every position; no argument is read.
		return true;
	}	
	
    @Override
    public int func_149692_a(int metadata)
    {
    	// Metadata 6 maps to 0; every other value, including ones outside 0 to 8, passes through
    	// unchanged.
    	if (metadata == 6) { return 0; }
        return metadata;
    }    
    
	@Override
    public Item func_149650_a(int meta, Random random, int fortune)
    {
		// Metadata 6 yields GSItems.SulfurVenus rather than the Item for this block; random and
		// fortune are not read.
		if (meta == 6) { return GSItems.SulfurVenus; }
        return Item.func_150898_a(this);
    }	
	
	@Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack tool) {
        world.func_72921_c(x, y, z, tool.func_77960_j(), 3);
    }	
    
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // The superclass call runs first; the nine fixed slots below must match the nine metadata
        // entries, or the array overflows or keeps null slots.
        super.func_149651_a(iconRegister);
        textures[0] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[1] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[2] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[3] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[4] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[5] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[6] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[7] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
        textures[8] = iconRegister.func_94245_a(IOBlockGlowStoneDecoder.decode(""));
    }	
	
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
    	// Any meta outside 0 to 8, such as 9 or -1, falls back to slot 0; side is not read.
    	return meta >= 0 && meta <= textures.length - 1 ? textures[meta] : textures[0];
    }

    @Override
    public void func_149666_a(Item id, CreativeTabs tab, List subItems)
    {
        // One stack per texture slot, damage values 0 to 8, so nine entries.
        for (int i = 0; i < textures.length; ++i)
        {
            subItems.add(new ItemStack(id, 1, i));
        }
    }    
    
	public boolean isValueable(int metadata) {
		// Only 4, 5 and 6 return true; every other value, negative or above 8 included, returns
		// false.
		for (int i = 4; i <= 6; i++) {
			if (metadata == i) {
				return true;
			}
		}	
		return false;	
	}
}
