/*
 * Registers tier 8 rocket recipes for the NASA workbench, eight per pass over four Tier7Rocket
 * metadata values. Each pass hands a base HashMap to ReflectiveCalls.invoke once for each number 1
 * to 26, with the Integer invokeStatic returns for that number and a stack or null. It then copies
 * the map seven times and repeats the calls for 19, 20 and 21 with chest stacks in every
 * combination. The count of chests picks the output metadata, and every map reaches
 * RecipeUtilGS.addT8RocketRecipe inside a NasaWorkbenchRecipe.
 */
package zaldarex.SolarSystem.planets.pluto.recipe;

import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class Tier8RocketRecipe {
	
	public static void registerRecipeWorkBench() {
		// meta only picks the Tier7Rocket stack given at 22 when GSConfigCore.recipesRockets is
		// set; outputs do not depend on it. Four passes of eight give 32 registrations.
		for (int meta = 0; meta < 4; meta++)
        {
			HashMap<Integer, ItemStack> nasaWorkbench = new HashMap<Integer, ItemStack>();
			// Numbers 1 to 18 get the rocket parts and heavy-duty plates shared by every variant;
			// the copies below redo only 19 to 22.
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(1), new ItemStack(GSItems.RocketParts, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(2), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(3), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(4), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(5), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(6), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(7), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(8), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(9), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(10), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(11), new ItemStack(GSItems.HeavyDutyPlate8, 1, 0));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(12), new ItemStack(GSItems.RocketParts, 1, 2));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(13), new ItemStack(GSItems.RocketParts, 1, 3));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(14), new ItemStack(GSItems.RocketParts, 1, 3));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(15), new ItemStack(GSItems.RocketParts, 1, 1));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(16), new ItemStack(GSItems.RocketParts, 1, 2));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(17), new ItemStack(GSItems.RocketParts, 1, 3));
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(18), new ItemStack(GSItems.RocketParts, 1, 3));
			// 19 to 21 get null here and chest stacks in the copies.
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(19), null);
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(20), null);
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(21), null);
			// With the config flag off, 22 is given null instead of a tier 7 rocket.
			if (GSConfigCore.recipesRockets)
	    		ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
	    	else
	    		ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(22), null);//rocket item
			// 23 to 26 get null in every variant.
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(23), null);
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(24), null);
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(25), null);
			ReflectiveCalls.invoke(nasaWorkbench, ReflectiveCalls.invokeStatic(26), null);
			// No chests gives the metadata 0 rocket.
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 0), nasaWorkbench));
			
			//One chest
			HashMap<Integer, ItemStack> nasaWorkbench2 = new HashMap(nasaWorkbench);
			// Each variant works on its own copy of the base's entries, so its calls leave the
			// base map as it was.
			ReflectiveCalls.invoke(nasaWorkbench2, ReflectiveCalls.invokeStatic(19), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench2, ReflectiveCalls.invokeStatic(20), null);
			ReflectiveCalls.invoke(nasaWorkbench2, ReflectiveCalls.invokeStatic(21), null);
			// With the flag off, this call is skipped and the copy keeps what it copied from the
			// base for 22.
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench2, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			// A single chest at 19, 20 or 21 gives metadata 1, in three recipes.
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 1), nasaWorkbench2));
			
			HashMap<Integer, ItemStack> nasaWorkbench3 = new HashMap(nasaWorkbench);
			ReflectiveCalls.invoke(nasaWorkbench3, ReflectiveCalls.invokeStatic(19), null);
			ReflectiveCalls.invoke(nasaWorkbench3, ReflectiveCalls.invokeStatic(20), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench3, ReflectiveCalls.invokeStatic(21), null);
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench3, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 1), nasaWorkbench3));
			
			HashMap<Integer, ItemStack> nasaWorkbench4 = new HashMap(nasaWorkbench);
			ReflectiveCalls.invoke(nasaWorkbench4, ReflectiveCalls.invokeStatic(19), null);
			ReflectiveCalls.invoke(nasaWorkbench4, ReflectiveCalls.invokeStatic(20), null);
			ReflectiveCalls.invoke(nasaWorkbench4, ReflectiveCalls.invokeStatic(21), new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench4, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 1), nasaWorkbench4));
			
			//Two chests
			HashMap<Integer, ItemStack> nasaWorkbench5 = new HashMap(nasaWorkbench);
			ReflectiveCalls.invoke(nasaWorkbench5, ReflectiveCalls.invokeStatic(19), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench5, ReflectiveCalls.invokeStatic(20), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench5, ReflectiveCalls.invokeStatic(21), null);
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench5, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			// Any two of the three chest numbers give metadata 2.
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 2), nasaWorkbench5));
			
			HashMap<Integer, ItemStack> nasaWorkbench6 = new HashMap(nasaWorkbench);
			ReflectiveCalls.invoke(nasaWorkbench6, ReflectiveCalls.invokeStatic(19), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench6, ReflectiveCalls.invokeStatic(20), null);
			ReflectiveCalls.invoke(nasaWorkbench6, ReflectiveCalls.invokeStatic(21), new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench6, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 2), nasaWorkbench6));
			
			HashMap<Integer, ItemStack> nasaWorkbench7 = new HashMap(nasaWorkbench);
			ReflectiveCalls.invoke(nasaWorkbench7, ReflectiveCalls.invokeStatic(19), null);
			ReflectiveCalls.invoke(nasaWorkbench7, ReflectiveCalls.invokeStatic(20), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench7, ReflectiveCalls.invokeStatic(21), new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench7, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 2), nasaWorkbench7));
			
			//Three chests
			HashMap<Integer, ItemStack> nasaWorkbench8 = new HashMap(nasaWorkbench);
			ReflectiveCalls.invoke(nasaWorkbench8, ReflectiveCalls.invokeStatic(19), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench8, ReflectiveCalls.invokeStatic(20), new ItemStack(Blocks.field_150486_ae));
			ReflectiveCalls.invoke(nasaWorkbench8, ReflectiveCalls.invokeStatic(21), new ItemStack(Blocks.field_150486_ae));
			if (GSConfigCore.recipesRockets)
				ReflectiveCalls.invoke(nasaWorkbench8, ReflectiveCalls.invokeStatic(22), new ItemStack(GSItems.Tier7Rocket, 1, meta));
			// All three chests give metadata 3.
			RecipeUtilGS.addT8RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.Tier8Rocket, 1, 3), nasaWorkbench8));
        }
	}

	// Invokes methods whose owner and name are stored as encrypted strings
	private static class ReflectiveCalls {
		/**
		 * Slot 0 caches the method for invokeStatic and slot 1 the one for invoke. Each is found
		 * on first use and reused after; volatile makes a stored Method visible to other threads.
		 */
		private static transient volatile Object[] methodCache = new Object[2];

		/**
		 * Calls the cached three-argument method on target with first and second and returns its
		 * result.
		 */
		static Object invoke(Object target, Object first, Object second) {
			try {
				Class owner = null;
				// Loops until the cache is filled, starting at the named class and moving to the
				// superclass each time the method is not declared there. Once the hierarchy runs
				// out, the NoSuchMethodException is thrown.
				while (methodCache[1] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(Tier8RocketRecipe$CraftingRecipesPluto.decrypt(""));
						}
						methodCache[1] = owner.getDeclaredMethod(Tier8RocketRecipe$CraftingRecipesPluto.decrypt(""),
								Class.forName(Tier8RocketRecipe$CraftingRecipesPluto.decrypt("")),
								Class.forName(Tier8RocketRecipe$CraftingRecipesPluto.decrypt("")));
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// Walk up the hierarchy until the method is found
						owner = owner.getSuperclass();
						if (owner == null) {
							throw e;
						}
					}
				}
				try {
					return ((Method) methodCache[1]).invoke(target, first, second);
				} catch (InvocationTargetException e) {
					// InvocationTargetException only wraps what the called method threw, so its
					// cause is rethrown and callers see that exception directly.
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				// Any Throwable, checked or not, leaves through rethrow, so invoke declares no
				// throws clause.
				throw rethrow(undeclared);
			}
		}

		/**
		 * Calls the cached static method taking one int with a null receiver and casts its result
		 * to Integer; the same superclass walk fills slot 0.
		 */
		static Integer invokeStatic(int value) {
			try {
				Class owner = null;
				while (methodCache[0] == null) {
					try {
						if (owner == null) {
							owner = Class.forName(Tier8RocketRecipe$CraftingRecipesPluto.decrypt(""));
						}
						methodCache[0] = owner.getDeclaredMethod(Tier8RocketRecipe$CraftingRecipesPluto.decrypt(""),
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
					return (Integer) ((Method) methodCache[0]).invoke(null, value);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is erased and checks nothing, so the original throwable propagates
			// unchanged. The RuntimeException return type only lets callers write throw in front
			// of the call.
			throw (T) thrown;
		}
	}

}
