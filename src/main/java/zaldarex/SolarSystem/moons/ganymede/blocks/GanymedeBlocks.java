/*
 * Defines one stone-material block class with four metadata variants, where the variant number
 * chooses the icon, the dropped item, the damage value and whether the block counts as a valuable
 * resource. Variant 3 differs throughout: it drops an item from the asteroids module in a random
 * amount and maps its damage value to 4, while the other variants drop the block itself. String
 * constants are produced at run time by the decoder classes. Two calls, one on the drop Random and
 * one on the creative list, go through the nested reflective helper, which looks up each target
 * method once and caches it.
 */
package zaldarex.SolarSystem.moons.ganymede.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class GanymedeBlocks extends Block implements ITerraformableBlock, IDetectableResource {

	/**
	 * Holds four entries, and its length sets the size of the texture array, which in turn bounds
	 * the icon lookup and the creative-list loop.
	 */
	public static String[] metadata = new String[] { GanymedeBlocksDecoder3.decode(""), GanymedeBlocksDecoder3.decode(""), GanymedeBlocksDecoder3.decode(""), GanymedeBlocksDecoder3.decode("") };

	protected IIcon textures[] = new IIcon[metadata.length];

	public GanymedeBlocks() {
		super(Material.field_151576_e);
		this.func_149663_c(GanymedeBlocksDecoder1.decode(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(GanymedeBlocksDecoder1.decode(""), 2);
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}

	@Override
	public Item func_149650_a(int metadata, Random random, int fortune) {
		// Variant 3 yields the asteroids item; every other value, including values outside 0 to 3,
		// yields this block's own item.
		return metadata == 3 ? AsteroidsItems.basicItem : Item.func_150898_a(this);
	}

	@Override
	public int quantityDropped(int metadata, int fortune, Random random) {
		// Only variant 3 has a variable count: with fortune 2 the count is 2 plus the value the
		// reflective call on the Random returns for argument 1, and with no fortune it is 1 plus
		// that value.
		if (metadata == 3) {
			if (fortune > 0) {
				return 1 * fortune + ReflectiveCalls.invokeWithInt(random, 1);
			}
			return 1 + ReflectiveCalls.invokeWithInt(random, 1);
		}
		return 1;
	}

	@Override
	public int func_149692_a(int metadata) {
		// A metadata value of 2 passes through as 2, but 3 becomes 4.
		if (metadata == 3)
			return 4;
		return metadata;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack) {
		// Copies the placed stack's damage value into the block's metadata, so the variant chosen
		// in the inventory is the one placed in the world.
		world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
	}

	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);
		// Fills all four slots; the icon lookup reads them by metadata index, so registration must
		// run before any icon is requested.
		this.textures[0] = iconRegister.func_94245_a(GanymedeBlocksDecoder3.decode(""));
		this.textures[1] = iconRegister.func_94245_a(GanymedeBlocksDecoder3.decode(""));
		this.textures[2] = iconRegister.func_94245_a(GanymedeBlocksDecoder3.decode(""));
		this.textures[3] = iconRegister.func_94245_a(GanymedeBlocksDecoder3.decode(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int metadata) {
		// Out-of-range metadata, whether negative or 4 and up, falls back to the first icon
		// instead of throwing.
		return metadata >= 0 && metadata < this.textures.length ? this.textures[metadata] : this.textures[0];
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// Adds one stack for each texture slot, with damage values 0 through 3, through the cached
		// reflective call on the list.
		for (int i = 0; i < this.textures.length; ++i) 
		{
			ReflectiveCalls.invokeWithObject(list, new ItemStack(item, 1, i));
		}
	}

	@Override
	public boolean isValueable(int metadata) 
	{
		// Variants 2 and 3 report true; 0, 1 and every other value report false.
		if (metadata != 2 && metadata != 3)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	// Resolves the called methods by reflection on first use and caches them.
	private static class ReflectiveCalls {

		/**
		 * Slot 0 caches the int-argument method used on the Random and slot 1 the one-object
		 * method used on the list; a null slot means the method is not yet resolved.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static boolean invokeWithObject(Object target, Object argument) {
			try {
				Class<?> owner = null;
				// Starts from the named class and, on NoSuchMethodException, moves to its
				// superclass and retries; reaching the top of the hierarchy rethrows the last
				// failure.
				while (methods[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(GanymedeBlocksDecoder1.decode(""));
						}
						methods[1] = owner.getMethod(GanymedeBlocksDecoder1.decode(""), Class.forName(GanymedeBlocksDecoder1.decode("")));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					// Unwraps InvocationTargetException so the caller sees the exception the
					// target method itself threw.
					return (Boolean) ((Method) methods[1]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw ReflectiveCalls.<RuntimeException>rethrow(t);
			}
		}

		static int invokeWithInt(Object target, int argument) {
			try {
				Class<?> owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(GanymedeBlocksDecoder2.decode(""));
						}
						// getDeclaredMethod sees only methods declared on the class in hand, so
						// the superclass walk is what finds a method inherited from a parent
						// class.
						methods[0] = owner.getDeclaredMethod(GanymedeBlocksDecoder2.decode(""), int.class);
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methods[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable t) {
				throw ReflectiveCalls.<RuntimeException>rethrow(t);
			}
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
