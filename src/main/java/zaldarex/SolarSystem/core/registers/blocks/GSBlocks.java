/*
 * A central block registry whose static fields hold one instance per block group of each body,
 * plus the overworld metals, glass, frames, wire and machines. initialize() first builds every
 * instance, then registers each with GameRegistry. Blocks with subtypes get a matching item block
 * class, while single blocks such as glowstone, webs, chests, geysers, FutureGlass and
 * DecorateCopper use the form without one. Every field is null until initialize() has run.
 */
package zaldarex.SolarSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.fluids.EncodedStringsB;
import zaldarex.SolarSystem.core.registers.items.GSItemBlockMachine;
import zaldarex.SolarSystem.moons.callisto.blocks.CallistoBlocks;
import zaldarex.SolarSystem.moons.callisto.items.ItemBlocksCallisto;
import zaldarex.SolarSystem.moons.deimos.blocks.DeimosBlocks;
import zaldarex.SolarSystem.moons.deimos.items.ItemBlocksDeimos;
import zaldarex.SolarSystem.moons.enceladus.blocks.EnceladusBlockGlowStone;
import zaldarex.SolarSystem.moons.enceladus.blocks.EnceladusBlockT6TreasureChest;
import zaldarex.SolarSystem.moons.enceladus.blocks.EnceladusBlocks;
import zaldarex.SolarSystem.moons.enceladus.items.ItemBlocksEnceladus;
import zaldarex.SolarSystem.moons.europa.blocks.EuropaBlockGeyzer;
import zaldarex.SolarSystem.moons.europa.blocks.EuropaBlockUnderwaterGeyser;
import zaldarex.SolarSystem.moons.europa.blocks.EuropaBlocks;
import zaldarex.SolarSystem.moons.europa.items.ItemBlocksEuropa;
import zaldarex.SolarSystem.moons.ganymede.blocks.GanymedeBlocks;
import zaldarex.SolarSystem.moons.ganymede.items.ItemBlocksGanymede;
import zaldarex.SolarSystem.moons.io.blocks.IOBlockGlowStone;
import zaldarex.SolarSystem.moons.io.blocks.IOBlockT5TreasureChest;
import zaldarex.SolarSystem.moons.io.blocks.IOBlocks;
import zaldarex.SolarSystem.moons.io.items.ItemBlocksIO;
import zaldarex.SolarSystem.moons.miranda.blocks.MirandaBlocks;
import zaldarex.SolarSystem.moons.miranda.items.ItemBlocksMiranda;
import zaldarex.SolarSystem.moons.oberon.blocks.OberonBlocks;
import zaldarex.SolarSystem.moons.oberon.items.ItemBlocksOberon;
import zaldarex.SolarSystem.moons.phobos.blocks.PhobosBlocks;
import zaldarex.SolarSystem.moons.phobos.items.ItemBlocksPhobos;
import zaldarex.SolarSystem.moons.proteus.blocks.ProteusBlockGlowStone;
import zaldarex.SolarSystem.moons.proteus.blocks.ProteusBlockT7TreasureChest;
import zaldarex.SolarSystem.moons.proteus.blocks.ProteusBlocks;
import zaldarex.SolarSystem.moons.proteus.items.ItemBlocksProteus;
import zaldarex.SolarSystem.moons.titan.blocks.TitanBlocks;
import zaldarex.SolarSystem.moons.triton.blocks.TritonBlocks;
import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlockGlowStone;
import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlockT4TreasureChest;
import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlockWeb;
import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlocks;
import zaldarex.SolarSystem.planets.ceres.items.ItemBlocksCeres;
import zaldarex.SolarSystem.planets.haumea.blocks.HaumeaBlocks;
import zaldarex.SolarSystem.planets.haumea.items.ItemBlocksHaumea;
import zaldarex.SolarSystem.planets.makemake.blocks.MakemakeBlocks;
import zaldarex.SolarSystem.planets.makemake.items.ItemBlocksMakemake;
import zaldarex.SolarSystem.planets.mercury.blocks.MercuryBlocks;
import zaldarex.SolarSystem.planets.mercury.items.ItemBlocksMercury;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDecoMetals;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockFutureGlass;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockFutureGlasses;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockMachineFrames;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockMachines;
import zaldarex.SolarSystem.planets.overworld.blocks.BlockMetals;
import zaldarex.SolarSystem.planets.overworld.items.ItemBlockDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.items.ItemBlocksDecoMetals;
import zaldarex.SolarSystem.planets.overworld.items.ItemBlocksFutureGlasses;
import zaldarex.SolarSystem.planets.overworld.items.ItemBlocksMachineFrames;
import zaldarex.SolarSystem.planets.overworld.items.ItemBlocksMetals;
import zaldarex.SolarSystem.planets.pluto.blocks.PlutoBlockGlowStone;
import zaldarex.SolarSystem.planets.pluto.blocks.PlutoBlockT8TreasureChest;
import zaldarex.SolarSystem.planets.pluto.blocks.PlutoBlocks;
import zaldarex.SolarSystem.planets.venus.blocks.VenusBlocks;
import zaldarex.SolarSystem.planets.venus.items.ItemBlocksVenus;
import zaldarex.SolarSystem.satellites.mars.blocks.BlockDecorateCopper;

/*
 * 
 * Register blocks from the Mod
 * 
 */
public class GSBlocks {

	/**
	 * Field names repeat their type names. In new MercuryBlocks() Java reads the name as the type,
	 * while a bare MercuryBlocks in an expression in this class is the field, so renaming either
	 * side needs care.
	 */
	public static MercuryBlocks MercuryBlocks;
	public static VenusBlocks VenusBlocks;
	public static CeresBlocks CeresBlocks;
	public static CeresBlockGlowStone CeresGlowStone;
	public static CeresBlockWeb CeresWeb;
	/**
	 * Treasure chests run T4 Ceres, T8 Pluto, T5 IO, T6 Enceladus and T7 Proteus, the same tier
	 * mapping ClientProxy uses for its render ids and chest renderers.
	 */
	public static CeresBlockT4TreasureChest CeresTChestT4;
	public static PlutoBlocks PlutoBlocks;
	public static PlutoBlockGlowStone PlutoGlowStone;
	public static PlutoBlockT8TreasureChest PlutoTChestT8;
	public static HaumeaBlocks HaumeaBlocks;
	public static MakemakeBlocks MakemakeBlocks;

	public static PhobosBlocks PhobosBlocks;
	public static DeimosBlocks DeimosBlocks;
	/**
	 * This field name differs from its type IOBlocks only in case, so a search for one name will
	 * not find the other.
	 */
	public static IOBlocks IoBlocks;
	public static IOBlockGlowStone IoGlowStone;
	public static IOBlockT5TreasureChest IoTChestT5;
	public static EuropaBlocks EuropaBlocks;
	/**
	 * Europa has two separate geyser blocks, each with its own field and each registered without a
	 * custom item block.
	 */
	public static EuropaBlockGeyzer EuropaGeyzer;
	public static EuropaBlockUnderwaterGeyser EuropaUnderwaterGeyser;
	public static GanymedeBlocks GanymedeBlocks;
	public static CallistoBlocks CallistoBlocks;
	public static EnceladusBlocks EnceladusBlocks;
	public static EnceladusBlockGlowStone EnceladusGlowStone;
	public static EnceladusBlockT6TreasureChest EnceladusTChestT6;
	public static TitanBlocks TitanBlocks;
	public static OberonBlocks OberonBlocks;
	public static MirandaBlocks MirandaBlocks;
	public static TritonBlocks TritonBlocks;
	public static ProteusBlocks ProteusBlocks;
	public static ProteusBlockGlowStone ProteusGlowStone;
	public static ProteusBlockT7TreasureChest ProteusTChestT7;

	/**
	 * These overworld fields are built and registered after all body and moon blocks, in the same
	 * order they are declared.
	 */
	public static BlockMetals MetalsBlock;
	public static BlockDecoMetals DecoMetalsBlock;
	public static BlockFutureGlass FutureGlass;
	/**
	 * FutureGlass is a single block registered by name only, while FutureGlasses gets
	 * ItemBlocksFutureGlasses.
	 */
	public static BlockFutureGlasses FutureGlasses;
	public static BlockMachineFrames MachineFrames;
	public static BlockDuraluminumWire DuraluminumWire;
	/**
	 * Three fields of one type, BlockMachines, each a distinct instance made with a different
	 * constructor argument.
	 */
	public static BlockMachines Machines;
	public static BlockMachines Machines2;
	public static BlockMachines Machines3;
	public static BlockDecorateCopper DecorateCopper;

	/**
	 * Must run before anything reads these fields. Every block is constructed before the first
	 * registerBlock call, so each call receives a built block; a second call would replace every
	 * field with new instances and register those as well.
	 */
	public static void initialize() {
		// Outer bodies come first, Mercury through Makemake, in the order of the field list.
		MercuryBlocks = new MercuryBlocks();
		VenusBlocks = new VenusBlocks();
		CeresBlocks = new CeresBlocks();
		CeresGlowStone = new CeresBlockGlowStone();
		CeresWeb = new CeresBlockWeb();
		CeresTChestT4 = new CeresBlockT4TreasureChest();
		PlutoBlocks = new PlutoBlocks();
		PlutoGlowStone = new PlutoBlockGlowStone();
		PlutoTChestT8 = new PlutoBlockT8TreasureChest();
		HaumeaBlocks = new HaumeaBlocks();
		MakemakeBlocks = new MakemakeBlocks();

		// Moon blocks are built in declaration order, Phobos through Proteus, matching both the
		// field list and the registration calls below.
		PhobosBlocks = new PhobosBlocks();
		DeimosBlocks = new DeimosBlocks();
		IoBlocks = new IOBlocks();
		IoGlowStone = new IOBlockGlowStone();
		IoTChestT5 = new IOBlockT5TreasureChest();
		EuropaBlocks = new EuropaBlocks();
		EuropaGeyzer = new EuropaBlockGeyzer();
		EuropaUnderwaterGeyser = new EuropaBlockUnderwaterGeyser();
		GanymedeBlocks = new GanymedeBlocks();
		CallistoBlocks = new CallistoBlocks();
		EnceladusBlocks = new EnceladusBlocks();
		EnceladusGlowStone = new EnceladusBlockGlowStone();
		EnceladusTChestT6 = new EnceladusBlockT6TreasureChest();
		TitanBlocks = new TitanBlocks();
		OberonBlocks = new OberonBlocks();
		MirandaBlocks = new MirandaBlocks();
		TritonBlocks = new TritonBlocks();
		ProteusBlocks = new ProteusBlocks();
		ProteusGlowStone = new ProteusBlockGlowStone();
		ProteusTChestT7 = new ProteusBlockT7TreasureChest();

		MetalsBlock = new BlockMetals();
		DecoMetalsBlock = new BlockDecoMetals();
		FutureGlass = new BlockFutureGlass();
		FutureGlasses = new BlockFutureGlasses();
		MachineFrames = new BlockMachineFrames();
		DuraluminumWire = new BlockDuraluminumWire();
		// The arguments 0, 3 and 6 are the only difference between the three machine blocks; all
		// three share GSItemBlockMachine as their item block.
		Machines = new BlockMachines(0);
		Machines2 = new BlockMachines(3);
		Machines3 = new BlockMachines(6);
		DecorateCopper = new BlockDecorateCopper();

		// A call with an item block class registers that class for the block. Calls without one
		// use GameRegistry's two-argument form, which uses the plain ItemBlock.
		GameRegistry.registerBlock(MercuryBlocks, ItemBlocksMercury.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(VenusBlocks, ItemBlocksVenus.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(CeresBlocks, ItemBlocksCeres.class, EncodedStringsB.decode(""));
		// CeresGlowStone, CeresWeb and the tier 4 chest are registered by name only and so get
		// GameRegistry's default item block.
		GameRegistry.registerBlock(CeresGlowStone, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(CeresWeb, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(CeresTChestT4, EncodedStringsB.decode(""));
		// Pluto, Titan and Triton use the generic GSItemBlockBodyBlocks instead of a per-body item
		// block; its func_77647_b passes the damage value through unchanged.
		GameRegistry.registerBlock(PlutoBlocks, zaldarex.SolarSystem.core.items.GSItemBlockBodyBlocks.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(PlutoGlowStone, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(PlutoTChestT8, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(HaumeaBlocks, ItemBlocksHaumea.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(MakemakeBlocks, ItemBlocksMakemake.class, EncodedStringsB.decode(""));

		GameRegistry.registerBlock(PhobosBlocks, ItemBlocksPhobos.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(DeimosBlocks, ItemBlocksDeimos.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(IoBlocks, ItemBlocksIO.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(IoGlowStone, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(IoTChestT5, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(EuropaBlocks, ItemBlocksEuropa.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(EuropaGeyzer, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(EuropaUnderwaterGeyser, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(GanymedeBlocks, ItemBlocksGanymede.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(CallistoBlocks, ItemBlocksCallisto.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(EnceladusBlocks, ItemBlocksEnceladus.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(EnceladusGlowStone, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(EnceladusTChestT6, EncodedStringsB.decode(""));
		// Titan gets the same generic item block as Pluto and, below, Triton.
		GameRegistry.registerBlock(TitanBlocks, zaldarex.SolarSystem.core.items.GSItemBlockBodyBlocks.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(OberonBlocks, ItemBlocksOberon.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(MirandaBlocks, ItemBlocksMiranda.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(TritonBlocks, zaldarex.SolarSystem.core.items.GSItemBlockBodyBlocks.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(ProteusBlocks, ItemBlocksProteus.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(ProteusGlowStone, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(ProteusTChestT7, EncodedStringsB.decode(""));

		GameRegistry.registerBlock(MetalsBlock, ItemBlocksMetals.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(DecoMetalsBlock, ItemBlocksDecoMetals.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(FutureGlass, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(FutureGlasses, ItemBlocksFutureGlasses.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(MachineFrames, ItemBlocksMachineFrames.class, EncodedStringsB.decode(""));
		// The wire gets its own ItemBlockDuraluminumWire class rather than the default item block.
		GameRegistry.registerBlock(DuraluminumWire, ItemBlockDuraluminumWire.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(Machines, GSItemBlockMachine.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(Machines2, GSItemBlockMachine.class, EncodedStringsB.decode(""));
		GameRegistry.registerBlock(Machines3, GSItemBlockMachine.class, EncodedStringsB.decode(""));
		// DecorateCopper comes from the satellites.mars package but is registered with the
		// overworld group, by name only.
		GameRegistry.registerBlock(DecorateCopper, EncodedStringsB.decode(""));
	}

}
