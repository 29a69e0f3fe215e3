/*
 * Holds the Proteus recipes; loadRecipes adds a single compressor recipe.
 */
package zaldarex.SolarSystem.moons.proteus.recipe;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.item.ItemStack;

public class CraftingRecipesProteus
{
	public static void loadRecipes()
	{
		addCompressor();
	}

	private static void addCompressor()
	{
		// One HeavyDutyPlate6 plus one CompressedPlates of metadata 5 compress into one
		// HeavyDutyPlate7; being shapeless, the inputs may sit in any slots.
		CompressorRecipes.addShapelessRecipe(new ItemStack(GSItems.HeavyDutyPlate7, 1, 0), new Object[] { new ItemStack(GSItems.HeavyDutyPlate6, 1, 0), new ItemStack(GSItems.CompressedPlates, 1, 5) });
	}
}
