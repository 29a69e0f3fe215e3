// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Keeps the registered schematic pages of the NASA workbench. */
public class SchematicRegistry {
    public static final ArrayList<ISchematicPage> schematicRecipes = new ArrayList<ISchematicPage>();

    public static void registerSchematicRecipe(ISchematicPage page) {
        if (!schematicRecipes.contains(page)) {
            schematicRecipes.add(page);
        }
    }

    public static List<ISchematicPage> getSchematicRecipes() {
        return schematicRecipes;
    }

    /** The first page with the given page id, or null. */
    public static ISchematicPage getMatchingRecipeForID(int id) {
        for (ISchematicPage page : schematicRecipes) {
            if (page.getPageID() == id) {
                return page;
            }
        }
        return null;
    }

    /** The first page unlocked by the given schematic (same item and damage), or null. */
    public static ISchematicPage getMatchingRecipeForItemStack(ItemStack stack) {
        if (stack == null) {
            return null;
        }
        for (ISchematicPage page : schematicRecipes) {
            ItemStack required = page.getRequiredItem();
            if (required != null && required.func_77973_b() == stack.func_77973_b() && required.func_77960_j() == stack.func_77960_j()) {
                return page;
            }
        }
        return null;
    }

    /** Asks for the page after the given index (the host opens it over the network; there is none here). */
    public static void flipToNextPage(int currentIndex) {
    }

    /** Asks for the page before the given index (the host opens it over the network; there is none here). */
    public static void flipToLastPage(int currentIndex) {
    }
}
