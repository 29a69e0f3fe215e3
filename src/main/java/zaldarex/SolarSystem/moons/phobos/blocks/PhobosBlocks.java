/*
 * Defines a terraformable block with five metadata variants, each with its own icon, and some
 * variants count as valuable resources. The textures array is sized from the metadata array, so
 * the icons registered, the icon lookups and the stacks listed for the creative tab all follow its
 * length. Metadata 3 drops MarsItems.marsItemBasic, in a count of 1 plus the result of
 * Invoker.invokeWithInt(random, 2). Metadata 3 and 4 report as valuable. Block, texture and
 * reflection names are all produced by the decoder classes, and the nested Invoker caches each
 * reflected method after its first successful lookup.
 */
package zaldarex.SolarSystem.moons.phobos.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PhobosBlocks extends Block implements ITerraformableBlock, IDetectableResource
{

	/**
	 * Only the length of this array is read in this class, and it alone fixes the number of
	 * variants at five.
	 */
	public static String[] metadata = {PhobosBlocks$1.decode(""), PhobosBlocks$1.decode(""), PhobosBlocks$1.decode(""), PhobosBlocks$1.decode(""), PhobosBlocks$1.decode("")};
	protected IIcon[] textures; 

	public PhobosBlocks() 
	{
		super(Material.field_151576_e);
		// Sized from metadata, so indexes 0 to 4 used below stay in range; adding a variant needs
		// both a new entry and a new icon registration.
		textures = new IIcon[PhobosBlocks.metadata.length];

		func_149663_c(PhobosBlocks$3.decode(""));
		func_149711_c(2.0F);
		setHarvestLevel(PhobosBlocks$3.decode(""), 2);
	}
	
	 @SideOnly(value = Side.CLIENT)
	 public CreativeTabs func_149708_J()
	 {
	      return GSCreativeTabs.GSBlocksTab;
	 }
	
	@Override
    public boolean isTerraformable(World world, int x, int y, int z)
    {
        return true;
    }

	public int func_149692_a(int metadata)
	{
		// Metadata 3 maps to 0; every other value is returned unchanged.
		return metadata == 3 ? 0 : metadata;
	}
	
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        int met = stack.func_77960_j();
        world.func_72921_c(x, y, z, met, 3);
    }

	public void func_149651_a(IIconRegister par1IconRegister)
	{
		// Fills the five slots in index order, which must line up with the metadata values that
		// func_149691_a reads.
		super.func_149651_a(par1IconRegister);

		this.textures[0] = par1IconRegister.func_94245_a(PhobosBlocks$3.decode(""));
		this.textures[1] = par1IconRegister.func_94245_a(PhobosBlocks$3.decode(""));
		this.textures[2] = par1IconRegister.func_94245_a(PhobosBlocks$3.decode(""));
		this.textures[3] = par1IconRegister.func_94245_a(PhobosBlocks$3.decode(""));
		this.textures[4] = par1IconRegister.func_94245_a(PhobosBlocks$3.decode(""));
	}

	/**
	 * Returns the icon for the given side and metadata; out-of-range metadata
	 * falls back to the first icon.
	 */
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata)
	{
		// Falls back to index 0 for negative or too-large values rather than throwing
		// ArrayIndexOutOfBoundsException.
		if ((metadata < 0) || (metadata >= this.textures.length))
		{
			metadata = 0;
		}

		return this.textures[metadata];
	}

	public void func_149666_a(Item item, CreativeTabs creativetab, List list)
	{
		// Creates one stack per icon index, passing the index as the third constructor argument,
		// and hands each stack to the reflective helper with list as the target.
		for (int j = 0; j < this.textures.length; ++j)
			Invoker.invokeWithObject(list, new ItemStack(item, 1, j));
	}

	@Override
	public Item func_149650_a(int metadata, Random random, int fortune)
	{
		// Only metadata 3 drops the Mars item; every other value drops the item that
		// Item.func_150898_a returns for this block.
		return metadata == 3 ? MarsItems.marsItemBasic : Item.func_150898_a(this);
	}

	@Override
	public int quantityDropped(int metadata, int fortune, Random random)
	{
		// Non-3 variants always drop exactly one.
		return metadata == 3 ? 1 + Invoker.invokeWithInt(random, 2) : 1;
	}

	@Override
	public boolean isValueable(int metadata)
	{
		// True only for metadata 3 and 4.
		return metadata == 3 || metadata == 4 ? true : false;	
	}

	/**
	 * Invokes methods that are looked up reflectively by encoded class and method names.
	 */
	private static class Invoker
	{
		/**
		 * Slot 0 caches the method that takes an int and slot 1 the method that takes an object; a
		 * null slot means no lookup has succeeded yet.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static boolean invokeWithObject(Object target, Object argument)
		{
			try {
				Class type = null;
				// Retries until a method is cached. It starts at the class named by the decoded
				// string, and on NoSuchMethodException moves to the superclass, rethrowing the
				// exception once no superclass is left.
				while (methods[1] == null) {
					try {
						if (type == null) {
							type = Class.forName(PhobosBlocks$1.decode(""));
						}
						methods[1] = type.getMethod(PhobosBlocks$1.decode(""),
								Class.forName(PhobosBlocks$1.decode("")));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					// Unwraps InvocationTargetException so the caller sees the invoked method's
					// own exception. The result is cast to Boolean and unboxed.
					return (Boolean) ((Method) methods[1]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static int invokeWithInt(Object target, int argument)
		{
			try {
				Class type = null;
				// getDeclaredMethod sees only methods declared on that one class, so the loop
				// climbs superclasses until one declares a matching int-parameter method.
				// setAccessible then allows a non-public match to be called.
				while (methods[0] == null) {
					try {
						if (type == null) {
							type = Class.forName(PhobosBlocks$1.decode(""));
						}
						methods[0] = type.getDeclaredMethod(PhobosBlocks$1.decode(""),
								int.class);
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methods[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * The cast to T is erased, so checked exceptions escape undeclared. The RuntimeException
		 * return type exists only so callers can write throw rethrow(...) and the compiler treats
		 * that path as ending.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}

}
