// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.ItemStack;

/** Recipe helpers. */
public class RecipeUtil {
    /** Adds a shaped crafting recipe (pattern rows, then key characters with their items). */
    public static void addRecipe(ItemStack result, Object[] obj) {
        // Galacticraft wraps these in an ore-dictionary recipe.
        GameRegistry.addRecipe(result, obj);
    }
}
