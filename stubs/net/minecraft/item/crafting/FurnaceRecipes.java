// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** Smelting: input stack (damage 32767 = any) to result. (The experience each gives isn't kept here.) */
public class FurnaceRecipes {
    /** smeltingBase */
    private static final FurnaceRecipes field_77606_a = new FurnaceRecipes();
    /** smeltingList */
    private final Map<ItemStack, ItemStack> field_77604_b = new LinkedHashMap<ItemStack, ItemStack>();

    /** smelting */
    public static FurnaceRecipes func_77602_a() {
        // This instance starts with no recipes, while the host's starts with the game's smelting.
        return field_77606_a;
    }

    /** addSmeltingRecipe */
    public void func_151394_a(ItemStack input, ItemStack output, float xp) {
        this.field_77604_b.put(input, output);
    }

    /** getSmeltingResult: for the matching item, and damage unless the input was added with 32767; or null */
    public ItemStack func_151395_a(ItemStack input) {
        for (Map.Entry<ItemStack, ItemStack> e : this.field_77604_b.entrySet()) {
            if (OreDictionary.itemMatches(e.getKey(), input, false)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** getSmeltingList */
    public Map func_77599_b() {
        return this.field_77604_b;
    }
}
