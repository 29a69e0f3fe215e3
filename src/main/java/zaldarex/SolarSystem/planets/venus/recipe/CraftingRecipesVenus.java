/*
 * Adds Venus's two smelting recipes, each worth 1.0 experience. VenusBlocks meta 2, from
 * BiomeDecoratorVenusOre's larger vein, gives SulfurVenus. Meta 3, from its smaller vein, gives a
 * diamond.
 */
package zaldarex.SolarSystem.planets.venus.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class CraftingRecipesVenus
{
	public static void loadRecipes()
	{
		addBlockSmelting();
	}

	private static void addBlockSmelting()
	{
		GameRegistry.addSmelting(new ItemStack(GSBlocks.VenusBlocks, 1, 2), new ItemStack(GSItems.SulfurVenus, 1, 0), 1.0F);
		GameRegistry.addSmelting(new ItemStack(GSBlocks.VenusBlocks, 1, 3), new ItemStack(Items.field_151045_i, 1, 0), 1.0F);
	}
}
