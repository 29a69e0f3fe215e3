/*
 * Defines one block type with six variants, numbered 0 to 5, each with its own icon. func_149689_a
 * writes the placed stack's numeric value into the world, func_149692_a returns that value
 * unchanged, and func_149691_a uses it to pick the icon. Every string literal comes from a cipher
 * class's decrypt call at run time: the name, tool class, icon paths and the reflective lookup.
 * func_149666_a fills the given list with one stack per variant through ReflectiveCall, which
 * finds its target method once and caches it.
 */
package zaldarex.SolarSystem.planets.mercury.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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

public class MercuryBlocks extends Block implements ITerraformableBlock, IDetectableResource {

	public static String[] metadata = new String[] { MercuryBlocksCipherC.decrypt(""), MercuryBlocksCipherC.decrypt(""), MercuryBlocksCipherC.decrypt(""), MercuryBlocksCipherC.decrypt(""), MercuryBlocksCipherC.decrypt(""), MercuryBlocksCipherC.decrypt("") };
	/**
	 * Sized from metadata, so its length of six bounds both the icon range check and the stack
	 * loop in func_149666_a.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];

	public MercuryBlocks() {
		super(Material.field_151576_e);
		this.func_149663_c(MercuryBlocksCipherC.decrypt(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		// Requires harvest level 2 with the tool class named by the decrypted string.
		this.setHarvestLevel(MercuryBlocksCipherC.decrypt(""), 2);
	}

	@Override
	public int func_149692_a(int par1) {
		return par1;
	}

	@Override
	public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase placer, ItemStack itemIn) {
		// Passes the stack's func_77960_j value through for this position, so a stack carrying 4
		// leaves 4 at x, y, z.
		worldIn.func_72921_c(x, y, z, itemIn.func_77960_j(), 3);
	}

	@SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);
		textures[0] = iconRegister.func_94245_a(MercuryBlocksCipherC.decrypt(""));
		textures[1] = iconRegister.func_94245_a(MercuryBlocksCipherC.decrypt(""));
		textures[2] = iconRegister.func_94245_a(MercuryBlocksCipherC.decrypt(""));
		textures[3] = iconRegister.func_94245_a(MercuryBlocksCipherC.decrypt(""));
		textures[4] = iconRegister.func_94245_a(MercuryBlocksCipherC.decrypt(""));
		textures[5] = iconRegister.func_94245_a(MercuryBlocksCipherC.decrypt(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Values outside 0 to 5, such as -1 or 6, fall back to the first icon instead of raising
		// an index error.
		if (meta >= 0 && meta < textures.length)
			return textures[meta];
		else
			return textures[0];
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {

		for (int i = 0; i < textures.length; i++) {
			// Adds stacks carrying 0 through 5, one per icon slot, through the cached reflective
			// method rather than a direct call on list.
			ReflectiveCall.invoke(list, new ItemStack(item, 1, i));
		}
	}

	@Override
	public boolean isValueable(int metadata) {
		return false;
	}

	// Invokes a one-argument method whose class, name and parameter type are resolved from encrypted strings
	private static class ReflectiveCall {
		/**
		 * Slot 0 holds the resolved Method once found, so later calls skip the lookup loop.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		static boolean invoke(Object target, Object argument) {
			try {
				Class c = null;
				// Starts at the decrypted class and climbs to its superclass each time getMethod
				// finds nothing; once the chain ends at null, the last NoSuchMethodException is
				// thrown.
				while (cachedMethod[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(MercuryBlocksCipherD.decrypt(""));
						}
						cachedMethod[0] = c.getMethod(MercuryBlocksCipherD.decrypt(""),
								Class.forName(MercuryBlocksCipherD.decrypt("")));
						((Method) cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					// The target method must return a Boolean, and its own exceptions are
					// unwrapped from InvocationTargetException so callers see the original cause.
					return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
