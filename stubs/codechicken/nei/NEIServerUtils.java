// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public class NEIServerUtils {
    /** Damage value that matches any damage. */
    public static final int WILDCARD = 32767;

    /** Same item, and same damage unless either is the wildcard. */
    public static boolean areStacksSameTypeCrafting(ItemStack stack1, ItemStack stack2) {
        if (stack1 == null || stack2 == null) {
            return false;
        }
        if (stack1.func_77973_b() != stack2.func_77973_b()) {
            return false;
        }
        int d1 = stack1.func_77960_j();
        int d2 = stack2.func_77960_j();
        return d1 == d2 || d1 == WILDCARD || d2 == WILDCARD;
    }
}
