/*
 * Registers Pluto's smelting and compressor recipes; loadRecipes is the one entry point and runs
 * the smelting step before the compressor step.
 */
package zaldarex.SolarSystem.planets.pluto.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesPluto
{
	public static void loadRecipes()
	{
		addBlockSmelting();
		addCompressor();
	}

	private static void addBlockSmelting()
	{
		// Smelts PlutoBlocks meta 2 into Ingots meta 8 for 1.0 experience. Meta 2 is the ore that
		// BiomeDecoratorPlutoOre places.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.PlutoBlocks, 1, 2), new ItemStack(GSItems.Ingots, 1, 8), 1.0F);
	}

	private static void addCompressor()
	{
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 8), new Object[] { Tier8RocketRecipe$CraftingRecipesPluto.decrypt(""), Tier8RocketRecipe$CraftingRecipesPluto.decrypt("") });
		// Consumes the meta 8 compressed plate made by the recipe above, so the two compressor
		// recipes form a chain.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.HeavyDutyPlate8, 1, 0), new Object[] { new ItemStack(GSItems.HeavyDutyPlate7, 1, 0), new ItemStack(GSItems.CompressedPlates, 1, 8) });
	}
}
