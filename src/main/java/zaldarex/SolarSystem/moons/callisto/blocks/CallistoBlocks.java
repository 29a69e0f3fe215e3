/*
 * Defines a terraformable block with two metadata variants, each drawn with its own icon. Placing
 * an item stack writes the stack's value into the block's metadata, and func_149692_a hands that
 * metadata back unchanged. The icon getter picks a texture by metadata. The sub-item listing adds
 * one stack per texture through a reflective call whose target method is found once and then
 * cached.
 */
package zaldarex.SolarSystem.moons.callisto.blocks;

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

public class CallistoBlocks extends Block implements ITerraformableBlock {

    /**
     * Two entries; its length sizes textures, and textures.length in turn sets how many variants
     * are listed.
     */
    public static String[] metadata = {
        CallistoStringDecoderB.decrypt(""),
        CallistoStringDecoderB.decrypt("")
    };
    protected IIcon[] textures = new IIcon[metadata.length];

    public CallistoBlocks() {
        super(Material.field_151576_e);
        this.func_149663_c(CallistoStringDecoderA.decrypt(""));
        this.func_149711_c(2.0F);
        this.setHarvestLevel(CallistoStringDecoderA.decrypt(""), 1);
    }

    /**
     * Runs only on the client side; it puts the block in the mod's own blocks tab.
     */
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * Terraforming may act on any position holding this block, whatever the world state.
     */
    @Override
    public boolean isTerraformable(World par1World, int x, int y, int z) {
        return true;
    }

    @Override
    public int func_149692_a(int meta) {
        return meta;
    }

    /**
     * Copies the value read from the placing stack to x, y, z with flag 3, so a stack carrying 1
     * places a block with metadata 1.
     */
    @Override
    public void func_149689_a(World par1World, int x, int y, int z, EntityLivingBase par5EntityLivingBase, ItemStack stack) {
        int metadata = stack.func_77960_j();
        par1World.func_72921_c(x, y, z, metadata, 3);
    }

    @Override
    public void func_149651_a(IIconRegister register) {
        // The superclass registration runs first; the two indices filled here match the two
        // metadata entries.
        super.func_149651_a(register);
        textures[0] = register.func_94245_a(CallistoStringDecoderB.decrypt(""));
        textures[1] = register.func_94245_a(CallistoStringDecoderB.decrypt(""));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Out-of-range metadata such as 5 or -1 falls back to the first texture instead of
        // throwing.
        if (meta >= 0 && meta < textures.length)
            return textures[meta];
        return textures[0];
    }

    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List) {
        // textures.length is 2, so stacks with metadata 0 and 1 are added, each through the
        // reflective call.
        for (int metadata = 0; metadata < textures.length; metadata++) {
            ReflectiveCall.invoke(par3List, new ItemStack(par1, 1, metadata));
        }
    }

    // Calls a method looked up by name on the target, caching it after the first lookup.
    private static class ReflectiveCall {
        /**
         * One shared slot for the resolved Method; once it is filled, later calls skip the lookup
         * entirely.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static boolean invoke(Object target, Object argument) {
            try {
                Class<?> owner = null;
                // Walks from the named class up through its superclasses until a public method
                // with the decoded name and parameter type turns up; past the top of the chain the
                // NoSuchMethodException escapes.
                while (cachedMethod[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(CallistoStringDecoderD.decrypt(""));
                        }
                        cachedMethod[0] = owner.getMethod(CallistoStringDecoderD.decrypt(""),
                                Class.forName(CallistoStringDecoderD.decrypt("")));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // Invokes on the given target and casts the result to Boolean; an exception
                    // thrown inside the called method is unwrapped and rethrown as itself.
                    return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                // Every throwable, checked or not, leaves through rethrow, so invoke needs no
                // throws clause.
                throw ReflectiveCall.<RuntimeException>rethrow(undeclared);
            }
        }

        /**
         * The cast to T is erased at run time, so the original throwable is thrown unchanged; the
         * RuntimeException return type exists only so callers can write throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
