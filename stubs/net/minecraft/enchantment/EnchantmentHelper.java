// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** getEnchantmentLevel: the "lvl" of the entry with that "id" in the stack's "ench" tag list, else 0 */
    public static int func_77506_a(int id, ItemStack stack) {
        if (stack == null || stack.field_77990_d == null) return 0;
        NBTTagList list = stack.field_77990_d.func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            if (c.func_74765_d("id") == id) return c.func_74765_d("lvl");
        }
        return 0;
    }
}
