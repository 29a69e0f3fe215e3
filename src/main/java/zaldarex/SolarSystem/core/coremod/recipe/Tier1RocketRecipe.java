/*
 * Registers eight NASA workbench recipes for GCItems.rocketTier1 through
 * RecipeUtilGS.addT1RocketRecipe. A single slot-to-stack map holds the shared layout, and between
 * registrations only slots 15 to 17 change, each holding null or a stack of
 * Blocks.field_150486_ae. The output's damage value equals how many of those three slots are
 * filled: 0 for none, 1 for each of three single placements, 2 for each of three pairs, 3 for all.
 * Each recipe gets its own copy of the map, so the later puts leave recipes already registered
 * unchanged.
 */
package zaldarex.SolarSystem.core.coremod.recipe;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import java.util.HashMap;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

public class Tier1RocketRecipe {

	/**
	 * Every call adds another full set of eight recipes, so it should run once during setup.
	 */
	public static void registerRecipeWorkBench()
	{

		// Keys are slot numbers 1 to 21; null values are put explicitly so every slot has an
		// entry.
		HashMap<Integer, ItemStack> map = new HashMap();
		
		// Slot 1 takes the nose cone, 2 to 9 heavy plating, 10, 11, 13 and 14 fins, 12 the engine,
		// 18 the lander module and 19 and 20 fuel canisters; slot 21 stays null in every variant.
		map.put(1, new ItemStack(GCItems.partNoseCone));
        map.put(2, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(3, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(4, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(5, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(6, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(7, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(8, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(9, new ItemStack(GCItems.heavyPlatingTier1));
        map.put(10, new ItemStack(GCItems.partFins));
        map.put(11, new ItemStack(GCItems.partFins));
        map.put(12, new ItemStack(GCItems.rocketEngine));
        map.put(13, new ItemStack(GCItems.partFins));
        map.put(14, new ItemStack(GCItems.partFins));      
        map.put(15, null);
        map.put(16, null);
        map.put(17, null);
        map.put(18, new ItemStack(GSItems.ModuleLander));
        map.put(19, new ItemStack(GSItems.ModuleSmallFuelCanister));
        map.put(20, new ItemStack(GSItems.ModuleSmallFuelCanister));    
        map.put(21, null);
		
        // The HashMap copy gives this recipe a map of its own that the later puts do not reach.
        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 0), new HashMap<Integer, ItemStack>(map)));
        
        // Each variant sets all three of slots 15 to 17, so no stack from the previous variant
        // carries over.
        map.put(15, new ItemStack(Blocks.field_150486_ae)); //Cargo Module
        map.put(16, null);
        map.put(17, null);    
        
        // One filled slot gives damage 1; this and the next two registrations cover slots 15, 16
        // and 17 in turn.
        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 1), new HashMap<Integer, ItemStack>(map)));
 
        map.put(15, null);
        map.put(16, new ItemStack(Blocks.field_150486_ae));
        map.put(17, null);
        
        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 1), new HashMap<Integer, ItemStack>(map)));
        
        map.put(15, null);
        map.put(16, null);
        map.put(17, new ItemStack(Blocks.field_150486_ae));

        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 1), new HashMap<Integer, ItemStack>(map)));
              
        map.put(15, new ItemStack(Blocks.field_150486_ae));
        map.put(16, new ItemStack(Blocks.field_150486_ae));
        map.put(17, null);
              
        // Two filled slots give damage 2; this and the next two registrations cover the three
        // possible pairs.
        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 2), new HashMap<Integer, ItemStack>(map)));
              
        map.put(15, new ItemStack(Blocks.field_150486_ae));
        map.put(16, null);
        map.put(17, new ItemStack(Blocks.field_150486_ae));
                        
        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 2), new HashMap<Integer, ItemStack>(map)));
                        
        map.put(15, null);
        map.put(16, new ItemStack(Blocks.field_150486_ae));
        map.put(17, new ItemStack(Blocks.field_150486_ae));

        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 2), new HashMap<Integer, ItemStack>(map)));
               
        map.put(15, new ItemStack(Blocks.field_150486_ae));
        map.put(16, new ItemStack(Blocks.field_150486_ae));
        map.put(17, new ItemStack(Blocks.field_150486_ae));    

        // All three slots filled gives damage 3, the last of the eight registrations.
        RecipeUtilGS.addT1RocketRecipe(new NasaWorkbenchRecipe(new ItemStack(GCItems.rocketTier1, 1, 3), new HashMap<Integer, ItemStack>(map)));
        
    }
	
}
