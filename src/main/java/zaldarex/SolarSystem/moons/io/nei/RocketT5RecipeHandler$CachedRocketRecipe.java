/*
 * Holds one NEI recipe for display. The ingredient stacks and the result stack are set at
 * construction and returned as stored by getIngredients and getResult.
 */
package zaldarex.SolarSystem.moons.io.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.util.ArrayList;
import java.util.Map;

public class RocketT5RecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
    public ArrayList<PositionedStack> input;
    public PositionedStack output;
    final RocketT5RecipeHandler recipeHandler;

    @Override
    public ArrayList<PositionedStack> getIngredients()
    {
        return input;
    }

    @Override
    public PositionedStack getResult()
    {
        return output;
    }

    public RocketT5RecipeHandler$CachedRocketRecipe(RocketT5RecipeHandler handler, ArrayList input, PositionedStack output) {
        super(handler);
        recipeHandler = handler;
        this.input = input;
        this.output = output;
    }

    /**
     * Takes the map entry's key as the result and its value as the ingredient list. The unchecked
     * casts throw ClassCastException if the entry holds other types.
     */
    public RocketT5RecipeHandler$CachedRocketRecipe(RocketT5RecipeHandler handler, Map.Entry recipe) {
        this(handler, (ArrayList) recipe.getValue(), (PositionedStack) recipe.getKey());
    }
}
