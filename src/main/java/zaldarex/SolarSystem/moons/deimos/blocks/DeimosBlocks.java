/*
 * A block type with four metadata variants. Each variant gets its own icon, appears as its own
 * stack in func_149666_a, and keeps its metadata when placed and dropped. Names and texture keys
 * come from the DeimosBlocksDecoder classes. The first set is decoded when the class loads and the
 * rest when the block is built or icons are registered. Every position is reported terraformable,
 * and variants 2 and 3 are reported valuable. The stack list is filled through ReflectiveCall,
 * which finds its target method by reflection once and keeps it for all later calls.
 */
package zaldarex.SolarSystem.moons.deimos.blocks;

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

public class DeimosBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
    /**
     * The length of this array, four, sets the size of textures, which in turn bounds the variant
     * loop in func_149666_a and the range check in func_149691_a.
     */
    public static String[] metadata = { DeimosBlocksDecoder0.decode(""), DeimosBlocksDecoder0.decode(""),
            DeimosBlocksDecoder0.decode(""), DeimosBlocksDecoder0.decode("") };
    /**
     * Indexed by metadata value and filled by func_149651_a; slots stay null until icons are
     * registered.
     */
    protected IIcon[] textures = new IIcon[metadata.length];

    public DeimosBlocks()
    {
        super(Material.field_151576_e);
        this.func_149663_c(DeimosBlocksDecoder2.decode(""));
        this.func_149711_c(2.0F);
        this.setHarvestLevel(DeimosBlocksDecoder2.decode(""), 1);
    }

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

    public int func_149692_a(int meta)
    {
        return meta;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase base, ItemStack stack)
    {
        // The stack's value is written straight into the world at the placed position with flag 3,
        // so no range check happens here.
        int metadata = stack.func_77960_j();
        world.func_72921_c(x, y, z, metadata, 3);
    }

    @Override
    public void func_149651_a(IIconRegister iconReg)
    {
        super.func_149651_a(iconReg);
        // Exactly slots 0 to 3 are filled, matching the array length of four.
        this.textures[0] = iconReg.func_94245_a(DeimosBlocksDecoder3.decode(""));
        this.textures[1] = iconReg.func_94245_a(DeimosBlocksDecoder3.decode(""));
        this.textures[2] = iconReg.func_94245_a(DeimosBlocksDecoder3.decode(""));
        this.textures[3] = iconReg.func_94245_a(DeimosBlocksDecoder3.decode(""));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int par1, int meta)
    {
        // Any metadata outside 0 to 3, for example 7 or -1, falls back to the first texture rather
        // than throwing.
        if (meta >= 0 && meta < textures.length)
        {
            return textures[meta];
        }
        else
        {
            return textures[0];
        }
    }

    public void func_149666_a(Item p_149666_1_, CreativeTabs p_149666_2_, List list)
    {
        // Adds one stack per texture slot, with metadata 0, 1, 2 and 3; the boolean that
        // ReflectiveCall returns is ignored.
        for (int metadata = 0; metadata < textures.length; metadata++)
        {
            ReflectiveCall.invoke(list, new ItemStack(p_149666_1_, 1, metadata));
        }
    }

    @Override
    public boolean isValueable(int metadata)
    {
        // Only metadata 2 and 3 are valuable, and every other value, including out-of-range ones,
        // returns false.
        switch (metadata)
        {
        case 2:
        case 3:
            return true;
        default:
            return false;
        }
    }

    // Looks up the target method once by reflection and invokes it, rethrowing any failure unchecked.
    private static class ReflectiveCall
    {
        /**
         * The single slot holds the resolved Method once found, and all calls share it; it stays
         * null until the first lookup succeeds.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static boolean invoke(Object target, Object argument)
        {
            try
            {
                Class owner = null;
                // Retries the lookup one class higher after each NoSuchMethodException, and
                // rethrows that exception once getSuperclass returns null.
                while (cachedMethod[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(DeimosBlocksDecoder0.decode(""));
                        }
                        cachedMethod[0] = owner.getMethod(DeimosBlocksDecoder0.decode(""),
                                Class.forName(DeimosBlocksDecoder0.decode("")));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    // The result is cast to Boolean and unboxed, and a failure inside the invoked
                    // method surfaces as its own cause rather than as the reflection wrapper.
                    return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        /**
         * The cast to T is erased at run time, so the original throwable, checked or not,
         * propagates unchanged and the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
