// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.HashMap;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** A NASA workbench recipe: slot index to the stack it needs, and the result. */
public interface INasaWorkbenchRecipe {
    boolean matches(IInventory inventory);

    ItemStack getRecipeOutput();

    HashMap<Integer, ItemStack> getRecipeInput();
}
