/*
 * Registers the Deimos recipes. loadRecipes calls each add method in turn, and the furnace and
 * compressor methods register two smelting recipes and one compressed plate recipe.
 */
package zaldarex.SolarSystem.moons.deimos.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.item.ItemStack;

public class CraftingRecipesDeimos {

	public static void loadRecipes() {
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
		// Each furnace input is a DeimosBlocks stack picked by metadata, 2 here and 3 on the next
		// line, and each gives one output stack and 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.DeimosBlocks, 1, 2), new ItemStack(GSItems.Ingots, 1, 7), 1.0F);	
		GameRegistry.addSmelting(new ItemStack(GSBlocks.DeimosBlocks, 1, 3), new ItemStack(GCItems.basicItem, 1, 4), 1.0F);	
    }
    
	private static void addCompressor() {		
		// Both ingredients come from StringDecoder2.decrypt when the recipe is registered, and
		// that first call also builds that class's cipher tables.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 7), new Object[] {StringDecoder2.decrypt(""),StringDecoder2.decrypt("")});			
	}

	
	private static void addAssembly() {
			
	}	
}
