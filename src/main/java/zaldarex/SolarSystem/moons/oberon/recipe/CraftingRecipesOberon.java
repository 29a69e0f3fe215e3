/*
 * Registers the Oberon recipes with the game: loadRecipes calls five registration steps in a fixed
 * order, and only the smelting and compressor steps add anything. The compressor recipe takes its
 * two ingredients from strings run through CraftingRecipesOberonDecoder2.decrypt.
 */
package zaldarex.SolarSystem.moons.oberon.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesOberon {

	public static void loadRecipes() 
	{
		addBlockRecipes();
		addItemRecipes();
		addBlockSmelting();
		addCompressor();
		addAssembly();
	}
	
	private static void addBlockRecipes()
	{
		
	}

	private static void addItemRecipes()
	{
		
	}
	
	private static void addBlockSmelting()
	{
		// Smelting metadata 3 of GSBlocks.OberonBlocks yields one GSItems.Ingots of metadata 0 and
		// gives 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.OberonBlocks, 1, 3), new ItemStack(GSItems.Ingots, 1,0), 1.0F);
	}
	
	private static void addCompressor()
	{
		//compressed
	    CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 0), 
	    		new Object[] { CraftingRecipesOberonDecoder2.decrypt(""), CraftingRecipesOberonDecoder2.decrypt("") });
	}
	
	private static void addAssembly()
	{
		
	}


}
