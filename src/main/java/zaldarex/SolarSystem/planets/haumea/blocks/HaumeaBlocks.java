/*
 * Defines a block whose variants are keyed by metadata, and which reports itself terraformable
 * everywhere. Every name string it uses comes from a HaumeaStringCipher decrypt call. The length
 * of the static metadata array fixes how many icon slots, sub-item stacks and valid meta values
 * there are. Placing an item copies the stack's func_77960_j value into the block's metadata, and
 * that metadata later picks the icon. Sub-item listing adds its stacks through a method that is
 * looked up reflectively once and then cached.
 */
package zaldarex.SolarSystem.planets.haumea.blocks;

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

public class HaumeaBlocks extends Block implements ITerraformableBlock {
    public static String[] metadata = new String[]{HaumeaStringCipher2.decrypt("")};
    /**
     * Sized from metadata when the instance is created, so there is one icon slot per metadata
     * entry.
     */
    protected IIcon[] textures = new IIcon[metadata.length];

    public HaumeaBlocks() {
        super(Material.field_151576_e);
        func_149663_c(HaumeaStringCipher2.decrypt(""));
        func_149711_c(3.0F);
        func_149672_a(field_149769_e);
        setHarvestLevel(HaumeaStringCipher2.decrypt(""), 1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public boolean isTerraformable(World world, int x, int y, int z) {
        return true;
    }

    @Override
    public int func_149692_a(int meta) {
        return meta;
    }

    @Override
    public void func_149689_a(World world, int i, int j, int k, EntityLivingBase entityliving, ItemStack itemstack) {
        // Copies the stack's func_77960_j value into the metadata at (i, j, k) and passes flag 3
        // along unchanged, so the placed block keeps the variant the stack carried.
        world.func_72921_c(i, j, k, itemstack.func_77960_j(), 3);
    }

    @Override
    public void func_149651_a(IIconRegister par1IconRegister) {
        super.func_149651_a(par1IconRegister);
        this.textures[0] = par1IconRegister.func_94245_a(HaumeaStringCipher3.decrypt(""));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Out-of-range meta falls back to slot 0 rather than throwing; with one entry, both meta 5
        // and meta -1 get textures[0].
        if (meta >= 0 && meta < this.textures.length)
            return this.textures[meta];

        return this.textures[0];
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tabs, List list) {
        // Adds one stack per icon slot, meta 0 up to textures.length - 1, to list through
        // ReflectiveCall.
        for (int meta = 0; meta < this.textures.length; meta++)
            ReflectiveCall.invoke(list, new ItemStack(item, 1, meta));
    }

    /**
     * Calls a single-argument method on the target, resolved by name once and then cached.
     */
    private static class ReflectiveCall {
        /**
         * Shared cache; element 0 stays null until the first successful lookup, and after that
         * every call skips the search.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static boolean invoke(Object target, Object argument) {
            try {
                Class owner = null;
                while (cachedMethod[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(HaumeaStringCipher1.decrypt(""));
                        }
                        cachedMethod[0] = owner.getMethod(HaumeaStringCipher1.decrypt(""),
                                Class.forName(HaumeaStringCipher1.decrypt("")));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        // With no superclass left, no class in the chain had the method, so the
                        // last NoSuchMethodException is rethrown instead of looping forever.
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) cachedMethod[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so callers see the invoked method's own
                    // exception.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * The cast to T is erased, so the throwable leaves unchanged even when it is checked, and
         * invoke needs no throws clause. The RuntimeException return type only lets callers write
         * throw rethrow(...); the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
