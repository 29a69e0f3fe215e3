/*
 * Defines a block with three metadata-selected variants, each with its own icon, listed in
 * GSCreativeTabs.GSBlocksTab on the client. Placement copies a value from the item stack into the
 * world metadata, the metadata is passed straight through, and the sub-block list offers one stack
 * per variant. Its texts come from decrypt calls in the two string classes of this package.
 */
package zaldarex.TCetiSystem.planets.tcetiE.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.List;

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

public class TCetiEBlocks extends Block implements ITerraformableBlock {

	public static String[] metadata = { TCetiEBlocksStrings.decrypt(""),
            TCetiEBlocksStrings.decrypt(""),
            TCetiEBlocksStrings.decrypt("") };

	/**
	 * Sized from metadata when the block is built, so indexes 0 to 2 line up with the three
	 * assignments in icon registration.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];

	public TCetiEBlocks() 
	{
		super(Material.field_151595_p);
		// That decrypt is package-private, reachable here because both classes share a package.
		func_149663_c(TCetiEBlockDandelionsStrings.decrypt(""));//setBlockName()
		func_149711_c(2.0F);//setHardness()
		setHarvestLevel(TCetiEBlockDandelionsStrings.decrypt(""), 1);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		// Terraforming never affects this block, whatever the position.
		return false;
	}
	
	@Override
    public int func_149692_a(int meta) {
        return meta;
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {
		// Copies the placing stack's value into the block's metadata, so the placed variant
		// matches the stack.
		world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
    }	
	
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);
		this.textures[0] = iconRegister.func_94245_a(TCetiEBlocksStrings.decrypt(""));
		this.textures[1] = iconRegister.func_94245_a(TCetiEBlocksStrings.decrypt(""));
		this.textures[2] = iconRegister.func_94245_a(TCetiEBlocksStrings.decrypt(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Side is ignored; metadata outside 0 to length - 1 falls back to the first icon.
		if (meta >= 0 && meta < textures.length) {
			return this.textures[meta];
		}
		else return this.textures[0];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// One stack per icon, with its index as the stack's value, so each variant is listed.
		for (int i = 0; i < textures.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}
}
