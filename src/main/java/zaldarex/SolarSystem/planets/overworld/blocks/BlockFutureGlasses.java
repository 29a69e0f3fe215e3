package zaldarex.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.items.StringCipher;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockFutureGlasses extends Block
{
	public static String[] metadata = {
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt(""),
		StringCipher.decrypt("")
	};
	protected IIcon[] textures = new IIcon[metadata.length];

	public BlockFutureGlasses()
	{
		super(Material.field_151592_s);
		this.func_149663_c(StringCipher.decrypt(""));
		this.func_149711_c(1.0F);
		this.func_149752_b(20.0F);
		this.func_149672_a(Block.field_149778_k);
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int func_149701_w()
	{
		return 1;
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		for (int i = 0; i < metadata.length; ++i)
			this.textures[i] = iconRegister.func_94245_a(StringCipher.decrypt("") + metadata[i]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		return this.textures[meta < 0 || meta >= this.textures.length ? 0 : meta];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < metadata.length; ++i)
			list.add(new ItemStack(item, 1, i));
	}
}
