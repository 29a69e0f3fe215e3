/*
 * Registers the Ceres furnace and compressor recipes; loadRecipes is the single entry point and
 * runs the smelting step before the compressor step.
 */
package zaldarex.SolarSystem.planets.ceres.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class CraftingRecipesCeres
{
	public static void loadRecipes()
	{
		addBlockSmelting();
		addCompressor();
	}

	private static void addBlockSmelting()
	{
		// Ceres block metadata 3, the block the Ceres ore decorator places as veins, smelts into
		// one raw meteoric iron and gives 1.0 experience.
		GameRegistry.addSmelting(new ItemStack(GSBlocks.CeresBlocks, 1, 3), new ItemStack(GCItems.meteoricIronRaw, 1, 0), 1.0F);
	}

	/**
	 * Galacticraft's basic item: 8 compressed aluminium, 9 compressed steel, 10 compressed bronze; its asteroids item 0
	 * is the tier 3 heavy plate.
	 */
	private static void addCompressor()
	{
		// Two stacks of Items.field_151044_h compress into one CompressedCoal, which is a later
		// ingredient in the SDHD120 recipe.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedCoal, 1, 0), new Object[] { new ItemStack(Items.field_151044_h, 1, 0), new ItemStack(Items.field_151044_h, 1, 0) });
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedDualAluminium, 1, 0), new Object[] { new ItemStack(GCItems.basicItem, 1, 8), new ItemStack(GCItems.basicItem, 1, 8) });
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedDualBronze, 1, 0), new Object[] { new ItemStack(GCItems.basicItem, 1, 10), new ItemStack(GCItems.basicItem, 1, 10) });
		// This recipe joins the outputs of the three recipes above with one compressed steel
		// (basic item 9), so it forms the middle of a chain.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.CompressedSDHD120, 1, 0), new Object[] { new ItemStack(GSItems.CompressedDualAluminium, 1, 0), new ItemStack(GSItems.CompressedDualBronze, 1, 0), new ItemStack(GSItems.CompressedCoal, 1, 0), new ItemStack(GCItems.basicItem, 1, 9) });
		// This is the last link of the chain: the tier 3 heavy plate plus one SDHD120 gives the
		// tier 4 heavy-duty plate.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.HeavyDutyPlate4, 1, 0), new Object[] { new ItemStack(AsteroidsItems.basicItem, 1, 0), new ItemStack(GSItems.CompressedSDHD120, 1, 0) });
	}
}
