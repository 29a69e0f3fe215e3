/*
 * Defines an Io glowstone-like block with hardness 1, full light and its own creative tab. When
 * broken, it drops the dust item with metadata 1. The drop count comes from a nested helper that
 * finds a method by reflection, caches it in a static slot shared by all calls, and invokes it.
 * Any exception from that call is rethrown unchanged, without being wrapped.
 */
package zaldarex.SolarSystem.moons.io.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class IOBlockGlowStone extends Block
{
	public IOBlockGlowStone()
    {
        super(Material.field_151592_s);
        this.func_149663_c(IOBlockGlowStoneDecoder.decode("ЊЄБӜ"));
        this.func_149711_c(1.0F);
        this.func_149672_a(field_149778_k);
        this.func_149715_a(1.0F);
        this.func_149658_d(IOBlockGlowStoneDecoder.decode("ԼΠֲ˦ȬԬ"));
    }

    /**
     * Returns the item this block will drop.
     */
    @Override
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        return GSItems.GlowstoneDusts;
    }

    /**
     * Returns the metadata of the dropped item.
     */
    public int func_149692_a(int p_149692_1_)
    {
        // Dropped dust always has damage value 1, so it stacks only with dust of that subtype.
        return 1;
    }
    
    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int func_149745_a(Random random)
    {
        // The count is 2 plus the int returned by the reflective call with argument 3. For
        // example, a result of 1 gives 3 items.
        return 2 + ReflectiveCalls.invokeIntMethod(random, 3);
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

    /**
     * Invokes an int-returning method with a single int argument, resolved by reflection
     * and cached after the first lookup.
     */
    private static class ReflectiveCalls
    {
        /**
         * An empty slot means the method is not resolved yet. Once it is filled, later calls skip
         * the lookup loop entirely.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static int invokeIntMethod(Object target, int argument)
        {
            try {
                Class owner = null;
                // Each failed lookup replaces owner with its superclass and tries again, so the
                // method is found on the nearest class that declares it.
                while (cachedMethod[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(IOBlockGlowStoneDecoder.decode(""));
                        }
                        cachedMethod[0] = owner.getDeclaredMethod(IOBlockGlowStoneDecoder.decode(""),
                                int.class);
                        ((Method) cachedMethod[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        // Running past the top of the hierarchy ends the loop by rethrowing the
                        // lookup failure.
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The result is unboxed to an int, so a null return would throw
                    // NullPointerException here.
                    return (Integer) ((Method) cachedMethod[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // The target's own exception is unwrapped so callers see it directly instead
                    // of the reflection wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // Every throwable, including checked ones, leaves the method unchanged through
                // rethrow.
                throw rethrow(thrown);
            }
        }

        /**
         * Rethrows any throwable without wrapping it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The cast to T is erased at runtime, so a checked exception escapes without being
            // declared. The RuntimeException return type lets callers write throw, which tells the
            // compiler the path ends.
            throw (T) thrown;
        }
    }

}
