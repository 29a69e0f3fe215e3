package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.nei.AssemblyMachineRecipeHandler;
import zaldarex.SolarSystem.planets.overworld.recipe.CraftingRecipesOverworld;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.ICraftingHandler;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import org.junit.BeforeClass;
import org.junit.Test;

/** loadRecipes registers the overworld's crafting-table recipes and the assembly machine's recipes. */
public class RecipesOverworldTest
{
	@BeforeClass
	public static void load()
	{
		OverworldContent.load();
		CraftingRecipesOverworld.loadRecipes();
	}

	private static ItemStack[] grid(ItemStack... stacks)
	{
		ItemStack[] grid = new ItemStack[9];
		System.arraycopy(stacks, 0, grid, 0, stacks.length);
		return grid;
	}

	@Test
	public void craftingTableMakesTheOverworldBlocks()
	{
		ItemStack ingot = new ItemStack(GSItems.Ingots, 1, 3);
		ItemStack metal = GameRegistry.findMatchingRecipe(grid(ingot, ingot, ingot, ingot, ingot, ingot, ingot, ingot, ingot));
		assertSame(Item.func_150898_a(GSBlocks.MetalsBlock), metal.func_77973_b());
		assertEquals(3, metal.func_77960_j());

		ItemStack plate = new ItemStack(GSItems.CompressedPlates, 1, 9);
		ItemStack deco = GameRegistry.findMatchingRecipe(grid(plate, plate, null, plate, plate));
		assertSame(Item.func_150898_a(GSBlocks.DecoMetalsBlock), deco.func_77973_b());
		assertEquals(9, deco.func_77960_j());
		assertEquals(4, deco.field_77994_a);
	}

	@Test
	public void assemblyMachineRecipesMakeTheMachineFrames()
	{
		ItemStack plate = new ItemStack(GSItems.CompressedPlates, 1, 2);
		ItemStack bars = new ItemStack(Blocks.field_150411_aY);
		ItemStack[] frame = { plate, bars, plate, bars, null, bars, plate, bars, plate };
		ItemStack made = null;

		for (IRecipe recipe : TileEntityAssemblyMachine.recipes)
			if (made == null && recipe.matches(frame))
				made = recipe.getCraftingResult(frame);

		assertSame(Item.func_150898_a(GSBlocks.MachineFrames), made.func_77973_b());
		assertEquals(2, made.func_77960_j());
	}

	@Test
	public void assemblyMachineNeiPageListsTheMachineRecipes()
	{
		new NEIZaldaRexConfig().loadConfig();
		AssemblyMachineRecipeHandler handler = null;
		for (ICraftingHandler registered : API.craftingHandlers)
			if (registered instanceof AssemblyMachineRecipeHandler)
				handler = (AssemblyMachineRecipeHandler) registered;

		handler.loadCraftingRecipes("item", new ItemStack(GSBlocks.MachineFrames, 1, 2));
		assertEquals(1, handler.arecipes.size());
		List<PositionedStack> grid = handler.arecipes.get(0).getIngredients();
		assertEquals(8, grid.size());
		assertEquals(2, grid.get(0).item.func_77960_j());
		assertSame(Item.func_150898_a(Blocks.field_150411_aY), grid.get(1).item.func_77973_b());
	}
}
