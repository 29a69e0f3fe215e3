/*
 * Registers Ganymede's recipes: two furnace recipes for its ore blocks and one compressor recipe.
 */
package zaldarex.SolarSystem.moons.ganymede.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.ganymede.items.ItemBlocksGanymedeStrings0;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.item.ItemStack;

public class CraftingRecipesGanymede
{
	public static void loadRecipes()
	{
		addBlockSmelting();
		addCompressor();
	}

	private static void addBlockSmelting()
	{
		// Metadata 2 gives ingot metadata 3; both this block and metadata 3 are the ones
		// BiomeDecoratorGanymedeOre scatters.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.GanymedeBlocks, 1, 2), new ItemStack(GSItems.Ingots, 1, 3), 1.0F);
		// Metadata 3 gives Asteroids basic item metadata 4, also for 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.GanymedeBlocks, 1, 3), new ItemStack(AsteroidsItems.basicItem, 1, 4), 1.0F);
	}

	private static void addCompressor()
	{
		// Compressed plate 3, from two ingredients given as decoded strings.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 3), new Object[] { ItemBlocksGanymedeStrings0.decode(""), ItemBlocksGanymedeStrings0.decode("") });
	}
}
