// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/** A shapeless recipe: each ingredient (ItemStack, Item, Block or ore name) must be in the grid once, nothing else. */
public class ShapelessOreRecipe implements IRecipe {
    private final ItemStack output;
    /** Ingredients: ItemStack or the ore's stack list. */
    private final ArrayList<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(ItemStack result, Object... recipe) {
        // A null result is kept as null here; Forge copies it and so throws.
        output = result == null ? null : result.func_77946_l();
        for (Object in : recipe) {
            Object ingredient = ShapedOreRecipe.toIngredient(in);
            if (ingredient == null) {
                throw new IllegalArgumentException("Invalid shapeless ore recipe ingredient: " + in);
            }
            input.add(ingredient);
        }
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        List<Object> required = new ArrayList<Object>(input);
        for (int s = 0; s < grid.func_70302_i_(); s++) {
            ItemStack slot = grid.func_70301_a(s);
            if (slot == null) {
                continue;
            }
            boolean found = false;
            for (int i = 0; i < required.size(); i++) {
                if (ShapedOreRecipe.ingredientMatches(required.get(i), slot)) {
                    required.remove(i);
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return required.isEmpty();
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        return output == null ? null : output.func_77946_l();
    }

    public ItemStack func_77571_b() {
        return output;
    }

    public ArrayList<Object> getInput() {
        return input;
    }
}
