/*
 * Defines a block that configures itself through inherited setters in its constructor and
 * overrides methods to return a fixed item, the constant 3, a creative tab, and a count built from
 * a reflective call on the supplied Random. The nested helper finds that method once, stores it in
 * a shared one-slot array, and reuses it on later calls.
 */
package zaldarex.SolarSystem.moons.proteus.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class ProteusBlockGlowStone extends Block
{
    public ProteusBlockGlowStone()
    {
        super(Material.field_151592_s);
        this.func_149663_c(ProteusStrings.decrypt(""));
        this.func_149711_c(1);
        this.func_149672_a(field_149778_k);
        this.func_149715_a(1);
        this.func_149658_d(ProteusStrings.decrypt(""));
    }
    
    @Override
    public Item func_149650_a(final int p_149650_1_, final Random p_149650_2_, final int p_149650_3_) {
        return GSItems.GlowstoneDusts;
    }
    
    public int func_149692_a(final int p_149692_1_) {
        return 3;
    }
    
    public int func_149745_a(final Random p_149745_1_) {
        // Adds 2 to the int returned by invoking the looked-up method on the given Random with
        // argument 3; for example, a call returning 1 gives 3.
        return 2 + ReflectiveCall.invoke(p_149745_1_, 3);
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    // Looks up the target method once by name, walking up the class hierarchy, and caches it.
    private static class ReflectiveCall
    {
        private static transient volatile Object[] cachedMethod = new Object[1];

        static int invoke(final Object target, final int argument) {
            try {
                Class owner = null;
                // The search starts at the class named by the decrypted string and moves to its
                // superclass after each NoSuchMethodException. Once a null superclass is reached,
                // the last exception is rethrown. After the slot is filled, later calls skip the
                // loop.
                while (cachedMethod[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(ProteusStrings.decrypt(""));
                        }
                        cachedMethod[0] = owner.getDeclaredMethod(ProteusStrings.decrypt(""),
                                int.class);
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Integer) ((Method) cachedMethod[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwraps the invoked method's own exception so callers see it instead of the
                    // reflection wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The unchecked cast lets checked throwables pass out undeclared; the return type only
         * allows writing throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
