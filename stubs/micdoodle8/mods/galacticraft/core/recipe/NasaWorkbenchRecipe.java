// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.recipe;

import java.util.HashMap;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * A NASA workbench recipe over slot indices: it matches an inventory when every slot the input map names
 * holds the same item with the same damage (a null entry: the slot is empty) and every other slot is empty.
 */
public class NasaWorkbenchRecipe implements INasaWorkbenchRecipe {
    private static final int WILDCARD = 32767;
    private final ItemStack output;
    private final HashMap<Integer, ItemStack> input;

    public NasaWorkbenchRecipe(ItemStack output, HashMap<Integer, ItemStack> input) {
        this.output = output;
        this.input = input;
    }

    @Override
    public boolean matches(IInventory inventory) {
        int size = inventory.func_70302_i_();
        for (Integer slot : this.input.keySet()) {
            boolean inRange = slot != null && slot >= 0 && slot < size;
            if (!inRange && this.input.get(slot) != null) {
                return false;
            }
        }
        for (int slot = 0; slot < size; slot++) {
            ItemStack expected = this.input.get(slot);
            ItemStack actual = inventory.func_70301_a(slot);
            if (!sameItem(expected, actual)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameItem(ItemStack expected, ItemStack actual) {
        if (expected == null || actual == null) {
            return expected == null && actual == null;
        }
        if (expected.func_77973_b() != actual.func_77973_b()) {
            return false;
        }
        return expected.func_77960_j() == WILDCARD || expected.func_77960_j() == actual.func_77960_j();
    }

    @Override
    public ItemStack getRecipeOutput() {
        return this.output.func_77946_l();
    }

    @Override
    public HashMap<Integer, ItemStack> getRecipeInput() {
        return this.input;
    }
}
