/*
 * Holds one NEI cached recipe for this handler, made of its ingredient stacks and its result
 * stack, which getIngredients and getResult return unchanged. A recipe can also be built from a
 * map entry. ReflectiveAccess finds two no-argument methods by reflection and calls them on the
 * entry, the first giving the ingredient list and the second the result.
 */
package zaldarex.SolarSystem.planets.ceres.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class RocketT4RecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe {
    final RocketT4RecipeHandler recipeHandler;
    public ArrayList<PositionedStack> input;
    public PositionedStack output;

    @Override
    public ArrayList<PositionedStack> getIngredients() {
        return this.input;
    }

    @Override
    public PositionedStack getResult() {
        return this.output;
    }

    public RocketT4RecipeHandler$CachedRocketRecipe(RocketT4RecipeHandler rh, ArrayList input, PositionedStack output) {
        super(rh);
        this.recipeHandler = rh;
        this.input = input;
        this.output = output;
    }

    public RocketT4RecipeHandler$CachedRocketRecipe(RocketT4RecipeHandler rh, Map.Entry entry) {
	// invokeFirst supplies the ingredient list and invokeSecond the result stack; a failure in
	// either leaves this constructor unchanged.
	this(rh, (ArrayList) ReflectiveAccess.invokeFirst(entry), (PositionedStack) ReflectiveAccess.invokeSecond(entry));
    }

    // Calls no-argument methods looked up by encrypted names, caching each Method once found.
    private static class ReflectiveAccess {
        /**
         * Slot 0 caches the Method for invokeFirst and slot 1 the Method for invokeSecond; once a
         * slot is set, its lookup loop is skipped.
         */
        private static transient volatile Object[] methods = new Object[2];

        static Object invokeSecond(Object target) {
            try {
                Class type = null;
                // Loads the class by its decrypted name and then the public method; if getMethod
                // fails, it retries on each superclass in turn and rethrows once none remain.
                while (methods[1] == null) {
                    try {
                        if (type == null) {
                            type = Class.forName(RocketT4RecipeHandler$1.decrypt(""));
                        }
                        methods[1] = type.getMethod(RocketT4RecipeHandler$1.decrypt(""));
                        ((Method) methods[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        type = type.getSuperclass();
                        if (type == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) methods[1]).invoke(target);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper, so callers see the method's own exception.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                // rethrow never returns; writing throw here lets the compiler treat the method as
                // ending at this point.
                throw rethrow(thrown);
            }
        }

        static Object invokeFirst(Object target) {
            try {
                Class type = null;
                // The same lookup as in invokeSecond, filling slot 0.
                while (methods[0] == null) {
                    try {
                        if (type == null) {
                            type = Class.forName(RocketT4RecipeHandler$1.decrypt(""));
                        }
                        methods[0] = type.getMethod(RocketT4RecipeHandler$1.decrypt(""));
                        ((Method) methods[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        type = type.getSuperclass();
                        if (type == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) methods[0]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is erased, so the cast is unchecked and the original throwable leaves as it is,
            // even a checked one.
            throw (T) thrown;
        }
    }
}
