/*
 * Keeps eight static recipe lists, one per rocket tier, with an add method, a getter and a lookup
 * for each tier. Callers register recipes through the addTn methods and later pass a tier's
 * schematic inventory to findMatchingSpaceshipTnRecipe, which scans that tier's list through its
 * getter. Each list starts empty and this class never removes entries, so a lookup finds only
 * recipes added before it. Each tier works on its own list, and no state is shared between tiers.
 */
package zaldarex.SolarSystem.core.util;

import zaldarex.SolarSystem.core.coremod.inventory.InventorySchematicTier1Rocket;
import zaldarex.SolarSystem.core.coremod.inventory.InventorySchematicTier2Rocket;
import zaldarex.SolarSystem.core.coremod.inventory.InventorySchematicTier3Rocket;
import zaldarex.SolarSystem.moons.enceladus.inventory.InventorySchematicTier6Rocket;
import zaldarex.SolarSystem.moons.io.inventory.InventorySchematicTier5Rocket;
import zaldarex.SolarSystem.moons.proteus.inventory.InventorySchematicTier7Rocket;
import zaldarex.SolarSystem.planets.ceres.inventory.InventorySchematicTier4Rocket;
import zaldarex.SolarSystem.planets.pluto.inventory.InventorySchematicTier8Rocket;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.item.ItemStack;

/**
 * All members are static. Each lookup's parameter type ties it to one tier's inventory class, so
 * the compiler rejects passing, say, a tier-3 inventory to the tier-1 lookup.
 */
public class RecipeUtilGS 
{
	//Rocket Tier1 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT1Recipes = new ArrayList<>();
	//Rocket Tier2 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT2Recipes = new ArrayList<>();
	//Rocket Tier3 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT3Recipes = new ArrayList<>();
	//Rocket Tier4 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT4Recipes = new ArrayList<>();
	//Rocket Tier5 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT5Recipes = new ArrayList<>();
	//Rocket Tier6 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT6Recipes = new ArrayList<>();	
	//Rocket Tier7 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT7Recipes = new ArrayList<>();
	//Rocket Tier8 Bench Recipes
	private static List<INasaWorkbenchRecipe> rocketBenchT8Recipes = new ArrayList<>();

	
	/**
	 * Returns the output of the first recipe in the tier-1 list, in the order added, whose matches
	 * accepts craftingMatrix, or null if none does. When two recipes accept the same layout, the
	 * one added first always wins.
	 */
	public static ItemStack findMatchingSpaceshipT1Recipe( InventorySchematicTier1Rocket craftingMatrix)
    {
        // Reads the list through getRocketT1Recipes rather than the field, so it walks the same
        // live list that callers may have changed through that getter.
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT1Recipes())
        {

            // The matching rule belongs entirely to the recipe and this method adds no checks of
            // its own; a null entry in the list would throw NullPointerException here.
            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }

        // Reached when the list is empty or nothing matched, so callers must treat null as no
        // result.
        return null;
    }
	
	/**
	 * Same first-match scan as the tier-1 lookup, over the tier-2 list, with null when nothing
	 * matches.
	 */
	public static ItemStack findMatchingSpaceshipT2Recipe( InventorySchematicTier2Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT2Recipes())
        {

            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }

        return null;
    }
	
	/**
	 * Same first-match scan over the tier-3 list.
	 */
	public static ItemStack findMatchingSpaceshipT3Recipe( InventorySchematicTier3Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT3Recipes())
        {

            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }

        return null;
    }
	
	/**
	 * Same first-match scan over the tier-4 list.
	 */
	public static ItemStack findMatchingSpaceshipT4Recipe( InventorySchematicTier4Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT4Recipes())
        {

            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }

        return null;
    }
	
	/**
	 * Same first-match scan over the tier-5 list.
	 */
	public static ItemStack findMatchingSpaceshipT5Recipe( InventorySchematicTier5Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT5Recipes())
        {
        	
            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }
        
        return null;
    }
	
	/**
	 * Same first-match scan over the tier-6 list.
	 */
	public static ItemStack findMatchingSpaceshipT6Recipe( InventorySchematicTier6Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT6Recipes())
        {
        	
            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }
        
        return null;
    }
	
	/**
	 * Same first-match scan over the tier-7 list.
	 */
	public static ItemStack findMatchingSpaceshipT7Recipe( InventorySchematicTier7Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT7Recipes())
        {
        	
            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }
        
        return null;
    }
	
	/**
	 * Same first-match scan over the tier-8 list.
	 */
	public static ItemStack findMatchingSpaceshipT8Recipe( InventorySchematicTier8Rocket craftingMatrix)
    {
        for (final INasaWorkbenchRecipe recipe : RecipeUtilGS.getRocketT8Recipes())
        {
        	
            if (recipe.matches(craftingMatrix))
            {
                return recipe.getRecipeOutput();
            }
        }
        
        return null;
    }
	
	/**
	 * Appends with no check for duplicates or null. ArrayList keeps insertion order, and that
	 * order decides which recipe wins in the lookup.
	 */
	public static void addT1RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
		RecipeUtilGS.rocketBenchT1Recipes.add(recipe);
    }

    /**
     * Returns the live list, not a copy, so anything added or removed through it affects later
     * lookups.
     */
    public static List<INasaWorkbenchRecipe> getRocketT1Recipes()
    {
        return RecipeUtilGS.rocketBenchT1Recipes;
    }
	
	/**
	 * Appends to the tier-2 list under the same rules as addT1RocketRecipe.
	 */
	public static void addT2RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
		RecipeUtilGS.rocketBenchT2Recipes.add(recipe);
    }

    /**
     * Returns the tier-2 list itself, not a copy.
     */
    public static List<INasaWorkbenchRecipe> getRocketT2Recipes()
    {
        return RecipeUtilGS.rocketBenchT2Recipes;
    }
	
	public static void addT3RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
		RecipeUtilGS.rocketBenchT3Recipes.add(recipe);
    }

    public static List<INasaWorkbenchRecipe> getRocketT3Recipes()
    {
        return RecipeUtilGS.rocketBenchT3Recipes;
    }
	
	public static void addT4RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
		RecipeUtilGS.rocketBenchT4Recipes.add(recipe);
    }

    public static List<INasaWorkbenchRecipe> getRocketT4Recipes()
    {
        return RecipeUtilGS.rocketBenchT4Recipes;
    }
    
    /**
     * Appends to the tier-5 list, where insertion order again sets lookup priority.
     */
    public static void addT5RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
    	RecipeUtilGS.rocketBenchT5Recipes.add(recipe);
    }
    
    public static List<INasaWorkbenchRecipe> getRocketT5Recipes()
    {
    	return RecipeUtilGS.rocketBenchT5Recipes;
    }
    
    public static void addT6RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
    	RecipeUtilGS.rocketBenchT6Recipes.add(recipe);
    }
    
    public static List<INasaWorkbenchRecipe> getRocketT6Recipes()
    {
    	return RecipeUtilGS.rocketBenchT6Recipes;
    }
    
    public static void addT7RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
    	RecipeUtilGS.rocketBenchT7Recipes.add(recipe);
    }
    
    public static List<INasaWorkbenchRecipe> getRocketT7Recipes()
    {
    	return RecipeUtilGS.rocketBenchT7Recipes;
    }
    
    public static void addT8RocketRecipe(final INasaWorkbenchRecipe recipe)
    {
    	RecipeUtilGS.rocketBenchT8Recipes.add(recipe);
    }
    
    /**
     * Returns the live tier-8 list that findMatchingSpaceshipT8Recipe scans.
     */
    public static List<INasaWorkbenchRecipe> getRocketT8Recipes()
    {
    	return RecipeUtilGS.rocketBenchT8Recipes;
    }
    
    
}
