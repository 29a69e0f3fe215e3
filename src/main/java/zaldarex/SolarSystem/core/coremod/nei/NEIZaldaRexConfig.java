package zaldarex.SolarSystem.core.coremod.nei;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.api.IConfigureNEI;

import zaldarex.SolarSystem.core.coremod.gui.StringDecryptor;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;
import zaldarex.SolarSystem.moons.enceladus.nei.RocketT6RecipeHandler;
import zaldarex.SolarSystem.moons.io.nei.RocketT5RecipeHandler;
import zaldarex.SolarSystem.moons.proteus.nei.RocketT7RecipeHandler;
import zaldarex.SolarSystem.planets.ceres.nei.RocketT4RecipeHandler;
import zaldarex.SolarSystem.planets.overworld.nei.AssemblyMachineRecipeHandler;
import zaldarex.SolarSystem.planets.pluto.nei.RocketT8RecipeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.item.ItemStack;

/**
 * NEI finds this class by its name and calls loadConfig() once the mods have loaded: it turns the workbench
 * recipes of tiers 4 to 8 into NEI pages and registers the handlers that show them.
 */
public class NEIZaldaRexConfig implements IConfigureNEI
{
	// Where the rocket workbench (tier 4 and up) shows each slot, on the handlers' page
	private static final int[] SLOT_X = { 0, 45, 36, 36, 36, 36, 36, 54, 54, 54, 54, 54, 18, 18, 18, 45, 72, 72, 72, 90, 116, 142, 139, 89, 107, 125, 143 };
	private static final int[] SLOT_Y = { 0, 7, 25, 43, 61, 79, 97, 25, 43, 61, 79, 97, 79, 97, 115, 115, 79, 97, 115, 0, 0, 0, 61, 27, 27, 27, 27 };

	private static final HashMap<ArrayList<PositionedStack>, PositionedStack> rocketBenchRecipes = new LinkedHashMap<ArrayList<PositionedStack>, PositionedStack>();
	private static final HashMap<ArrayList<PositionedStack>, PositionedStack> assemblyMachineRecipes = new LinkedHashMap<ArrayList<PositionedStack>, PositionedStack>();

	@Override
	public void loadConfig()
	{
		this.registerRecipes();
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
		registerRocketBenchRecipes(RecipeUtilGS.getRocketT4Recipes());
		registerRocketBenchRecipes(RecipeUtilGS.getRocketT5Recipes());
		registerRocketBenchRecipes(RecipeUtilGS.getRocketT6Recipes());
		registerRocketBenchRecipes(RecipeUtilGS.getRocketT7Recipes());
		registerRocketBenchRecipes(RecipeUtilGS.getRocketT8Recipes());
	}

	private static void registerRocketBenchRecipes(List<INasaWorkbenchRecipe> recipes)
	{
		for (INasaWorkbenchRecipe recipe : recipes)
		{
			ArrayList<PositionedStack> input = new ArrayList<PositionedStack>();

			for (Map.Entry<Integer, ItemStack> slot : recipe.getRecipeInput().entrySet())
			{
				if (slot.getValue() != null)
				{
					input.add(new PositionedStack(slot.getValue(), SLOT_X[slot.getKey()], SLOT_Y[slot.getKey()]));
				}
			}

			rocketBenchRecipes.put(input, new PositionedStack(recipe.getRecipeOutput(), 139, 102));
		}
	}

	public static Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getRocketBenchRecipes()
	{
		return rocketBenchRecipes.entrySet();
	}

	public static void addAssemblyMachineRecipe(ArrayList<PositionedStack> input, PositionedStack output)
	{
		assemblyMachineRecipes.put(input, output);
	}

	public static Set<Map.Entry<ArrayList<PositionedStack>, PositionedStack>> getAssemblyMachineRecipes()
	{
		return assemblyMachineRecipes.entrySet();
	}
}
