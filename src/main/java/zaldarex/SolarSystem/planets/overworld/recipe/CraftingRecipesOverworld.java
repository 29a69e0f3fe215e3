/*
 * Registers the mod's recipes when loadRecipes runs. Vanilla crafting recipes for blocks and
 * armour go through GameRegistry, and shaped assembly machine recipes go through
 * TileEntityAssemblyMachine.addRecipe. The metadata loops tie blocks to items by index, so block i
 * of MetalsBlock, DecoMetalsBlock, FutureGlasses and MachineFrames uses ingot, plate or dust i.
 * That item damage therefore has to exist for every block metadata entry.
 */
package zaldarex.SolarSystem.planets.overworld.recipe;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDecoMetals;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockFutureGlasses;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockMachineFrames;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockMetals;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CraftingRecipesOverworld {

	/**
	 * COBALTUM and DURALUMINUM are used as damage for both Ingots and CompressedPlates, LEAD only
	 * for Ingots, and SPACESUIT_PLATE only for CompressedPlates.
	 */
	private static final int COBALTUM = 4;
	private static final int LEAD = 2;
	private static final int DURALUMINUM = 0;
	private static final int SPACESUIT_PLATE = 5;

	public static void loadRecipes() {
		addBlockRecipes();
		addItemRecipes();
		addAssembly();
	}

	private static void addBlockRecipes() {
		for (int i = 0; i < BlockMetals.metadata.length; i++) {
			// Nine ingots of damage i make one storage block of metadata i, and the shapeless
			// recipe turns that block back into nine ingots.
			GameRegistry.addRecipe(new ItemStack(GSBlocks.MetalsBlock, 1, i), "XXX", "XXX", "XXX", 'X', new ItemStack(GSItems.Ingots, 1, i));
			GameRegistry.addShapelessRecipe(new ItemStack(GSItems.Ingots, 9, i), new ItemStack(GSBlocks.MetalsBlock, 1, i));
		}

		// A 2 by 2 of plate i gives four decorative blocks of metadata i.
		for (int i = 0; i < BlockDecoMetals.metadata.length; i++)
			GameRegistry.addRecipe(new ItemStack(GSBlocks.DecoMetalsBlock, 4, i), "XX", "XX", 'X', new ItemStack(GSItems.CompressedPlates, 1, i));

		// Eight of the vanilla block field_150410_aZ around one spacesuit plate make eight
		// FutureGlass.
		GameRegistry.addRecipe(new ItemStack(GSBlocks.FutureGlass, 8), "GGG", "GPG", "GGG", 'G', Blocks.field_150410_aZ, 'P', new ItemStack(GSItems.CompressedPlates, 1, SPACESUIT_PLATE));

		// Coloured variant i takes eight FutureGlass around glowstone dust i, so GlowstoneDusts
		// needs a damage for every metadata entry.
		for (int i = 0; i < BlockFutureGlasses.metadata.length; i++)
			GameRegistry.addRecipe(new ItemStack(GSBlocks.FutureGlasses, 8, i), "GGG", "GDG", "GGG", 'G', GSBlocks.FutureGlass, 'D', new ItemStack(GSItems.GlowstoneDusts, 1, i));

		// Three duraluminum ingots in a row make six wire of metadata 0; one such wire plus a
		// duraluminum plate makes one wire of metadata 1.
		GameRegistry.addRecipe(new ItemStack(GSBlocks.DuraluminumWire, 6, 0), "XXX", 'X', new ItemStack(GSItems.Ingots, 1, DURALUMINUM));
		GameRegistry.addShapelessRecipe(new ItemStack(GSBlocks.DuraluminumWire, 1, 1), new ItemStack(GSBlocks.DuraluminumWire, 1, 0), new ItemStack(GSItems.CompressedPlates, 1, DURALUMINUM));
	}

	private static void addItemRecipes() {
		addArmor(GSItems.CobaltumHelmet, GSItems.CobaltumPlate, GSItems.CobaltumLeg, GSItems.CobaltumBoots, new ItemStack(GSItems.Ingots, 1, COBALTUM));
		addArmor(GSItems.LeadHelmet, GSItems.LeadPlate, GSItems.LeadLeg, GSItems.LeadBoots, new ItemStack(GSItems.Ingots, 1, LEAD));
	}

	/**
	 * Standard armour shapes from one material stack: helmet 5, chestplate 8, leggings 7 and boots
	 * 4 pieces.
	 */
	private static void addArmor(Item helmet, Item plate, Item leg, Item boots, ItemStack metal) {
		GameRegistry.addRecipe(new ItemStack(helmet), "XXX", "X X", 'X', metal);
		GameRegistry.addRecipe(new ItemStack(plate), "X X", "XXX", "XXX", 'X', metal);
		GameRegistry.addRecipe(new ItemStack(leg), "XXX", "X X", "X X", 'X', metal);
		GameRegistry.addRecipe(new ItemStack(boots), "X X", "X X", 'X', metal);
	}

	private static void addAssembly() {
		// Frame i has four plates of damage i at the corners, four of the vanilla block
		// field_150411_aY on the edges and an empty centre.
		for (int i = 0; i < BlockMachineFrames.metadata.length; i++)
			TileEntityAssemblyMachine.addRecipe(new ItemStack(GSBlocks.MachineFrames, 1, i), "PBP", "B B", "PBP", 'P', new ItemStack(GSItems.CompressedPlates, 1, i), 'B', Blocks.field_150411_aY);

		// Damages 0–3 of the Asteroids thermal padding, each ringed by eight cobaltum plates, give
		// tier 2 padding of the same damage.
		for (int i = 0; i < 4; i++)
			TileEntityAssemblyMachine.addRecipe(new ItemStack(GSItems.ThermalPaddingTier2, 1, i), "PPP", "PTP", "PPP", 'P', new ItemStack(GSItems.CompressedPlates, 1, COBALTUM), 'T', new ItemStack(AsteroidsItems.thermalPadding, 1, i));

		// Six spacesuit plates around two rocket engines stacked in the middle column.
		TileEntityAssemblyMachine.addRecipe(new ItemStack(GSItems.SpacesuitJetPlate), "P P", "PEP", "PEP", 'P', new ItemStack(GSItems.CompressedPlates, 1, SPACESUIT_PLATE), 'E', GCItems.rocketEngine);
		// Three spacesuit plates over two FutureGlass.
		TileEntityAssemblyMachine.addRecipe(new ItemStack(GSItems.HelmetGlasses), "PPP", "G G", 'P', new ItemStack(GSItems.CompressedPlates, 1, SPACESUIT_PLATE), 'G', GSBlocks.FutureGlass);
	}
}
