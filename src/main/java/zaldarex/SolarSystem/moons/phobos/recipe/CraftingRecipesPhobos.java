/*
 * Registers Phobos recipes with the game and with Galacticraft when loadRecipes runs the five
 * adders in a fixed order. Only the smelting and compressor adders register anything.
 */
package zaldarex.SolarSystem.moons.phobos.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesPhobos 
{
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
        // Smelting one PhobosBlocks item of metadata 4 yields one Ingots item of metadata 1 and
        // 1.0 experience.
        GameRegistry.addSmelting(new ItemStack(GSBlocks.PhobosBlocks, 1, 4), new ItemStack(GSItems.Ingots, 1, 1), 1.0F);
    }

    private static void addCompressor()
    {
    	 // Each of the two ingredients is the string returned by
    	 // CraftingRecipesPhobos$3.decryptString.
    	 CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 1), new Object[] { CraftingRecipesPhobos$3.decryptString(""), CraftingRecipesPhobos$3.decryptString("")});	
    }

    private static void addAssembly()
    {

    }
}
