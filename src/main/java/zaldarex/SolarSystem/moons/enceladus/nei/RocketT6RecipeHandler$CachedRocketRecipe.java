/*
 * Holds one recipe for NEI's template handler: getIngredients and getResult return the positioned
 * input stacks and output stack the recipe was built with. The second constructor takes a map
 * entry and pulls both parts out of it through reflection. Reflection finds each getter once,
 * using a class name and method name both passed through RocketT6RecipeHandler$1.decrypt, caches
 * the Method, and rethrows any failure unchecked.
 */
package zaldarex.SolarSystem.moons.enceladus.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class RocketT6RecipeHandler$CachedRocketRecipe extends TemplateRecipeHandler.CachedRecipe
{
    public ArrayList<PositionedStack> input;
    public PositionedStack output;

    final RocketT6RecipeHandler handler;

    @Override
    public ArrayList<PositionedStack> getIngredients()
    {
        return this.input;
    }

    @Override
    public PositionedStack getResult()
    {
        return this.output;
    }

    public RocketT6RecipeHandler$CachedRocketRecipe(RocketT6RecipeHandler handler, ArrayList<PositionedStack> input, PositionedStack output)
    {
        super(handler);
        this.handler = handler;
        this.input = input;
        this.output = output;
    }

    @SuppressWarnings("unchecked")
    public RocketT6RecipeHandler$CachedRocketRecipe(RocketT6RecipeHandler handler, Map.Entry<ArrayList<PositionedStack>, PositionedStack> recipe)
    {
        // Input comes through the getter cached in slot 0 and output through slot 1; the casts are
        // unchecked, so a getter returning another type fails here with ClassCastException.
        this(handler, (ArrayList<PositionedStack>) Reflection.invokeInputGetter(recipe), (PositionedStack) Reflection.invokeOutputGetter(recipe));
    }

    // Resolves the entry accessors by name on first use and caches them
    private static class Reflection
    {
        /**
         * Slot 0 caches the input getter and slot 1 the output getter; a filled slot is never
         * cleared, so the lookup repeats only until it first succeeds.
         */
        private static transient volatile Object[] methods = new Object[2];

        static Object invokeOutputGetter(Object target)
        {
            try
            {
                Class<?> type = null;
                // After each NoSuchMethodException the loop retries on the superclass; the class
                // is loaded by name only on the first pass, since type is no longer null after
                // that.
                while (methods[1] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        methods[1] = type.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) methods[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // Walking past the top of the hierarchy leaves type null, and the last
                        // NoSuchMethodException is rethrown.
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return ((Method) methods[1]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the exception the getter itself threw, so the caller sees it rather
                    // than the reflection wrapper.
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // Any Throwable, checked ones included, leaves through sneakyThrow unchanged.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same lookup and call as invokeOutputGetter, but it fills and uses slot 0.
         */
        static Object invokeInputGetter(Object target)
        {
            try
            {
                Class<?> type = null;
                while (methods[0] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        methods[0] = type.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) methods[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return ((Method) methods[0]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The erased cast to T lets a checked exception pass without being declared or wrapped.
         * The method never returns; its RuntimeException return type only lets callers write
         * throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
