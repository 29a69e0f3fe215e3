/*
 * Defines a block with six variants chosen by metadata, each with its own name entry and icon;
 * placing it copies the item stack's damage value into metadata, and icon lookup, drops and the
 * valuable check branch on that value, with variant 3 treated apart. Names, texture names and the
 * harvest tool name come from CeresBlocks$CeresBlocks.齆, and the nested CeresBlockWeb makes two
 * reflective calls, one from the creative list code and one from the drop count.
 */
package zaldarex.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class CeresBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
    /**
     * Six entries; textures is sized from this length and the creative list loops over textures,
     * so a new variant needs an entry here and an icon registration below.
     */
    public static String[] metadata = {
        CeresBlocks$CeresBlocks.齆(""), 
        CeresBlocks$CeresBlocks.齆(""), 
        CeresBlocks$CeresBlocks.齆(""), 
        CeresBlocks$CeresBlocks.齆(""), 
        CeresBlocks$CeresBlocks.齆(""), 
        CeresBlocks$CeresBlocks.齆("")
    };
    protected IIcon textures[] = new IIcon[metadata.length];
	
	/**
	 * Sets hardness 3.0 and harvest level 2 for a tool type whose name is decoded when the block
	 * is constructed.
	 */
	public CeresBlocks() 
	{
		super(Material.field_151576_e);
        this.func_149663_c(CeresBlocks$CeresBlocks.齆(""));
        this.func_149711_c(3.0F);
        this.func_149672_a(Block.field_149769_e);
        setHarvestLevel(CeresBlocks$CeresBlocks.齆(""), 2);
	}
    
    /**
     * Returns the metadata unchanged, so each variant maps back to its own value.
     */
    public int func_149692_a(int metadata)
    {
        return metadata;
    }

    /**
     * Called when the block is placed in the world; stores the stack's damage value as block metadata.
     *  
     * @param world The current world
     * @param x The x position of the block event occurred at
     * @param y THe y position of the block event occurred at
     * @param z The z position of the block event occurred at
     * @param placer The entity that placed the block
     * @param stack The stack that was used to place the block
     */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
    	world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

    /**
     * Returns the creative tab this block is shown in
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * Every position counts as terraformable; world and coordinates are not consulted.
     */
    @Override
    public boolean isTerraformable(World world, int x, int y, int z) 
    {
		return true;
    }
	
    /**
     * Registers one icon for each index 0 to 5; the count must match the metadata array, or later
     * entries stay null.
     */
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        super.func_149651_a(iconRegister);
        
        textures[0] = iconRegister.func_94245_a(CeresBlocks$CeresBlocks.齆(""));
        textures[1] = iconRegister.func_94245_a(CeresBlocks$CeresBlocks.齆(""));
        textures[2] = iconRegister.func_94245_a(CeresBlocks$CeresBlocks.齆(""));
        textures[3] = iconRegister.func_94245_a(CeresBlocks$CeresBlocks.齆(""));
        textures[4] = iconRegister.func_94245_a(CeresBlocks$CeresBlocks.齆(""));
        textures[5] = iconRegister.func_94245_a(CeresBlocks$CeresBlocks.齆(""));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Out-of-range meta falls back to variant 0 so the array read stays in bounds; side is
        // ignored, so all faces share one icon. Example: meta 9 shows textures[0].
        if (meta < 0 || meta >= textures.length)
        {
            meta = 0;
        }

        return this.textures[meta];
    }
    
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // Adds one stack per variant, damage 0 to 5, by passing the list and the stack to the
        // reflective boolean call.
        for (int i = 0; i < this.textures.length; ++i)
        {
            CeresBlockWeb.invokeBoolean(list, new ItemStack(item, 1, i));
        }
    }
    
    @Override
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        // Variant 3 drops raw meteoric iron from Galacticraft; every other variant drops this
        // block's own item.
        return meta == 3 ? GCItems.meteoricIronRaw : Item.func_150898_a(this);
    }

    @Override
    public int quantityDropped(int meta, int fortune, Random random)
    {
    	// Variant 3 drops 1 plus the int returned by the reflective call on random with argument
    	// 2; every other variant drops exactly one.
    	return meta == 3 ? 1 + CeresBlockWeb.invokeInt(random, 2) : 1;
    }
    
    public boolean isValueable(int meta)
    {
    	// Only variant 3 is valuable, the same variant that has the special drop.
    	if (meta == 3) return true;
    	
    	return false;
    }
	
    /**
     * Resolves methods by reflection, caches them and invokes them.
     */
    private static class CeresBlockWeb
    {
        /**
         * Slot 0 caches the method used by invokeInt and slot 1 the one used by invokeBoolean;
         * each is looked up on its first call and reused after that.
         */
        private static transient volatile Object[] methodCache = new Object[2];

        static boolean invokeBoolean(Object target, Object argument)
        {
            try
            {
                Class owner = null;
                // getMethod finds public methods, inherited ones included; on
                // NoSuchMethodException owner moves to its superclass and the lookup repeats, and
                // once there is no superclass left the exception propagates. The class, method
                // name and parameter type are decoded strings.
                while (methodCache[1] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(CeresBlocks$CeresBlocks.齆(""));
                        }
                        methodCache[1] = owner.getMethod(CeresBlocks$CeresBlocks.齆(""),
                                Class.forName(CeresBlocks$CeresBlocks.齆("")));
                        ((Method) methodCache[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // Walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    // InvocationTargetException is unwrapped so the caller sees the invoked
                    // method's own exception, which rethrow then passes on unchecked.
                    return (Boolean) ((Method) methodCache[1]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        static int invokeInt(Object target, int argument)
        {
            try
            {
                Class owner = null;
                while (methodCache[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(CeresBlocks$CeresBlocks.齆(""));
                        }
                        // getDeclaredMethod sees only methods declared on owner itself, so the
                        // superclass walk is what finds one declared higher up.
                        methodCache[0] = owner.getDeclaredMethod(CeresBlocks$CeresBlocks.齆(""),
                                int.class);
                        ((Method) methodCache[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // Walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Integer) ((Method) methodCache[0]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The cast to T is unchecked and erased, so thrown leaves as it is, even a checked
            // exception; the RuntimeException return never completes and only lets callers write
            // throw rethrow(...).
            throw (T) thrown;
        }
    }
}
