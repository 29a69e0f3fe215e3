/*
 * Turns the workbench recipes of tiers 4 to 8 and the assembly machine's recipes into NEI stacks
 * placed where each page draws its slots, and registers the handlers that read them. Both stores
 * are static maps from an input list to an output stack, and the handlers read them through the
 * two getters. The maps are filled in registerRecipes before any handler is registered. Workbench
 * inputs are placed through the SLOT_X and SLOT_Y tables, and assembly inputs on a 3 by 3 grid.
 */
package zaldarex.SolarSystem.core.coremod.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import cpw.mods.fml.relauncher.ReflectionHelper;

import zaldarex.SolarSystem.core.coremod.gui.StringDecryptor;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;
import zaldarex.SolarSystem.moons.enceladus.nei.RocketT6RecipeHandler;
import zaldarex.SolarSystem.moons.io.nei.RocketT5RecipeHandler;
import zaldarex.SolarSystem.moons.proteus.nei.RocketT7RecipeHandler;
import zaldarex.SolarSystem.planets.ceres.nei.RocketT4RecipeHandler;
import zaldarex.SolarSystem.planets.overworld.nei.AssemblyMachineRecipeHandler;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.pluto.nei.RocketT8RecipeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * NEI finds this class by its name and calls loadConfig() once the mods have loaded: it turns the workbench
 * recipes of tiers 4 to 8 and the assembly machine's recipes into NEI pages and registers the handlers that show them.
 */
public class NEIZaldaRexConfig implements IConfigureNEI
{
	// Where the rocket workbench (tier 4 and up) shows each slot, on the handlers' page
	private static final int[] SLOT_X = { 0, 45, 36, 36, 36, 36, 36, 54, 54, 54, 54, 54, 18, 18, 18, 45, 72, 72, 72, 90, 116, 142, 139, 89, 107, 125, 143 };
	/**
	 * Both tables are indexed by the workbench slot number, the keys of each recipe's input map,
	 * so a key must lie from 0 to 26: slot 1 lands at (45, 7) and slot 19 at (90, 0).
	 */
	private static final int[] SLOT_Y = { 0, 7, 25, 43, 61, 79, 97, 25, 43, 61, 79, 97, 79, 97, 115, 115, 79, 97, 115, 0, 0, 0, 61, 27, 27, 27, 27 };

	// The workbench recipes of each tier, by tier: a tier's handler shows only its own
	private static final HashMap<Integer, HashMap<ArrayList<PositionedStack>, PositionedStack>> rocketBenchRecipes = new HashMap<Integer, HashMap<ArrayList<PositionedStack>, PositionedStack>>();
	/**
	 * Keeps insertion order, one entry per recipe, so the assembly pages follow the order of
	 * TileEntityAssemblyMachine.recipes.
	 */
	private static final HashMap<ArrayList<PositionedStack>, PositionedStack> assemblyMachineRecipes = new LinkedHashMap<ArrayList<PositionedStack>, PositionedStack>();

	@Override
	public void loadConfig()
	{
		// Recipes are filled in before the handlers exist, since every handler reads these static
		// maps when NEI asks it for recipes.
		this.registerRecipes();
		// Each handler is registered twice, as two separate instances: once for lookups by result
		// and once for lookups by ingredient.
		API.registerRecipeHandler(new RocketT4RecipeHandler());
		API.registerUsageHandler(new RocketT4RecipeHandler());
		API.registerRecipeHandler(new RocketT5RecipeHandler());
		API.registerUsageHandler(new RocketT5RecipeHandler());
		API.registerRecipeHandler(new RocketT6RecipeHandler());
		API.registerUsageHandler(new RocketT6RecipeHandler());
		API.registerRecipeHandler(new RocketT7RecipeHandler());
		API.registerUsageHandler(new RocketT7RecipeHandler());
		API.registerRecipeHandler(new RocketT8RecipeHandler());
		API.registerUsageHandler(new RocketT8RecipeHandler());
		API.registerRecipeHandler(new AssemblyMachineRecipeHandler());
		API.registerUsageHandler(new AssemblyMachineRecipeHandler());
	}

	@Override
	public String getName()
	{
		return StringDecryptor.decrypt("");
	}

	@Override
	public String getVersion()
	{
		return StringDecryptor.decrypt("");
	}

	public void registerRecipes()
	{
		registerRocketBenchRecipes(4, RecipeUtilGS.getRocketT4Recipes());
		registerRocketBenchRecipes(5, RecipeUtilGS.getRocketT5Recipes());
		registerRocketBenchRecipes(6, RecipeUtilGS.getRocketT6Recipes());
		registerRocketBenchRecipes(7, RecipeUtilGS.getRocketT7Recipes());
		registerRocketBenchRecipes(8, RecipeUtilGS.getRocketT8Recipes());
		registerAssemblyMachineRecipes(TileEntityAssemblyMachine.recipes);
	}

	private static void registerRocketBenchRecipes(int tier, List<INasaWorkbenchRecipe> recipes)
	{
		// Each call puts a fresh map for the tier, so registering a tier again drops its earlier
		// entries; the LinkedHashMap keeps recipes in the order the list gives them.
		HashMap<ArrayList<PositionedStack>, PositionedStack> tierRecipes = new LinkedHashMap<ArrayList<PositionedStack>, PositionedStack>();
		rocketBenchRecipes.put(tier, tierRecipes);
		for (INasaWorkbenchRecipe recipe : recipes)
		{
			ArrayList<PositionedStack> input = new ArrayList<PositionedStack>();

			for (Map.Entry<Integer, ItemStack> slot : recipe.getRecipeInput().entrySet())
			{
				// A slot holding null gets no stack on the page.
				if (slot.getValue() != null)
				{
					input.add(new PositionedStack(slot.getValue(), SLOT_X[slot.getKey()], SLOT_Y[slot.getKey()]));
				}
			}

			// The result sits at (139, 102) for every tier.
			tierRecipes.put(input, new PositionedStack(recipe.getRecipeOutput(), 139, 102));
		}
	}

	private static void registerAssemblyMachineRecipes(List<IRecipe> recipes)
	{
		for (IRecipe recipe : recipes)
		{
			ArrayList<PositionedStack> input = new ArrayList<PositionedStack>();

			if (recipe instanceof ShapedOreRecipe)
			{
				Object[] shaped = ((ShapedOreRecipe) recipe).getInput();
				// ShapedOreRecipe keeps its width in a private field, read here by name through
				// reflection; the flat input array runs row by row in that width.
				int width = ReflectionHelper.<Integer, ShapedOreRecipe>getPrivateValue(ShapedOreRecipe.class, (ShapedOreRecipe) recipe, "width");

				for (int i = 0; i < shaped.length; i++)
				{
					if (shaped[i] != null)
					{
						// For example, width 3 and i = 5 give column 2, row 1, drawn at (52, 24)
						// by assemblyGridStack.
						input.add(assemblyGridStack(shaped[i], i % width, i / width));
					}
				}
			}
			else if (recipe instanceof ShapelessOreRecipe)
			{
				List<Object> ingredients = ((ShapelessOreRecipe) recipe).getInput();

				// A shapeless recipe has no shape, so its ingredients fill the grid three to a row
				// in list order: the fifth one (i = 4) goes to column 1, row 1.
				for (int i = 0; i < ingredients.size(); i++)
				{
					input.add(assemblyGridStack(ingredients.get(i), i % 3, i / 3));
				}
			}

			// Any other recipe type still gets an entry, with an empty input list; every result
			// sits at (135, 24).
			assemblyMachineRecipes.put(input, new PositionedStack(recipe.func_77571_b(), 135, 24));
		}
	}

	// The assembly machine's 3x3 grid on its page; an ore ingredient is the list of its stacks
	private static PositionedStack assemblyGridStack(Object ingredient, int column, int row)
	{
		return new PositionedStack(ingredient, 16 + column * 18, 6 + row * 18);
	}

	public static Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRocketBenchRecipes(int tier)
	{
		// Needs registerRecipes to have stored the tier first; the returned set is a view of the
		// stored map, not a copy.
		return rocketBenchRecipes.get(tier).entrySet();
	}

	public static Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getAssemblyMachineRecipes()
	{
		return assemblyMachineRecipes.entrySet();
	}
}
