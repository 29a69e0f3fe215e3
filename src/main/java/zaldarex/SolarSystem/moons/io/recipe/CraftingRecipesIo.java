/*
 * Registers Io's furnace and compressor recipes, with loadRecipes as the single entry point that
 * runs the smelting set before the compressor set. Three Io ore blocks smelt into items, and two
 * compressed plates each come from a pair of inputs. The tier 5 heavy plate is compressed from the
 * tier 4 plate plus compressed plate 4.
 */
package zaldarex.SolarSystem.moons.io.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.io.items.Tier5KeyChestStringsB;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesIo
{
	public static void loadRecipes()
	{
		addBlockSmelting();
		addCompressor();
	}

	private static void addBlockSmelting()
	{
		// Io block metadata 4, 5 and 6 map to ingot 4, ingot 6 and the sulfur item, and each smelt
		// gives 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.IoBlocks, 1, 4), new ItemStack(GSItems.Ingots, 1, 4), 1.0F);
		GameRegistry.addSmelting(new ItemStack(GSBlocks.IoBlocks, 1, 5), new ItemStack(GSItems.Ingots, 1, 6), 1.0F);
		GameRegistry.addSmelting(new ItemStack(GSBlocks.IoBlocks, 1, 6), new ItemStack(GSItems.SulfurVenus, 1, 0), 1.0F);
	}

	private static void addCompressor()
	{
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 4), new Object[] { Tier5KeyChestStringsB.decrypt(""), Tier5KeyChestStringsB.decrypt("") });
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedPlates, 1, 6), new Object[] { Tier5KeyChestStringsB.decrypt(""), Tier5KeyChestStringsB.decrypt("") });
		// Compressed plate 4, made by the first compressor line, is an input here, so the tier 5
		// plate chains from it.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.HeavyDutyPlate5, 1, 0), new Object[] { new ItemStack(GSItems.HeavyDutyPlate4, 1, 0), new ItemStack(GSItems.CompressedPlates, 1, 4) });
	}
}
