/*
 * Holds one NEI recipe as a list of positioned ingredient stacks and one positioned result, which
 * the template handler reads through getIngredients and getResult. A recipe is built either from
 * ready stacks or from a map entry. Two reflectively found no-argument methods pull the input and
 * output out of that entry. Accessors resolves each method once, caches it in a shared array and
 * reuses it for every later entry.
 */
package zaldarex.SolarSystem.moons.proteus.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public
class RocketT7RecipeHandler$CachedRocketRecipe extends
TemplateRecipeHandler$CachedRecipe {
public ArrayList<PositionedStack>     input;
    public PositionedStack output;

    @Override
    public ArrayList< PositionedStack > getIngredients() {
        // Returns the stored list itself, so a caller's changes show in this recipe.
        return this.input;
    }

    @Override
    public PositionedStack getResult() {
        return this.output;
    }

    final
    RocketT7RecipeHandler recipeHandler;
    /**
     * Stores the given list and stack as they are; the elements of the raw ArrayList are not
     * checked.
     */
    public RocketT7RecipeHandler$CachedRocketRecipe(RocketT7RecipeHandler recipeHandler_e, final ArrayList input_e, final PositionedStack output_e) {
    	super(recipeHandler_e);
    	this.recipeHandler = recipeHandler_e;
        this.input = input_e;
        this.output = output_e;
    }
    public RocketT7RecipeHandler$CachedRocketRecipe(RocketT7RecipeHandler recipeHandler_e, 
    		final Map.Entry t) {
    	// Input is read before output; a value of another type fails the casts with
    	// ClassCastException.
    	this(recipeHandler_e, (ArrayList) Accessors.inputOf(t), (PositionedStack) Accessors.outputOf(t));
    }

    // Looks up the entry accessors reflectively and caches them
    private static class Accessors {
        /**
         * Slot 0 caches the input method and slot 1 the output method; once a slot is set, every
         * later call skips the search.
         */
        private static transient volatile Object[] methods = new Object[2];

        static Object outputOf(Object o) {
            try {
                Class<?> c = null;
                // Class.forName runs only on the first pass. Each NoSuchMethodException moves the
                // search to the superclass, and once none is left the exception is rethrown.
                while (methods[1] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT7RecipeHandler$0.decrypt(""));
                        }
                        methods[1] = c.getMethod(RocketT7RecipeHandler$0.decrypt(""));
                        ((Method) methods[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) methods[1]).invoke(o);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception thrown by the invoked method, so callers see it
                    // directly.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        static Object inputOf(Object o) {
            try {
                Class<?> c = null;
                // Same search as outputOf, using slot 0 and names from a different decrypt.
                while (methods[0] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT7RecipeHandler$RocketT7RecipeHandler.decrypt(""));
                        }
                        methods[0] = c.getMethod(RocketT7RecipeHandler$RocketT7RecipeHandler.decrypt(""));
                        ((Method) methods[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) methods[0]).invoke(o);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
