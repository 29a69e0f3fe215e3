// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/** Ore names and the stacks registered under each, in registration order. */
public class OreDictionary {
    /** Damage value matching every damage of an item. */
    public static final int WILDCARD_VALUE = 32767;

    public static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<String, ArrayList<ItemStack>>();

    public static void registerOre(String name, ItemStack ore) {
        if (ore == null) {
            return;
        }
        getOres(name).add(ore.func_77946_l());
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore));
    }

    /** The live list of stacks for this name (created empty when the name is new). */
    public static ArrayList<ItemStack> getOres(String name) {
        ArrayList<ItemStack> list = ores.get(name);
        if (list == null) {
            list = new ArrayList<ItemStack>();
            ores.put(name, list);
        }
        return list;
    }

    /** Whether input is the target's item with the target's damage (or any damage if the target's is the wildcard and not strict). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (target == null || input == null) {
            // Two nulls match here; Forge throws a NullPointerException on them.
            return target == input;
        }
        if (target.func_77973_b() != input.func_77973_b()) {
            return false;
        }
        int td = target.func_77960_j();
        return (td == WILDCARD_VALUE && !strict) || td == input.func_77960_j();
    }
}
