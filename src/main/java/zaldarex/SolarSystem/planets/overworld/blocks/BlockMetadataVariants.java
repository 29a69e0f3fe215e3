/*
 * Base class for the simple variant blocks. A subclass passes its names array together with
 * hardness, resistance and sound, and the array's length fixes how many icons, creative stacks and
 * in-range metadata values exist. Placement writes the stack's func_77960_j value into the world.
 * Icon lookup sends anything out of range to variant 0.
 */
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

/** A block with one variant a metadata, named by the given metadata names (each its own icon, dropped as itself). */
public abstract class BlockMetadataVariants extends Block
{
	private final String[] metadata;
	protected IIcon[] textures;

	protected BlockMetadataVariants(Material material, String[] metadata, float hardness, float resistance, Block.SoundType sound)
	{
		super(material);
		this.metadata = metadata;
		// Sized from the names once; func_149651_a fills it on the client, and until then every
		// entry is null.
		this.textures = new IIcon[metadata.length];
		this.func_149663_c(StringCipher.decrypt(""));
		this.func_149711_c(hardness);
		this.func_149752_b(resistance);
		this.func_149672_a(sound);
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// There is no range check here: a stack value beyond the names still places, and the block
		// then shows icon 0.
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
		for (int i = 0; i < this.metadata.length; ++i)
			this.textures[i] = iconRegister.func_94245_a(StringCipher.decrypt("") + this.metadata[i]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Example with four names: meta 3 shows icon 3, while meta 7 or meta -1 falls back to icon
		// 0.
		return this.textures[meta < 0 || meta >= this.textures.length ? 0 : meta];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		for (int i = 0; i < this.metadata.length; ++i)
			list.add(new ItemStack(item, 1, i));
	}
}
