package zaldarex.SolarSystem.moons.enceladus.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import java.util.List;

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

/**
 * Metadata 0: surface (BiomeGenEnceladusWater), 1: stone, 2: ore, dropped as itself and smelted into an ingot
 * (CraftingRecipesEnceladus), 3: dungeon bricks.
 */
public class EnceladusBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
	public static String[] metadata = {
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt(""),
			StringDecoder.decrypt("")};

	protected IIcon[] textures = new IIcon[metadata.length];

	public EnceladusBlocks()
	{
		super(Material.field_151576_e);
		this.func_149663_c(StringDecoder.decrypt(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(StringDecoder.decrypt(""), 2);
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

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
		return true;
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		super.func_149651_a(iconRegister);

		textures[0] = iconRegister.func_94245_a(StringDecoder.decrypt(""));
		textures[1] = iconRegister.func_94245_a(StringDecoder.decrypt(""));
		textures[2] = iconRegister.func_94245_a(StringDecoder.decrypt(""));
		textures[3] = iconRegister.func_94245_a(StringDecoder.decrypt(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		if (meta < 0 || meta >= textures.length)
		{
			meta = 0;
		}

		return textures[meta];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < textures.length; ++i)
		{
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public boolean isValueable(int meta)
	{
		return meta == 2;
	}
}
