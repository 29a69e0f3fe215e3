/*
 * Registers Barnarda E's furnace recipes through loadRecipes.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class CraftingRecipesBarnardaE {

	public static void loadRecipes() {
		addBlockSmelting();
	}

    private static void addBlockSmelting()
    {
		// One iron ore smelts into one Items.field_151042_j for 0.7 experience; one gold ore gives
		// one Items.field_151043_k for 1.0.
		GameRegistry.addSmelting(new ItemStack(BRBlocks.BarnardaEOreIron, 1, 0), new ItemStack(Items.field_151042_j, 1, 0), 0.7F);
		GameRegistry.addSmelting(new ItemStack(BRBlocks.BarnardaEOreGold, 1, 0), new ItemStack(Items.field_151043_k, 1, 0), 1.0F);
    }
}
