/*
 * Registers a Venus space station with Galacticraft, but only when
 * GSConfigDimensions.enableVenusSS is set, using a recipe map that is filled through reflection.
 * loadRecipes checks the flag and then calls addUniversalRecipes. That method makes four
 * reflective calls on a fresh map, each with a key from CraftingRecipeVenusSSCipher3.decrypt and
 * an Integer from Reflector.invokeStatic, and then registers the result. Reflector finds its two
 * methods by class and method names produced by the cipher classes, keeps them in one shared cache
 * array, and rethrows every failure unchecked.
 */
package zaldarex.SolarSystem.satellites.venus.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigDimensions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;

public class CraftingRecipeVenusSS {

    public static void loadRecipes() {
        if (GSConfigDimensions.enableVenusSS) {
            CraftingRecipeVenusSS.addUniversalRecipes();
        }
    }

    private static void addUniversalRecipes() {
        final HashMap spaceStationRecipe = new HashMap<>();
        // Arguments are evaluated before the call, so this first line builds the
        // CraftingRecipeVenusSSCipher3 tables and fills methodCache[0] through invokeStatic before
        // invokeMethod resolves methodCache[1]. The later lines reuse both cached methods.
        Reflector.invokeMethod(spaceStationRecipe, CraftingRecipeVenusSSCipher3.decrypt(""), Reflector.invokeStatic(64));
        Reflector.invokeMethod(spaceStationRecipe, CraftingRecipeVenusSSCipher3.decrypt(""), Reflector.invokeStatic(16));
        Reflector.invokeMethod(spaceStationRecipe, CraftingRecipeVenusSSCipher3.decrypt(""), Reflector.invokeStatic(2));
        Reflector.invokeMethod(spaceStationRecipe, CraftingRecipeVenusSSCipher3.decrypt(""), Reflector.invokeStatic(12));

        // The map is complete at this point; the SpaceStationType ties
        // GSConfigDimensions.dimensionIDVenusOrbit and dimensionIDVenus to the recipe wrapped
        // around it.
        GalacticraftRegistry.registerSpaceStation(new SpaceStationType(GSConfigDimensions.dimensionIDVenusOrbit, GSConfigDimensions.dimensionIDVenus, new SpaceStationRecipe(spaceStationRecipe)));
    }

    private static class Reflector {
        // [0]: static method taking an int, [1]: instance method taking two arguments
        private static transient volatile Object[] methodCache = new Object[2];

        static Object invokeMethod(Object target, Object first, Object second) {
            try {
                Class<?> owner = null;
                // Looks the method up only once. On NoSuchMethodException it retries in the
                // superclass and rethrows only after passing the top of the hierarchy, while a
                // class missing from Class.forName goes straight to the outer catch.
                while (methodCache[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(CraftingRecipeVenusSSCipher0.decrypt(""));
                        }
                        methodCache[1] = owner.getDeclaredMethod(CraftingRecipeVenusSSCipher0.decrypt(""),
                                Class.forName(CraftingRecipeVenusSSCipher0.decrypt("")),
                                Class.forName(CraftingRecipeVenusSSCipher0.decrypt("")));
                        ((Method) methodCache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return ((Method) methodCache[1]).invoke(target, first, second);
                } catch (InvocationTargetException e) {
                    // Unwraps the invoked method's own exception so callers see it instead of the
                    // reflection wrapper.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static Integer invokeStatic(int value) {
            try {
                Class<?> owner = null;
                while (methodCache[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(CraftingRecipeVenusSSCipher3.decrypt(""));
                        }
                        methodCache[0] = owner.getDeclaredMethod(CraftingRecipeVenusSSCipher3.decrypt(""),
                                int.class);
                        ((Method) methodCache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The null receiver means the cached method must be static; a result that is
                    // not an Integer fails the cast and is rethrown like any other error.
                    return (Integer) ((Method) methodCache[0]).invoke(null, value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // throws any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // At the call sites T is inferred as RuntimeException, so checked exceptions pass
            // through without a throws clause; callers write throw rethrow(...) so the compiler
            // treats the branch as ending there.
            throw (T) thrown;
        }
    }
}
