/*
 * Defines a block with four metadata variants, each drawn with its own icon, that accepts
 * terraforming anywhere and lists itself in the mod's blocks tab. Placing it copies the held
 * stack's damage value into the block's metadata. Its text values come from the
 * MirandaBlocksStrings decode helpers, and creative-list stacks are added through a cached
 * reflective call.
 */
package zaldarex.SolarSystem.moons.miranda.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class MirandaBlocks extends Block implements ITerraformableBlock {
	
	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
	public boolean isTerraformable(World arg0, int arg1, int arg2, int arg3) {
		return true;
	}

	/**
	 * Four entries; this length sizes textures and so sets the metadata range 0 to 3 that the icon
	 * lookup and creative list use.
	 */
	public static String metadata[] = { MirandaBlocksStrings0.decode(""), MirandaBlocksStrings0.decode(""), MirandaBlocksStrings0.decode(""), MirandaBlocksStrings0.decode("") }; 

	protected IIcon[] textures;

	public MirandaBlocks()
	{
		super(Material.field_151576_e);
		this.textures = new IIcon[metadata.length];
		func_149663_c(MirandaBlocksStrings2.decode(""));
		func_149711_c(3.0f);
		func_149672_a(field_149769_e);
		this.setHarvestLevel(MirandaBlocksStrings2.decode(""), 2);
	}

	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
	{
		// The stack's damage becomes the metadata with no range check; a stack with damage 6
		// stores 6, which the icon lookup then draws with textures[0].
		world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister)
	{
		super.func_149651_a(iconRegister);
		this.textures[0] = iconRegister.func_94245_a(MirandaBlocksStrings1.decode(""));
		this.textures[1] = iconRegister.func_94245_a(MirandaBlocksStrings1.decode(""));
		this.textures[2] = iconRegister.func_94245_a(MirandaBlocksStrings1.decode(""));
		this.textures[3] = iconRegister.func_94245_a(MirandaBlocksStrings1.decode(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
	{
		// Out-of-range metadata falls back to the first icon: meta 2 gives textures[2], while meta
		// 4 or -1 gives textures[0].
		return meta >= 0 && meta < this.textures.length ? this.textures[meta] : this.textures[0];
	}

	@Override
	public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List list)
	{
		for (int i = 0; i < this.textures.length; ++i)
		{
			ReflectiveCall.invoke(list, new ItemStack(par1, 1, i));
		}
	}

	// Invokes a method that is looked up by reflection on first use and then cached
	private static class ReflectiveCall {
		/**
		 * One-element holder for the resolved Method, volatile so a lookup stored by one thread is
		 * visible to the others.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		/**
		 * Resolves the class named by decode, walks up its superclasses until getMethod succeeds,
		 * then calls the method with one argument and returns its Boolean result; any failure,
		 * including the cause of an InvocationTargetException, is rethrown unchecked.
		 */
		static boolean invoke(Object target, Object argument) {
			try {
				Class type = null;
				while (cachedMethod[0] == null) {
					try {
						if (type == null) {
							type = Class.forName(MirandaBlocksStrings3.decode(""));
						}
						cachedMethod[0] = type.getMethod(MirandaBlocksStrings3.decode(""),
								Class.forName(MirandaBlocksStrings3.decode("")));
						((Method) cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw ReflectiveCall.<RuntimeException>rethrow(undeclared);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
	
}
