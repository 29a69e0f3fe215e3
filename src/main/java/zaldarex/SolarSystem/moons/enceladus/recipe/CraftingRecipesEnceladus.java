/*
 * Registers the Enceladus recipes: loadRecipes adds one furnace recipe and two compressor recipes.
 */
package zaldarex.SolarSystem.moons.enceladus.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesEnceladus
{
	public static void loadRecipes()
	{
		addBlockSmelting();
		addCompressor();
	}

	private static void addBlockSmelting()
	{
		// Enceladus block metadata 2, the block BiomeDecoratorEnceladusOre scatters, smelts into
		// ingot metadata 9 for 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.EnceladusBlocks, 1, 2), new ItemStack(GSItems.Ingots, 1, 9), 1.0F);
	}

	private static void addCompressor()
	{
		// The two ingredients are decoded strings rather than item stacks.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 9), new Object[] { StringDecoder.decrypt(""), StringDecoder.decrypt("") });
		// Compressed plate 9 from the recipe above, pressed with a tier 5 heavy duty plate, gives
		// the tier 6 plate that the tier 6 rocket needs.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.HeavyDutyPlate6, 1, 0), new Object[] { new ItemStack(GSItems.HeavyDutyPlate5, 1, 0), new ItemStack(GSItems.CompressedPlates, 1, 9) });
	}
}
