// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The crafting-table recipes, in the order added: the first that matches a grid makes its result. */
public class CraftingManager {
    /** instance */
    private static final CraftingManager field_77598_a = new CraftingManager();
    /** recipes */
    private final List<IRecipe> field_77597_b = new ArrayList<IRecipe>();

    /** getInstance */
    public static final CraftingManager func_77594_a() {
        return field_77598_a;
    }

    /** findMatchingRecipe */
    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        // This skips the host's first step, which repairs two damaged items of one kind.
        for (IRecipe recipe : this.field_77597_b) {
            if (recipe.func_77569_a(grid, world)) {
                return recipe.func_77572_b(grid);
            }
        }
        return null;
    }

    /** getRecipeList */
    public List func_77592_b() {
        return this.field_77597_b;
    }
}
