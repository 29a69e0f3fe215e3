/*
 * Defines one block type with four variants chosen by metadata 0 to 3, plus a helper that adds
 * items to a list by reflection. The variant names and texture paths come from
 * OberonBlocksCipher0.decrypt, and several setup strings come from OberonBlocksCipher2.decrypt. A
 * placed block takes its metadata from the item stack. Icon lookup clamps bad metadata to variant
 * 0. Only variant 3 reports itself as valuable.
 */
package zaldarex.SolarSystem.moons.oberon.blocks;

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

public class OberonBlocks extends Block implements ITerraformableBlock, IDetectableResource {

	// Metadata block names
	public static String[] metadata = new String[] { 
			OberonBlocksCipher0.decrypt(""), 
			OberonBlocksCipher0.decrypt(""),
			OberonBlocksCipher0.decrypt(""),
			OberonBlocksCipher0.decrypt("") };

	/**
	 * Sized from the metadata array, so there are four slots. func_149651_a fills indexes 0 to 3
	 * by hand, so a new name also needs a new line there.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];

	public OberonBlocks() {
		super(Material.field_151576_e);
		this.func_149663_c(OberonBlocksCipher2.decrypt(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(OberonBlocksCipher2.decrypt(""), 2);
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}

	@Override
	public int func_149692_a(int i) {
		// Returns the metadata unchanged, so variant 2 maps to 2.
		return i;
	}
	
	@Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase base, ItemStack stack)
    {
		// Stores the stack's func_77960_j value as the block's metadata at x, y, z with flag 3, so
		// the placed variant follows the stack.
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

	@Override
	public void func_149651_a(IIconRegister register) {
		// The superclass registration runs first, then each of the four slots gets its own icon.
		super.func_149651_a(register);
		textures[0] = register.func_94245_a(OberonBlocksCipher0.decrypt(""));
		textures[1] = register.func_94245_a(OberonBlocksCipher0.decrypt(""));
		textures[2] = register.func_94245_a(OberonBlocksCipher0.decrypt(""));
		textures[3] = register.func_94245_a(OberonBlocksCipher0.decrypt(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Metadata outside 0 to 3 falls back to slot 0; for example, meta 7 or -1 both give
		// textures[0].
		if (meta >= 0 && meta < textures.length) {
			return textures[meta];
		} else {
			return textures[0];
		}
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tabs, List list) {
		// Adds one stack per texture slot, with count 1 and metadata 0 to 3, through
		// ReflectiveCall rather than a direct list call.
		for (int i = 0; i < textures.length; i++) {
			ReflectiveCall.invoke(list, new ItemStack(item, 1, i));
		}
	}

	public boolean isValueable(int metadata) {
		// Only metadata 3 returns true; every other value returns false.
		if (metadata == 3)
			return true;

		return false;
	}

	// Calls a one-argument method, looked up by encrypted name, on the target
	private static class ReflectiveCall {
		/**
		 * A one-element cache that stays null until a lookup succeeds, after which every call
		 * reuses the same Method whatever the target is.
		 */
		private static transient volatile Object[] cachedMethod = new Object[1];

		static boolean invoke(Object target, Object argument) {
			try {
				Class owner = null;
				// Starts from the class named by the decrypted string and moves to the superclass
				// on each NoSuchMethodException; it rethrows once no superclass is left.
				while (cachedMethod[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(OberonBlocksCipher2.decrypt(""));
						}
						cachedMethod[0] = owner.getMethod(OberonBlocksCipher2.decrypt(""),
								Class.forName(OberonBlocksCipher2.decrypt("")));
						((Method) cachedMethod[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					// Unwraps the invoked method's own exception so callers see it directly; the
					// result is cast to Boolean.
					return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * The unchecked cast to T is erased, so any Throwable, checked or not, is rethrown without
		 * a throws clause; the return type only lets callers write throw.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
