/*
 * Checks the bodies' blocks, items and recipes against registries filled once per class: setup
 * fills the GS registries, then loads each body's crafting recipes. The tests place blocks into
 * fresh World instances and read back their metadata and drops. They also move a stack through a
 * chest container and look up furnace and compressor outputs in the registries that setup filled.
 */
package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.recipe.CraftingRecipesEnceladus;
import zaldarex.SolarSystem.moons.ganymede.recipe.CraftingRecipesGanymede;
import zaldarex.SolarSystem.moons.io.recipe.CraftingRecipesIo;
import zaldarex.SolarSystem.moons.proteus.recipe.CraftingRecipesProteus;
import zaldarex.SolarSystem.planets.ceres.recipe.CraftingRecipesCeres;
import zaldarex.SolarSystem.planets.mercury.recipe.CraftingRecipesMercury;
import zaldarex.SolarSystem.planets.pluto.recipe.CraftingRecipesPluto;
import zaldarex.SolarSystem.planets.venus.recipe.CraftingRecipesVenus;

import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.CompressorRecipes;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The bodies' blocks, items and recipes, as GSBlocks, GSItems and ZaldaRex.postInit register them. */
public class BodiesBlocksItemsRecipesTest
{
	@BeforeClass
	public static void register() throws Throwable
	{
		// Registries are filled before any recipes load. CoreTestSetup.registries skips each
		// registry whose marker field is already set, so another test class running first in the
		// same JVM does not cause a second initialization.
		CoreTestSetup.registries();
		CraftingRecipesMercury.loadRecipes();
		CraftingRecipesVenus.loadRecipes();
		CraftingRecipesCeres.loadRecipes();
		CraftingRecipesGanymede.loadRecipes();
		CraftingRecipesIo.loadRecipes();
		CraftingRecipesEnceladus.loadRecipes();
		CraftingRecipesProteus.loadRecipes();
		CraftingRecipesPluto.loadRecipes();
	}

	private static void place(World world, Block block, int meta, int y)
	{
		// Places the block's ItemBlock at (0, y, 0) with a null player, side 1 and hit point
		// 0.5/0.5/0.5. The last argument is whatever item.func_77647_b derives from meta, so the
		// item's own metadata mapping is exercised. A refused placement fails the test.
		ItemBlock item = (ItemBlock) Item.func_150898_a(block);
		assertTrue(item.placeBlockAt(new ItemStack(item, 1, meta), null, world, 0, y, 0, 1, 0.5F, 0.5F, 0.5F, item.func_77647_b(meta)));
	}

	@Test
	public void placedBlockKeepsItsMetadataAndDropsWhatItSays()
	{
		World world = new World(null);
		// Triton subtype 3 at y 64: the stored metadata and the single dropped stack must both
		// carry 3, so the ore drops itself with its subtype.
		place(world, GSBlocks.TritonBlocks, 3, 64);
		assertEquals(3, world.func_72805_g(0, 64, 0));
		List<ItemStack> ore = GSBlocks.TritonBlocks.getDrops(world, 0, 64, 0, world.func_72805_g(0, 64, 0), 0);
		assertEquals(1, ore.size());
		assertSame(Item.func_150898_a(GSBlocks.TritonBlocks), ore.get(0).func_77973_b());
		assertEquals(3, ore.get(0).func_77960_j());

		// Io subtype 6 goes one block higher at y 65 so both blocks coexist; its drop must be the
		// SulfurVenus item rather than the block.
		place(world, GSBlocks.IoBlocks, 6, 65);
		List<ItemStack> sulfur = GSBlocks.IoBlocks.getDrops(world, 0, 65, 0, world.func_72805_g(0, 65, 0), 0);
		assertSame(GSItems.SulfurVenus, sulfur.get(0).func_77973_b());
	}

	@Test
	public void aPlutoOreStackStaysOreAndPlacesAsOre()
	{
		World world = new World(null);
		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		// A second InventoryPlayer acts as the chest side, with subtype 5 in its slot 0, while the
		// player's slot 0 holds subtype 2. Index 36 + 27 counts 36 chest-side slots and then 27
		// main-inventory slots, reaching the player's slot 0. After the move, box slot 0 must
		// still hold one item, so the two subtypes did not merge, and the moved stack in box slot
		// 1 must still place as subtype 2.
		InventoryPlayer box = new InventoryPlayer(null);
		ItemBlock item = (ItemBlock) Item.func_150898_a(GSBlocks.PlutoBlocks);
		box.field_70462_a[0] = new ItemStack(item, 1, 5);
		player.field_71071_by.field_70462_a[0] = new ItemStack(item, 1, 2);
		new ContainerChest(player.field_71071_by, box).func_82846_b(player, 36 + 27);
		assertEquals(1, box.field_70462_a[0].field_77994_a);
		ItemStack ore = box.field_70462_a[1];
		assertTrue(item.placeBlockAt(ore, player, world, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F, item.func_77647_b(ore.func_77960_j())));
		assertEquals(2, world.func_72805_g(0, 64, 0));
	}

	@Test
	public void bodyRecipesAreRegisteredAndTurnInputsIntoOutput()
	{
		// Smelting Pluto subtype 2 must give Ingots with damage 8, and smelting Venus subtype 2
		// must give SulfurVenus. Both lookups read the furnace recipes that setup's loadRecipes
		// calls added.
		ItemStack ingot = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(GSBlocks.PlutoBlocks, 1, 2));
		assertSame(GSItems.Ingots, ingot.func_77973_b());
		assertEquals(8, ingot.func_77960_j());
		assertSame(GSItems.SulfurVenus, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(GSBlocks.VenusBlocks, 1, 2)).func_77973_b());

		// The tier 8 heavy duty plate must be compressed from a tier 7 plate as its first input.
		CompressorRecipes.CompressorRecipe plate = compressorRecipeFor(GSItems.HeavyDutyPlate8);
		assertSame(GSItems.HeavyDutyPlate7, ((ItemStack) plate.inputs.get(0)).func_77973_b());
	}

	private static CompressorRecipes.CompressorRecipe compressorRecipeFor(Item output)
	{
		// Linear scan that returns the first recipe whose output item matches by identity, without
		// comparing metadata. A missing recipe fails with the item named, rather than with a
		// NullPointerException later.
		for (CompressorRecipes.CompressorRecipe recipe : CompressorRecipes.getRecipeList())
		{
			if (recipe.output.func_77973_b() == output)
			{
				return recipe;
			}
		}
		throw new AssertionError("no compressor recipe for " + output);
	}

	@Test
	public void onlyTheOreSubtypesAreValuableAndSmelted()
	{
		// Pluto subtype 2 counts as valuable and subtype 5 does not. Subtype 5 also has no furnace
		// result and drops itself with metadata 5.
		assertTrue(GSBlocks.PlutoBlocks.isValueable(2));
		assertFalse(GSBlocks.PlutoBlocks.isValueable(5));
		assertEquals(null, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(GSBlocks.PlutoBlocks, 1, 5)));
		List<ItemStack> stone = GSBlocks.PlutoBlocks.getDrops(new World(null), 0, 64, 0, 5, 0);
		assertEquals(5, stone.get(0).func_77960_j());
	}

	@Test
	public void eachGlowstoneDropsTheDustOfItsBody()
	{
		World world = new World(null);
		// The number of stacks dropped may vary, so only its range of 2 to 4 and the first stack
		// are checked: Enceladus dust has damage 2 and Pluto dust damage 4.
		List<ItemStack> enceladus = GSBlocks.EnceladusGlowStone.getDrops(world, 0, 64, 0, 0, 0);
		List<ItemStack> pluto = GSBlocks.PlutoGlowStone.getDrops(world, 0, 64, 0, 0, 0);
		assertTrue(enceladus.size() >= 2 && enceladus.size() <= 4);
		assertSame(GSItems.GlowstoneDusts, enceladus.get(0).func_77973_b());
		assertEquals(2, enceladus.get(0).func_77960_j());
		assertEquals(4, pluto.get(0).func_77960_j());
	}
}
