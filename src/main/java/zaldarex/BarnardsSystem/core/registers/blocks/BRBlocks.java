/*
 * Builds each block this mod adds, keeps it in a public static field and registers it with Forge's
 * GameRegistry, then adds four of those blocks to the OreDictionary. initialize runs in three
 * strict phases: construct every block, register every block under a name from
 * BRBlocksDecoder0.decode, then call oreDictRegistration. The last phase reads the fields filled
 * by the first, so it only works after construction. Three blocks are registered with their own
 * ItemBlock class, and the rest use the default item form.
 */
package zaldarex.BarnardsSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockCrystal;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockDandelion3;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockDandelions;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockDirt;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockGrass;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockLamp;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockLeaves;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockLog;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockPlanks;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockReed;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockSapling;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockStalactite;
import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemBlockDandelions;
import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemBlockPlanks;
import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemBlockReeds;
import zaldarex.BarnardsSystem.planets.barnardaE.blocks.BarnardaEBlockGrunt;
import zaldarex.BarnardsSystem.planets.barnardaE.blocks.BarnardaEBlockOreGold;
import zaldarex.BarnardsSystem.planets.barnardaE.blocks.BarnardaEBlockOreIron;
import zaldarex.BarnardsSystem.planets.barnardaE.blocks.BarnardaEBlockSubGrunt;
import zaldarex.BarnardsSystem.planets.barnardaF.blocks.BarnardaFBlockGrunt;
import zaldarex.BarnardsSystem.planets.barnardaF.blocks.BarnardaFBlockSubGrunt;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/*
 * 
 * Register blocks from the Mod
 * 
 */
public class BRBlocks {

	/**
	 * The Barnarda C blocks. Each of these static fields is null until initialize assigns it, so
	 * any code that reads one earlier gets null.
	 */
	public static BarnardaCBlockGrass BarnardaCGrass;
	public static BarnardaCBlockDirt BarnardaCDirt;
	public static BarnardaCBlockDandelions BarnardaCDandelions;
	public static BarnardaCBlockDandelion3 BarnardaCDandelion3;
	public static BarnardaCBlockSapling BarnardaCSapling;
	public static BarnardaCBlockLog BarnardaCLog;
	public static BarnardaCBlockPlanks BarnardaCPlanks;
	public static BarnardaCBlockLeaves BarnardaCLeaves;
	public static BarnardaCBlockCrystal BarnardaCCrystal;
	public static BarnardaCBlockReed BarnardaCReed;
	public static BarnardaCBlockLamp BarnardaCLamp;
	public static BarnardaCBlockStalactite BarnardaCStalactite;

	/**
	 * The Barnarda E blocks, including the two ore blocks that oreDictRegistration later
	 * registers.
	 */
	public static BarnardaEBlockGrunt BarnardaEGrunt;
	public static BarnardaEBlockSubGrunt BarnardaESubGrunt;
	public static BarnardaEBlockOreIron BarnardaEOreIron;
	public static BarnardaEBlockOreGold BarnardaEOreGold;

	/**
	 * The Barnarda F blocks. These are constructed and registered like the others but are not
	 * given an ore-dictionary entry.
	 */
	public static BarnardaFBlockGrunt BarnardaFGrunt;
	public static BarnardaFBlockSubGrunt BarnardaFSubGrunt;

	/**
	 * Each call builds brand-new block instances, replaces the fields and registers the new
	 * instances again. Construction is finished for all blocks before the first registerBlock
	 * call, so registration never sees a null field.
	 */
	public static void initialize() {
		BarnardaCGrass = new BarnardaCBlockGrass();
		BarnardaCDirt = new BarnardaCBlockDirt();
		BarnardaCDandelions = new BarnardaCBlockDandelions();
		BarnardaCDandelion3 = new BarnardaCBlockDandelion3();
		// The sapling constructor is the only one besides the leaves that takes an argument, and
		// the value is produced by the same decoder used for the registry names.
		BarnardaCSapling = new BarnardaCBlockSapling(BRBlocksDecoder0
				.decode(""));
		BarnardaCLog = new BarnardaCBlockLog();
		BarnardaCPlanks = new BarnardaCBlockPlanks();
		// The leaves block receives a decoded string and a fixed leaf category, CAT1, from its own
		// nested enum.
		BarnardaCLeaves = new BarnardaCBlockLeaves(BRBlocksDecoder0
				.decode(""), BarnardaCBlockLeaves.Barnarda2LeafCategory.CAT1);
		BarnardaCCrystal = new BarnardaCBlockCrystal();
		BarnardaCReed = new BarnardaCBlockReed();
		BarnardaCLamp = new BarnardaCBlockLamp();
		BarnardaCStalactite = new BarnardaCBlockStalactite();
		
		BarnardaEGrunt = new BarnardaEBlockGrunt();
		BarnardaESubGrunt = new BarnardaEBlockSubGrunt();
		BarnardaEOreIron = new BarnardaEBlockOreIron();
		BarnardaEOreGold = new BarnardaEBlockOreGold();
		
		BarnardaFGrunt = new BarnardaFBlockGrunt();
		BarnardaFSubGrunt = new BarnardaFBlockSubGrunt();

		GameRegistry.registerBlock(BarnardaCGrass,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCDirt,
				BRBlocksDecoder0.decode(""));
		// Passing an ItemBlock subclass makes FML create that class as the block's item form
		// instead of the plain ItemBlock. The reeds and planks below are registered the same way.
		GameRegistry.registerBlock(BarnardaCDandelions,
				ItemBlockDandelions.class,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCDandelion3,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCReed, ItemBlockReeds.class,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCSapling,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCLog,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCPlanks,
				ItemBlockPlanks.class, BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCLeaves,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCCrystal,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCLamp,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaCStalactite,
				BRBlocksDecoder0.decode(""));

		GameRegistry.registerBlock(BarnardaEGrunt,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaESubGrunt,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaEOreIron,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaEOreGold,
				BRBlocksDecoder0.decode(""));
		
		GameRegistry.registerBlock(BarnardaFGrunt,
				BRBlocksDecoder0.decode(""));
		GameRegistry.registerBlock(BarnardaFSubGrunt,
				BRBlocksDecoder0.decode(""));

		// This runs last because every ItemStack it builds needs a block field that is already set
		// and registered.
		oreDictRegistration();

	}

	/**
	 * This method is public and can be called on its own, but it reads BarnardaCPlanks,
	 * BarnardaCLog and the two E ores. Those fields are null until initialize has run. Each
	 * ItemStack has stack size 1 and damage 0, so only the damage-0 form of each block joins the
	 * ore name, not its other metadata variants.
	 */
	public static void oreDictRegistration() {
		OreDictionary.registerOre(BRBlocksDecoder0.decode(""),
				new ItemStack(BarnardaCPlanks, 1, 0));
		OreDictionary.registerOre(BRBlocksDecoder0.decode(""),
				new ItemStack(BarnardaCLog, 1, 0));
		OreDictionary.registerOre(BRBlocksDecoder0.decode(""),
				new ItemStack(BarnardaEOreIron, 1, 0));
		OreDictionary.registerOre(BRBlocksDecoder0.decode(""),
				new ItemStack(BarnardaEOreGold, 1, 0));
	}

}
