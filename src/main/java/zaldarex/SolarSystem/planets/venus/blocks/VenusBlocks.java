/*
 * Defines a terraformable block with four metadata variants that reports variants 2 and 3 as
 * valuable resources. Those two drop the items chosen in func_149650_a, in amounts from
 * quantityDropped. Variants 0 and 1 drop the block's own item with their metadata kept as damage.
 * Names and texture paths come from StringDecoder2 and StringDecoder3. The nested ReflectiveCalls
 * class makes the calls on random and list by looking the methods up by name at runtime and
 * caching them.
 */
package zaldarex.SolarSystem.planets.venus.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * Metadata 0-3. Metadata 2 and 3 are ores that drop items instead of the block.
 */
public class VenusBlocks extends Block implements ITerraformableBlock, IDetectableResource{

	/**
	 * This array's length sizes textures and so sets how many variants func_149666_a lists and
	 * func_149691_a accepts; func_149651_a fills exactly four slots, so both must grow together.
	 */
	public static String[] metadata = {
			StringDecoder3.decode(""),
			StringDecoder3.decode(""),
			StringDecoder3.decode(""),
			StringDecoder3.decode("")};
	
	protected IIcon[] textures = new IIcon[metadata.length];
	
	public VenusBlocks() 
	{
		super(Material.field_151576_e);
		this.func_149663_c(StringDecoder2.decode(""));
		this.func_149711_c(3.0F);
		this.func_149672_a(field_149769_e);
		this.setHarvestLevel(StringDecoder2.decode(""), 2);
	}
	
	/**
	 * Determines the damage on the item the block drops.
	 */
	public int func_149692_a(int metadata)
	{
		if (metadata == 2)
        {
            return 0;
        }
		else if (metadata == 3)
        {
            return 0;
        }
        return metadata;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase par5EntityLiving, ItemStack itemStack)
	{
		world.func_72921_c(x, y, z, itemStack.func_77960_j(), 3);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J(){
		return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}
	
	
	@Override
	public Item func_149650_a(int metadata, Random random, int fortune)
    {
		// Variant 2 yields GSItems.SulfurVenus, variant 3 Items.field_151045_i, and any other
		// metadata the block's own item, paired with the damage from func_149692_a.
		if (metadata == 2)
            return GSItems.SulfurVenus;	
		else if (metadata == 3)
            return Items.field_151045_i;	
        return Item.func_150898_a(this);
    }

	@Override
	public int quantityDropped(int metadata, int fortune, Random random)
	{
		if (metadata == 2)
        {
            // With fortune, the base of 3 becomes 3 * fortune. So fortune 1 gives the same base as
            // none, and fortune 2 gives 6 plus the reflective call's result for 2.
            if (fortune > 0)
            {
                return 3 * fortune + ReflectiveCalls.invokeIntMethod(random, 2);
            }

            return 3 + ReflectiveCalls.invokeIntMethod(random, 2);
        }
		else if (metadata == 3)
            return 1 + ReflectiveCalls.invokeIntMethod(random, 2);
		
		return 1;
	}
	
	@Override
	public void func_149651_a(IIconRegister iconRegister) 
	{
		super.func_149651_a(iconRegister);
		
		textures[0] = iconRegister.func_94245_a(StringDecoder3.decode(""));
		textures[1] = iconRegister.func_94245_a(StringDecoder3.decode(""));
		textures[2] = iconRegister.func_94245_a(StringDecoder3.decode(""));
		textures[3] = iconRegister.func_94245_a(StringDecoder3.decode(""));
		
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
		// Out-of-range metadata, negative values included, falls back to the first icon; until
		// func_149651_a has run, every entry is null.
		if (metadata >= 0 && metadata < textures.length) {
			return textures[metadata];
		}
		
		return textures[0];
    }
	
	@Override
    public void func_149666_a(Item item, CreativeTabs creativeTab, List list)
    {
        for (int i = 0; i < textures.length; ++i)
        {
            ReflectiveCalls.invokeBooleanMethod(list, new ItemStack(item, 1, i));
        }
    }
	
	/*
	 * Metadata 2 and 3 are the valuable resources.
	 */
	public boolean isValueable(int meta) {
		return meta == 2 || meta == 3;
	}

	/*
	 * Calls methods looked up by name at runtime, caching each lookup.
	 */
	private static class ReflectiveCalls {
		/**
		 * Slot 0 caches the int-returning method used by quantityDropped, slot 1 the boolean one
		 * used by func_149666_a; each is looked up on first use and reused after.
		 */
		private static transient volatile Object[] methods = new Object[2];

		static boolean invokeBooleanMethod(Object target, Object argument) {
			try {
				Class owner = null;
				while (methods[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecoder3.decode(""));
						}
						// On NoSuchMethodException the loop retries on the superclass, and it
						// rethrows once no superclass is left.
						methods[1] = owner.getMethod(StringDecoder3.decode(""),
								Class.forName(StringDecoder3.decode("")));
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return (Boolean) ((Method) methods[1]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static int invokeIntMethod(Object target, int argument) {
			try {
				Class owner = null;
				while (methods[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(StringDecoder2.decode(""));
						}
						// getDeclaredMethod sees only methods declared on that exact class, so the
						// loop walks up the superclasses. setAccessible lets a non-public match be
						// invoked.
						methods[0] = owner.getDeclaredMethod(StringDecoder2.decode(""),
								int.class);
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
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Throws any Throwable, checked or not, without wrapping, because the unchecked cast to T
		 * satisfies the compiler. The RuntimeException return type only lets callers write throw
		 * rethrow(...), and the method never returns.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
