/*
 * Registers Mercury's smelting recipe and compressor recipe. loadRecipes runs the smelting step
 * before the compressor step.
 */
package zaldarex.SolarSystem.planets.mercury.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.mercury.items.StringCipherOne;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesMercury
{
	public static void loadRecipes()
	{
		addBlockSmelting();
		addCompressor();
	}

	private static void addBlockSmelting()
	{
		// MercuryBlocks metadata 3, the first of the Mercury ore veins, smelts into one Ingots
		// metadata 2 and gives 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.MercuryBlocks, 1, 3), new ItemStack(GSItems.Ingots, 1, 2), 1.0F);
	}

	private static void addCompressor()
	{
		// The two ingredients are the strings that StringCipherOne.decrypt returns, not item
		// stacks. The output is CompressedPlates metadata 2.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 2), new Object[] { StringCipherOne.decrypt(""), StringCipherOne.decrypt("") });
	}
}
