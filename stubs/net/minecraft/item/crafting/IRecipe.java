// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A crafting-table recipe, matched against a crafting grid. */
public interface IRecipe {
    /** matches */
    boolean func_77569_a(InventoryCrafting inventory, World world);

    /** getCraftingResult */
    ItemStack func_77572_b(InventoryCrafting inventory);

    /** getRecipeOutput */
    ItemStack func_77571_b();
}
