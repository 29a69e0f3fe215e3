/*
 * Registers a Mars orbit space station with Galacticraft when the config flag allows it.
 * addUniversalRecipes makes four reflective calls on a new map, each passing a name from
 * CraftingRecipeMarsSS$3.decrypt and an Integer from a reflectively called static method. It then
 * wraps the map in a SpaceStationRecipe tied to the orbit and Mars dimension IDs. The nested
 * Reflection class finds each target method once and reuses it.
 */
package zaldarex.SolarSystem.satellites.mars.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigDimensions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

public class CraftingRecipeMarsSS 
{
	public static void loadRecipes()
	{		
		// When the flag is off, no station type is registered at all.
		if(GSConfigDimensions.enableMarsSS)
			addUniversalRecipes();
	}
	
	private static void addUniversalRecipes()
	{
        HashMap recipeData = new HashMap();
        Reflection.invokeInstance(recipeData, CraftingRecipeMarsSS$3.decrypt(""), Reflection.invokeStatic(64));
        Reflection.invokeInstance(recipeData, CraftingRecipeMarsSS$3.decrypt(""), Reflection.invokeStatic(4));
        Reflection.invokeInstance(recipeData, CraftingRecipeMarsSS$3.decrypt(""), Reflection.invokeStatic(2));
        Reflection.invokeInstance(recipeData, CraftingRecipeMarsSS$3.decrypt(""), Reflection.invokeStatic(12));
        // The station type links this mod's configured orbit dimension to Galacticraft's Mars
        // dimension and uses the filled map as its recipe.
        GalacticraftRegistry.registerSpaceStation(new SpaceStationType(GSConfigDimensions.dimensionIDMarsOrbit, ConfigManagerMars.dimensionIDMars, new SpaceStationRecipe(recipeData)));
	}
	
	// Calls methods resolved by name through reflection; resolved methods are cached.
	private static class Reflection {
	    /**
	     * Slot 0 holds the one-int static method used by invokeStatic, and slot 1 the two-argument
	     * method used by invokeInstance. Each slot is filled on first use and reused afterwards.
	     */
	    private static transient volatile Object[] cachedMethods = new Object[2];

	    static Integer invokeStatic(int value) {
	        try {
	            Object owner = null;

	            // The search starts at the class named by the decoded string and climbs the
	            // superclass chain until getDeclaredMethod finds a match. Running out of
	            // superclasses rethrows the NoSuchMethodException.
	            while(cachedMethods[0] == null) {
	                try {
	                    if (owner == null) {
	                        owner = Class.forName(CraftingRecipeMarsSS$2.decrypt(""));
	                    }

	                    cachedMethods[0] = ((Class)owner).getDeclaredMethod(CraftingRecipeMarsSS$2.decrypt(""), Integer.TYPE);
	                    ((Method)cachedMethods[0]).setAccessible(true);
	                } catch (NoSuchMethodException notFound) {
	                    owner = ((Class)owner).getSuperclass();
	                    if (owner == null) {
	                        throw notFound;
	                    }
	                }
	            }

	            try {
	                // The static method is invoked with a null target, and an int result comes
	                // back boxed as an Integer. An exception thrown by the method itself is
	                // unwrapped from InvocationTargetException, so callers see the original.
	                return (Integer)((Method)cachedMethods[0]).invoke((Object)null, value);
	            } catch (InvocationTargetException invocationError) {
	                throw invocationError.getCause();
	            }
	        } catch (Throwable thrown) {
	            throw rethrow(thrown);
	        }
	    }

	    /**
	     * T is an unchecked type parameter and the cast is erased, so any Throwable, checked or
	     * not, propagates unchanged. The RuntimeException return type only lets callers write
	     * throw rethrow(...).
	     */
	    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	        throw (T) thrown;
	    }

	    static Object invokeInstance(Object target, Object first, Object second) {
	        try {
	            Object owner = null;

	            while(cachedMethods[1] == null) {
	                try {
	                    if (owner == null) {
	                        owner = Class.forName(CraftingRecipeMarsSS$1.decrypt(""));
	                    }

	                    // The parameter types are also resolved from decoded class names, so the
	                    // lookup fails with ClassNotFoundException if either name does not
	                    // resolve.
	                    cachedMethods[1] = ((Class)owner).getDeclaredMethod(CraftingRecipeMarsSS$1.decrypt(""), Class.forName(CraftingRecipeMarsSS$1.decrypt("")), Class.forName(CraftingRecipeMarsSS$1.decrypt("")));
	                    ((Method)cachedMethods[1]).setAccessible(true);
	                } catch (NoSuchMethodException notFound) {
	                    owner = ((Class)owner).getSuperclass();
	                    if (owner == null) {
	                        throw notFound;
	                    }
	                }
	            }

	            try {
	                // Arguments are passed in order, so target must be an instance of the class
	                // that declares the resolved method or of one of its subclasses.
	                return ((Method)cachedMethods[1]).invoke(target, first, second);
	            } catch (InvocationTargetException invocationError) {
	                throw invocationError.getCause();
	            }
	        } catch (Throwable thrown) {
	            throw rethrow(thrown);
	        }
	    }
	}
}
