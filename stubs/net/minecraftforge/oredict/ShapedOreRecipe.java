// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * A shaped recipe: pattern strings, then (char, ingredient) pairs; an ingredient is an ItemStack, an Item (damage 0),
 * a Block (any damage) or an ore name (any stack of its live OreDictionary list).
 * A leading Boolean sets whether the mirrored pattern also matches (default true).
 */
public class ShapedOreRecipe implements IRecipe {
    private final ItemStack output;
    /** Pattern cells, row by row: ItemStack, the ore's stack list, or null (empty). */
    private final Object[] input;
    private final int width;
    private final int height;
    private final boolean mirrored;

    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        // A null result is kept as null here; Forge copies it and so throws.
        output = result == null ? null : result.func_77946_l();
        int idx = 0;
        boolean mirror = true;
        if (idx < recipe.length && recipe[idx] instanceof Boolean) {
            mirror = (Boolean) recipe[idx];
            idx++;
        }
        List<String> rows = new ArrayList<String>();
        if (idx < recipe.length && recipe[idx] instanceof String[]) {
            for (String s : (String[]) recipe[idx]) {
                rows.add(s);
            }
            idx++;
        } else {
            while (idx < recipe.length && recipe[idx] instanceof String) {
                rows.add((String) recipe[idx]);
                idx++;
            }
        }
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; idx + 1 < recipe.length; idx += 2) {
            if (!(recipe[idx] instanceof Character)) {
                throw new IllegalArgumentException("Invalid shaped ore recipe: expected a key char at " + idx + " but got " + recipe[idx]);
            }
            keys.put((Character) recipe[idx], toIngredient(recipe[idx + 1]));
        }
        // Rows of unequal length are padded with empty cells here; Forge throws when rows differ
        // in length.
        int w = 0;
        for (String r : rows) {
            w = Math.max(w, r.length());
        }
        width = w;
        height = rows.size();
        mirrored = mirror;
        input = new Object[width * height];
        for (int y = 0; y < height; y++) {
            String r = rows.get(y);
            for (int x = 0; x < r.length(); x++) {
                char c = r.charAt(x);
                input[y * width + x] = c == ' ' ? null : keys.get(c);
            }
        }
    }

    /** ItemStack copy, Item as damage 0, Block as any damage, ore name as its OreDictionary list; anything else: null. */
    static Object toIngredient(Object in) {
        if (in instanceof ItemStack) {
            return ((ItemStack) in).func_77946_l();
        }
        if (in instanceof Item) {
            return new ItemStack((Item) in);
        }
        if (in instanceof Block) {
            return new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
        }
        if (in instanceof String) {
            return OreDictionary.getOres((String) in);
        }
        // Other types give null here, an empty cell in a shaped pattern; Forge throws a
        // RuntimeException.
        return null;
    }

    /** Whether the grid stack fits this ingredient (null ingredient: slot must be empty). */
    static boolean ingredientMatches(Object ingredient, ItemStack slot) {
        if (ingredient == null) {
            return slot == null;
        }
        if (slot == null) {
            return false;
        }
        if (ingredient instanceof ItemStack) {
            return OreDictionary.itemMatches((ItemStack) ingredient, slot, false);
        }
        for (ItemStack ore : (List<ItemStack>) ingredient) {
            if (OreDictionary.itemMatches(ore, slot, false)) {
                return true;
            }
        }
        return false;
    }

    public boolean func_77569_a(InventoryCrafting grid, World world) {
        for (int ox = 0; ox + width <= 3; ox++) {
            for (int oy = 0; oy + height <= 3; oy++) {
                if (matchesAt(grid, ox, oy, false) || (mirrored && matchesAt(grid, ox, oy, true))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(InventoryCrafting grid, int ox, int oy, boolean mirror) {
        for (int gx = 0; gx < 3; gx++) {
            for (int gy = 0; gy < 3; gy++) {
                int px = gx - ox;
                int py = gy - oy;
                Object ingredient = null;
                if (px >= 0 && py >= 0 && px < width && py < height) {
                    ingredient = input[py * width + (mirror ? width - 1 - px : px)];
                }
                if (!ingredientMatches(ingredient, grid.func_70463_b(gx, gy))) {
                    return false;
                }
            }
        }
        return true;
    }

    public ItemStack func_77572_b(InventoryCrafting grid) {
        return output == null ? null : output.func_77946_l();
    }

    public ItemStack func_77571_b() {
        return output;
    }

    public Object[] getInput() {
        return input;
    }
}
