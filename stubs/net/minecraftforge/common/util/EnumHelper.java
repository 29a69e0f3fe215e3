// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.item.ItemArmor;

/**
 * Adds constants to the game's enums at run time, as Forge does: the new constant is a fresh instance
 * of the enum class with its name and the next ordinal (it is not added to values()).
 */
public class EnumHelper {
    private static int extraOrdinal = 1000;

    /** A new armour material; its durability factor is maxDamageFactor (the reductions and enchantability are not modelled). */
    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int maxDamageFactor, int[] damageReduction, int enchantability) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            Method offset = unsafeClass.getMethod("objectFieldOffset", Field.class);
            Method putObject = unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);
            Method putInt = unsafeClass.getMethod("putInt", Object.class, long.class, int.class);

            // No constructor runs, so fields other than the three set below stay 0 or null; Forge
            // runs the real one.
            Object material = allocate.invoke(unsafe, ItemArmor.ArmorMaterial.class);
            putObject.invoke(unsafe, material, offset.invoke(unsafe, Enum.class.getDeclaredField("name")), name);
            putInt.invoke(unsafe, material, offset.invoke(unsafe, Enum.class.getDeclaredField("ordinal")), extraOrdinal++);
            putInt.invoke(unsafe, material, offset.invoke(unsafe, ItemArmor.ArmorMaterial.class.getDeclaredField("maxDamageFactor")), maxDamageFactor);
            return (ItemArmor.ArmorMaterial) material;
        } catch (Exception e) {
            throw new RuntimeException("Could not add armor material " + name, e);
        }
    }
}
