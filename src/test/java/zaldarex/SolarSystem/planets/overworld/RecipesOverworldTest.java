/*
 * Checks that the overworld recipes, once loaded, produce the expected blocks by three routes. The
 * vanilla crafting manager matches a filled grid. The assembly machine's tile entity works out its
 * output from its own matrix. The NEI handler that the mod's NEI config registers lists the
 * machine recipe. Every test relies on the one-time setup in load having added the recipes first.
 */
package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.nei.AssemblyMachineRecipeHandler;
import zaldarex.SolarSystem.planets.overworld.recipe.CraftingRecipesOverworld;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.ICraftingHandler;

import java.util.List;

import micdoodle8.mods.galacticraft.core.inventory.PersistantInventoryCrafting;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

import org.junit.BeforeClass;
import org.junit.Test;

/** loadRecipes registers the overworld's crafting-table recipes and the assembly machine's recipes. */
public class RecipesOverworldTest
{
	/**
	 * Runs once before all tests, so the recipes are added a single time and shared by the three
	 * tests.
	 */
	@BeforeClass
	public static void load() throws Throwable
	{
		// Registry setup goes before loadRecipes, because the recipes and the assertions use the
		// GSItems and GSBlocks entries.
		CoreTestSetup.registries();
		CraftingRecipesOverworld.loadRecipes();
	}

	private static ItemStack craft(ItemStack... stacks)
	{
		PersistantInventoryCrafting grid = new PersistantInventoryCrafting();
		// Stacks fill the grid's slots from slot 0 in argument order, and a null argument or a
		// short argument list leaves slots empty. So plate, plate, null, plate, plate fills slots
		// 0, 1, 3 and 4, a 2x2 square in a grid three wide.
		System.arraycopy(stacks, 0, grid.stackList, 0, stacks.length);
		// The match is looked up with a null world, so the recipes under test must not need one.
		return CraftingManager.func_77594_a().func_82787_a(grid, null);
	}

	@Test
	public void craftingTableMakesTheOverworldBlocks()
	{
		ItemStack ingot = new ItemStack(GSItems.Ingots, 1, 3);
		// Nine ingots of damage 3 make one metals block that keeps damage 3 as its metadata.
		ItemStack metal = craft(ingot, ingot, ingot, ingot, ingot, ingot, ingot, ingot, ingot);
		assertSame(Item.func_150898_a(GSBlocks.MetalsBlock), metal.func_77973_b());
		assertEquals(3, metal.func_77960_j());

		ItemStack plate = new ItemStack(GSItems.CompressedPlates, 1, 9);
		// Four plates of damage 9 in a 2x2 square give a stack of 4 deco blocks, still damage 9.
		ItemStack deco = craft(plate, plate, null, plate, plate);
		assertSame(Item.func_150898_a(GSBlocks.DecoMetalsBlock), deco.func_77973_b());
		assertEquals(9, deco.func_77960_j());
		assertEquals(4, deco.field_77994_a);
	}

	@Test
	public void assemblyMachineRecipesMakeTheMachineFrames()
	{
		ItemStack plate = new ItemStack(GSItems.CompressedPlates, 1, 2);
		ItemStack bars = new ItemStack(Blocks.field_150411_aY);
		TileEntityAssemblyMachine machine = new TileEntityAssemblyMachine();
		// Sets the matrix directly rather than through the inventory. Corners are plates of damage
		// 2, edges are bars and the centre is empty.
		machine.testCraftMatrix.stackList = new ItemStack[] { plate, bars, plate, bars, null, bars, plate, bars, plate };
		// producingStack is read only after updateInput, which works the output out from
		// testCraftMatrix.
		machine.updateInput();
		ItemStack made = machine.producingStack;

		assertSame(Item.func_150898_a(GSBlocks.MachineFrames), made.func_77973_b());
		assertEquals(2, made.func_77960_j());
	}

	@Test
	public void assemblyMachineNeiPageListsTheMachineRecipes()
	{
		new NEIZaldaRexConfig().loadConfig();
		AssemblyMachineRecipeHandler handler = null;
		// Keeps the last AssemblyMachineRecipeHandler found in the registered list. If loadConfig
		// registered none, handler stays null and the next call fails the test.
		for (ICraftingHandler registered : API.craftingHandlers)
			if (registered instanceof AssemblyMachineRecipeHandler)
				handler = (AssemblyMachineRecipeHandler) registered;

		// The "item" output id asks for the recipes that make this stack, a machine frame of
		// damage 2, the same result as the machine test above.
		handler.loadCraftingRecipes("item", new ItemStack(GSBlocks.MachineFrames, 1, 2));
		assertEquals(1, handler.arecipes.size());
		List<PositionedStack> grid = handler.arecipes.get(0).getIngredients();
		// Eight ingredients for the machine pattern: its nine slots less the empty centre. So
		// entry 0 is the top-left plate of damage 2 and entry 1 is the bars beside it.
		assertEquals(8, grid.size());
		assertEquals(2, grid.get(0).item.func_77960_j());
		assertSame(Item.func_150898_a(Blocks.field_150411_aY), grid.get(1).item.func_77973_b());
	}
}
