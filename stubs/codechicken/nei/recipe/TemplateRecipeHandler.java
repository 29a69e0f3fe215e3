// Stand-in for NotEnoughItems / CodeChickenLib, part of the host that loads this mod and can't be had here: only what the mod calls.
package codechicken.nei.recipe;

import java.util.ArrayList;
import java.util.List;

import codechicken.nei.PositionedStack;
import net.minecraft.item.ItemStack;

/** Base of NEI recipe handlers: keeps the recipes loaded for the page (arecipes) and a tick counter for cycling ingredients. */
public abstract class TemplateRecipeHandler implements ICraftingHandler, IUsageHandler {
    /** The recipes loaded by the last load call. */
    public ArrayList<CachedRecipe> arecipes = new ArrayList<CachedRecipe>();
    /** Ticks counted by onUpdate. */
    public int cycleticks;

    public TemplateRecipeHandler() {
        this.loadTransferRects();
    }

    /** One recipe shown on a page. Static here, so it can be extended outside a handler. */
    public abstract static class CachedRecipe {
        public CachedRecipe() {
        }

        public CachedRecipe(TemplateRecipeHandler handler) {
        }

        public abstract PositionedStack getResult();

        /** Defaults to the single getIngredient(), if any. */
        public List<PositionedStack> getIngredients() {
            ArrayList<PositionedStack> list = new ArrayList<PositionedStack>();
            PositionedStack single = this.getIngredient();
            if (single != null) {
                list.add(single);
            }
            return list;
        }

        public PositionedStack getIngredient() {
            return null;
        }

        /** Sets each ingredient to the alternative for this cycle, and returns the same list. */
        public List<PositionedStack> getCycledIngredients(int cycle, List<PositionedStack> ingredients) {
            for (int i = 0; i < ingredients.size(); i++) {
                ingredients.get(i).setPermutationToRender(cycle);
            }
            return ingredients;
        }
    }

    public abstract String getRecipeName();

    public abstract String getGuiTexture();

    public int recipiesPerPage() {
        return 2;
    }

    public void loadTransferRects() {
    }

    public void onUpdate() {
        this.cycleticks++;
    }

    /**
     * Draws nothing here, unlike NEI, which draws getGuiTexture.
     */
    public void drawBackground(int recipe) {
    }

    public void drawForeground(int recipe) {
    }

    public void drawExtras(int recipe) {
    }

    /** "item" loads the recipes making the ItemStack results[0]; other ids load nothing here. */
    public void loadCraftingRecipes(String outputId, Object... results) {
        if (outputId.equals("item")) {
            this.loadCraftingRecipes((ItemStack) results[0]);
        }
    }

    public void loadCraftingRecipes(ItemStack result) {
    }

    public void loadUsageRecipes(ItemStack ingredient) {
    }
}
