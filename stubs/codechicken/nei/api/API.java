// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.IUsageHandler;

/** NEI's registration API: keeps the recipe and usage handlers registered, in order. */
public class API {
    /**
     * Only this stub keeps the handlers on API.
     */
    public static final List<ICraftingHandler> craftingHandlers = new ArrayList<ICraftingHandler>();
    public static final List<IUsageHandler> usageHandlers = new ArrayList<IUsageHandler>();

    public static void registerRecipeHandler(ICraftingHandler handler) {
        craftingHandlers.add(handler);
    }

    public static void registerUsageHandler(IUsageHandler handler) {
        usageHandlers.add(handler);
    }
}
