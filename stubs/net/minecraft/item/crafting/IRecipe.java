// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

/**
 * A crafting-table recipe. The stand-in matches it against a plain 3x3 grid (9 stacks, row by row, null for an
 * empty slot) instead of the host's crafting inventory.
 */
public interface IRecipe {
    boolean matches(ItemStack[] grid9);

    ItemStack getCraftingResult(ItemStack[] grid9);

    /** getRecipeSize: number of slots the recipe uses. */
    int func_77570_a();

    /** getRecipeOutput */
    ItemStack func_77571_b();
}
