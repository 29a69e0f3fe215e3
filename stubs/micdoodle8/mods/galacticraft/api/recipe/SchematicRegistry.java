// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.ArrayList;


/** Keeps the registered schematic pages of the NASA workbench. */
public class SchematicRegistry {
    public static final ArrayList<ISchematicPage> schematicRecipes = new ArrayList<ISchematicPage>();

    public static void registerSchematicRecipe(ISchematicPage page) {
        if (!schematicRecipes.contains(page)) {
            schematicRecipes.add(page);
        }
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

    /** Asks for the page after the given index (the host opens it over the network; there is none here). */
    public static void flipToNextPage(int currentIndex) {
    }

    /** Asks for the page before the given index (the host opens it over the network; there is none here). */
    public static void flipToLastPage(int currentIndex) {
    }
}
