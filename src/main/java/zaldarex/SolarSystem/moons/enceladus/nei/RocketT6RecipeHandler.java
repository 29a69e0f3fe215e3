/*
 * Supplies the recipe viewer with tier-6 rocket bench recipes. getRecipes pulls the entry set from
 * NEIZaldaRexConfig, and the three load methods walk it, wrapping each chosen entry in
 * RocketT6RecipeHandler$CachedRocketRecipe and passing it with arecipes to a reflective call. Each
 * collection step (getting an iterator, stepping it, testing it, reading one side of an entry)
 * goes through the nested Reflect helpers. Each helper resolves its target method by name on first
 * use and keeps it in one shared cache array. Drawing binds one fixed region of rocketGuiTexture,
 * with one recipe per page and no extras, foreground or transfer rectangles.
 */
package zaldarex.SolarSystem.moons.enceladus.nei;

import codechicken.lib.gui.GuiDraw;
import codechicken.nei.NEIServerUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RocketT6RecipeHandler extends TemplateRecipeHandler {
    /**
     * Built once at class load from two decrypted strings; drawBackground binds it on every draw.
     */
    private static final ResourceLocation rocketGuiTexture = new ResourceLocation(RocketT6RecipeHandler$1.decrypt(""),
            RocketT6RecipeHandler$1.decrypt(""));

    public String getRecipeId() {
        return RocketT6RecipeHandler$1.decrypt("");
    }

    public String getRecipeName() {
        return RocketT6RecipeHandler$1.decrypt("");
    }

    @Override
    public String getGuiTexture() {
        return RocketT6RecipeHandler$1.decrypt("");
    }

    @Override
    public int recipiesPerPage() {
        // Each page shows a single recipe over the full background region drawn below.
        return 1;
    }

    @Override
    public void drawExtras(int i) {

    }

    @Override
    public void drawBackground(int cycleticks) {
        // Resets the tint to opaque white so a colour left by earlier drawing does not tint the
        // texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GuiDraw.changeTexture(rocketGuiTexture);
        // Copies a 168 by 140 region starting at texture pixel (3, 4) to (0, -8), so the image
        // sits 8 pixels above the recipe origin.
        GuiDraw.drawTexturedModalRect(0, -8, 3, 4, 168, 140);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    public void drawForeground(int recipe) {
    }

    @Override
    public void loadTransferRects() {

    }

    @Override
    public void loadCraftingRecipes(String outputId, Object... results) {
        // Only when Reflect.invokeBooleanWithArgSecond returns true for outputId against this
        // handler's id is the tier-6 set listed; any other id falls through to the base handler.
        if (Reflect.invokeBooleanWithArgSecond(outputId, getRecipeId())) {
            Iterator iterator = Reflect.getIterator(getRecipes());
            // The loop runs while the reflected test on the iterator returns true, and invokeNext
            // supplies each entry, so the two calls must alternate in this order.
            while (Reflect.invokeBoolean(iterator)) {
                Map.Entry item = (Map.Entry) Reflect.invokeNext(iterator);
                // No filter applies in this branch, so every entry in the set is wrapped.
                Reflect.invokeBooleanWithArg(arecipes, new RocketT6RecipeHandler$CachedRocketRecipe(this, item));
            }
        }
        else {
            super.loadCraftingRecipes(outputId, results);
        }
    }

    @Override
    public void loadCraftingRecipes(ItemStack result) {
        Iterator iterator = Reflect.getIterator(getRecipes());
        while (Reflect.invokeBoolean(iterator)) {
            Map.Entry item = (Map.Entry) Reflect.invokeNext(iterator);
            // Compares the requested result with the PositionedStack side read by getSecondObject;
            // every entry that matches is wrapped, so two recipes with the same output both
            // appear.
            if (NEIServerUtils.areStacksSameTypeCrafting(((PositionedStack) Reflect.getSecondObject(item)).item, result)) {
                Reflect.invokeBooleanWithArg(arecipes, new RocketT6RecipeHandler$CachedRocketRecipe(this, item));
            }
        }
    }

    @Override
    public void loadUsageRecipes(ItemStack ingredient) {
        Iterator iterator = Reflect.getIterator(getRecipes());
        while (Reflect.invokeBoolean(iterator)) {
            Map.Entry item = (Map.Entry) Reflect.invokeNext(iterator);
            // The ArrayList side read by getFirstObject holds the input stacks, and a fresh
            // iterator walks them for this entry only.
            Iterator stacks = Reflect.invokeDeclaredIterator((ArrayList) Reflect.getFirstObject(item));
            while (Reflect.invokeBoolean(stacks)) {
                if (NEIServerUtils.areStacksSameTypeCrafting(ingredient, ((PositionedStack) Reflect.invokeNext(stacks)).item)) {
                    Reflect.invokeBooleanWithArg(arecipes, new RocketT6RecipeHandler$CachedRocketRecipe(this, item));
                    // Stops scanning this recipe's inputs after the first match, so a recipe that
                    // needs the ingredient in several slots is wrapped once; the outer loop then
                    // moves to the next recipe.
                    break;
                }
            }
        }
    }

    public Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRecipes() {
        // Tier number 6 selects this handler's recipes; each load method calls getRecipes again
        // rather than keeping the set.
        return NEIZaldaRexConfig.getRocketBenchRecipes(6);
    }

    // Calls methods looked up by name at runtime; each resolved method is cached in its own slot.
    private static class Reflect {
        /**
         * Slots map to helpers as 0 invokeNext, 1 invokeDeclaredIterator, 2 getSecondObject, 3
         * getFirstObject, 4 invokeBooleanWithArgSecond, 5 invokeBooleanWithArg, 6 invokeBoolean, 7
         * getIterator. A slot stays null until its first successful lookup and is never cleared,
         * so a new helper needs a slot no other helper uses.
         */
        private static transient volatile Object[] cache = new Object[8];

        /**
         * Starts at the decrypted class and climbs to the superclass on each
         * NoSuchMethodException; once the chain runs out, the exception is rethrown and the slot
         * stays null, so the lookup is retried on every later call.
         */
        static Object getFirstObject(Object in) {
            try {
                Class c = null;
                while (cache[3] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[3] = c.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) cache[3]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return ((Method) cache[3]).invoke(in);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so callers see the invoked method's own
                    // exception.
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                // sneakyThrow passes any Throwable, checked or not, out unchanged and unwrapped.
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Same lookup as getFirstObject on slot 2; loadCraftingRecipes(ItemStack) casts the result
         * to PositionedStack.
         */
        static Object getSecondObject(Object in) {
            try {
                Class c = null;
                while (cache[2] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[2] = c.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) cache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return ((Method) cache[2]).invoke(in);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Slot 7; the result is cast to Iterator, so if the resolved method returns anything else
         * a ClassCastException is thrown.
         */
        static Iterator getIterator(Object in) {
            try {
                Class c = null;
                while (cache[7] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[7] = c.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) cache[7]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return (Iterator) ((Method) cache[7]).invoke(in);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Uses getDeclaredMethod with one parameter type, itself loaded by name. This sees only
         * methods declared on each class, so the superclass walk is what finds inherited ones, and
         * setAccessible lets non-public ones run. The Boolean result is unboxed, so a null return
         * throws NullPointerException; the load methods ignore the value.
         */
        static boolean invokeBooleanWithArg(Object obj, Object arg) {
            try {
                Class c = null;
                while (cache[5] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[5] = c.getDeclaredMethod(RocketT6RecipeHandler$1.decrypt(""),
                                Class.forName(RocketT6RecipeHandler$1.decrypt("")));
                        ((Method) cache[5]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return (Boolean) ((Method) cache[5]).invoke(obj, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Slot 6 serves the outer and the inner loop alike. The Method resolved on the first call
         * is reused for every later object, so every object passed in must be an instance of the
         * class that declares it, or invoke throws IllegalArgumentException.
         */
        static boolean invokeBoolean(Object in) {
            try {
                Class c = null;
                while (cache[6] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[6] = c.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) cache[6]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return (Boolean) ((Method) cache[6]).invoke(in);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Same pattern as invokeBooleanWithArg, but on slot 4 with its own class, name and
         * parameter type; only the id test in loadCraftingRecipes uses it.
         */
        static boolean invokeBooleanWithArgSecond(Object obj, Object arg) {
            try {
                Class c = null;
                while (cache[4] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[4] = c.getDeclaredMethod(RocketT6RecipeHandler$1.decrypt(""),
                                Class.forName(RocketT6RecipeHandler$1.decrypt("")));
                        ((Method) cache[4]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return (Boolean) ((Method) cache[4]).invoke(obj, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Slot 1, a declared-method lookup with no arguments, applied to an entry's input list.
         */
        static Iterator invokeDeclaredIterator(Object in) {
            try {
                Class c = null;
                while (cache[1] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[1] = c.getDeclaredMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) cache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return (Iterator) ((Method) cache[1]).invoke(in);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * Slot 0 is shared by the recipe-set iterator and the input-list iterator. The same
         * single-Method rule as invokeBoolean applies to both of them.
         */
        static Object invokeNext(Object in) {
            try {
                Class c = null;
                while (cache[0] == null) {
                    try {
                        if (c == null) {
                            c = Class.forName(RocketT6RecipeHandler$1.decrypt(""));
                        }
                        cache[0] = c.getMethod(RocketT6RecipeHandler$1.decrypt(""));
                        ((Method) cache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        c = c.getSuperclass();
                        if (c == null) throw e;
                    }
                }
                try {
                    return ((Method) cache[0]).invoke(in);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable throwable) {
                throw Reflect.<RuntimeException>sneakyThrow(throwable);
            }
        }

        /**
         * The cast to T is erased, so no check happens at run time and any Throwable is thrown as
         * is. Callers fix T as RuntimeException, so no throws clause is required. The
         * RuntimeException return type only lets callers write throw before the call; the method
         * never returns normally.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

}
