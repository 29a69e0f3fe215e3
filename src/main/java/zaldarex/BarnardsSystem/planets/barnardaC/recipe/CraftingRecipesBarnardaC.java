/*
 * Adds Barnarda C's crafting recipes, with loadRecipes as the entry point.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;

import net.minecraft.item.ItemStack;

public class CraftingRecipesBarnardaC {

	public static void loadRecipes() {
		addBlockRecipes();
	}

    private static void addBlockRecipes()
    {
    	// One log of metadata 0, placed anywhere in the grid, makes four planks of metadata 0.
    	GameRegistry.addShapelessRecipe(new ItemStack(BRBlocks.BarnardaCPlanks, 4, 0), new Object[] {new ItemStack(BRBlocks.BarnardaCLog, 1, 0)});
    }
}
