/*
 * Holds every item of the mod in static fields and creates and registers them. initialize builds
 * the plain items and passes each one to registerItem through registerItems. It then calls
 * initArmors, which makes the three armour materials first and then the armour pieces that use
 * them, registering each piece as it goes. MethaneBucket is declared here but is created and
 * registered by GSFluids.initialize through the public registerItem. Every field stays null until
 * the method that sets it has run, so other code must read them only afterwards.
 */
package zaldarex.SolarSystem.core.registers.items;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.moons.enceladus.items.ItemHeavyDutyPlate6;
import zaldarex.SolarSystem.moons.enceladus.items.Tier6KeyChest;
import zaldarex.SolarSystem.moons.enceladus.items.Tier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.items.Tier6Schematic;
import zaldarex.SolarSystem.moons.io.items.ItemHeavyDutyPlate5;
import zaldarex.SolarSystem.moons.io.items.Tier5KeyChest;
import zaldarex.SolarSystem.moons.io.items.Tier5Rocket;
import zaldarex.SolarSystem.moons.io.items.Tier5Schematic;
import zaldarex.SolarSystem.moons.proteus.items.ItemHeavyDutyPlate7;
import zaldarex.SolarSystem.moons.proteus.items.Tier7KeyChest;
import zaldarex.SolarSystem.moons.proteus.items.Tier7Rocket;
import zaldarex.SolarSystem.moons.proteus.items.Tier7Schematic;
import zaldarex.SolarSystem.planets.ceres.items.ItemCompressedCoal;
import zaldarex.SolarSystem.planets.ceres.items.ItemCompressedDualAluminium;
import zaldarex.SolarSystem.planets.ceres.items.ItemCompressedDualBronze;
import zaldarex.SolarSystem.planets.ceres.items.ItemCompressedSDHD120;
import zaldarex.SolarSystem.planets.ceres.items.ItemHeavyDutyPlate4;
import zaldarex.SolarSystem.planets.ceres.items.ItemModuleLander;
import zaldarex.SolarSystem.planets.ceres.items.ItemModuleSmallCanister;
import zaldarex.SolarSystem.planets.ceres.items.ItemModuleSmallFuelCanister;
import zaldarex.SolarSystem.planets.ceres.items.Tier4KeyChest;
import zaldarex.SolarSystem.planets.ceres.items.Tier4Rocket;
import zaldarex.SolarSystem.planets.ceres.items.Tier4Schematic;
import zaldarex.SolarSystem.planets.overworld.armor.ItemArmors;
import zaldarex.SolarSystem.planets.overworld.armor.ItemSpacesuitHelmetGlasses;
import zaldarex.SolarSystem.planets.overworld.armor.ItemSpacesuitJetPlate;
import zaldarex.SolarSystem.planets.overworld.items.ItemBioFuelCanister;
import zaldarex.SolarSystem.planets.overworld.items.ItemCompressedPlates;
import zaldarex.SolarSystem.planets.overworld.items.ItemGSOxygenTank;
import zaldarex.SolarSystem.planets.overworld.items.ItemGlowstoneDusts;
import zaldarex.SolarSystem.planets.overworld.items.ItemGuideBook;
import zaldarex.SolarSystem.planets.overworld.items.ItemIngots;
import zaldarex.SolarSystem.planets.overworld.items.ItemRocketParts;
import zaldarex.SolarSystem.planets.overworld.items.ItemThermalPaddingTier2;
import zaldarex.SolarSystem.planets.pluto.items.ItemHeavyDutyPlate8;
import zaldarex.SolarSystem.planets.pluto.items.Tier8KeyChest;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Rocket;
import zaldarex.SolarSystem.planets.pluto.items.Tier8Schematic;
import zaldarex.SolarSystem.planets.venus.items.ItemSulfur;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraftforge.common.util.EnumHelper;

public class GSItems
{
	/**
	 * Added to the ArmorMaterial enum at run time by initArmors; these stay null before that call.
	 */
	public static ArmorMaterial ARMOR_COBALTUM;
	public static ArmorMaterial ARMOR_LEAD;
	public static ArmorMaterial SPACESUIT;

	public static Item CompressedPlates;
	public static Item GlowstoneDusts;
	public static Item Ingots;
	public static Item ThermalPaddingTier2;
	public static Item OxygenTankTier4;
	public static Item BioFuelCanister;
	public static Item RocketParts;
	public static Item GuideBook;
	public static Item SulfurVenus;
	/**
	 * Set by GSFluids.initialize, not by initialize below, so it is null until that method has
	 * run.
	 */
	public static Item MethaneBucket;

	public static Item CompressedCoal;
	public static Item CompressedDualAluminium;
	public static Item CompressedDualBronze;
	public static Item CompressedSDHD120;
	public static Item ModuleLander;
	public static Item ModuleSmallCanister;
	public static Item ModuleSmallFuelCanister;

	public static Item HeavyDutyPlate4;
	public static Item HeavyDutyPlate5;
	public static Item HeavyDutyPlate6;
	public static Item HeavyDutyPlate7;
	public static Item HeavyDutyPlate8;

	public static Item Tier4Rocket;
	public static Item Tier5Rocket;
	public static Item Tier6Rocket;
	public static Item Tier7Rocket;
	public static Item Tier8Rocket;

	public static Item Tier4Schematic;
	public static Item Tier5Schematic;
	public static Item Tier6Schematic;
	public static Item Tier7Schematic;
	public static Item Tier8Schematic;

	public static Item Tier4KeyChest;
	public static Item Tier5KeyChest;
	public static Item Tier6KeyChest;
	public static Item Tier7KeyChest;
	public static Item Tier8KeyChest;

	public static Item HelmetGlasses;
	public static Item SpacesuitJetPlate;
	/**
	 * Not a separate item: initArmors points this at the same object as SpacesuitJetPlate, so only
	 * one object is registered.
	 */
	public static Item JetPack;

	public static Item CobaltumHelmet;
	public static Item CobaltumPlate;
	public static Item CobaltumLeg;
	public static Item CobaltumBoots;

	public static Item LeadHelmet;
	public static Item LeadPlate;
	public static Item LeadLeg;
	public static Item LeadBoots;

	/**
	 * Meant to run once; a second call would build new objects and pass them to GameRegistry
	 * again.
	 */
	public static void initialize()
	{
		// Creation and registration are separate steps: every object is built first, and
		// registerItems then hands them to GameRegistry in the same order.
		CompressedPlates = new ItemCompressedPlates();
		GlowstoneDusts = new ItemGlowstoneDusts();
		Ingots = new ItemIngots();
		ThermalPaddingTier2 = new ItemThermalPaddingTier2();
		OxygenTankTier4 = new ItemGSOxygenTank(4, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		BioFuelCanister = new ItemBioFuelCanister(GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		RocketParts = new ItemRocketParts();
		GuideBook = new ItemGuideBook();
		SulfurVenus = new ItemSulfur();

		CompressedCoal = new ItemCompressedCoal();
		CompressedDualAluminium = new ItemCompressedDualAluminium();
		CompressedDualBronze = new ItemCompressedDualBronze();
		CompressedSDHD120 = new ItemCompressedSDHD120();
		ModuleLander = new ItemModuleLander();
		ModuleSmallCanister = new ItemModuleSmallCanister();
		ModuleSmallFuelCanister = new ItemModuleSmallFuelCanister();

		HeavyDutyPlate4 = new ItemHeavyDutyPlate4();
		HeavyDutyPlate5 = new ItemHeavyDutyPlate5();
		HeavyDutyPlate6 = new ItemHeavyDutyPlate6();
		HeavyDutyPlate7 = new ItemHeavyDutyPlate7();
		HeavyDutyPlate8 = new ItemHeavyDutyPlate8();

		Tier4Rocket = new Tier4Rocket();
		Tier5Rocket = new Tier5Rocket();
		Tier6Rocket = new Tier6Rocket();
		Tier7Rocket = new Tier7Rocket();
		Tier8Rocket = new Tier8Rocket();

		Tier4Schematic = new Tier4Schematic();
		Tier5Schematic = new Tier5Schematic();
		Tier6Schematic = new Tier6Schematic();
		Tier7Schematic = new Tier7Schematic();
		Tier8Schematic = new Tier8Schematic();

		Tier4KeyChest = new Tier4KeyChest();
		Tier5KeyChest = new Tier5KeyChest();
		Tier6KeyChest = new Tier6KeyChest();
		Tier7KeyChest = new Tier7KeyChest();
		Tier8KeyChest = new Tier8KeyChest();

		// Runs only after every field above is set, because registerItems reads each one. A field
		// still null here would reach registerItem, and item.func_77658_a() would throw a
		// NullPointerException.
		registerItems();

		// Armour comes last because initArmors makes the materials that the armour constructors
		// need.
		initArmors();
	}

	/**
	 * Covers only the items built in initialize. The armour pieces are registered inside
	 * initArmors, and MethaneBucket is registered by GSFluids.
	 */
	private static void registerItems()
	{
		registerItem(CompressedPlates);
		registerItem(GlowstoneDusts);
		registerItem(Ingots);
		registerItem(ThermalPaddingTier2);
		registerItem(OxygenTankTier4);
		registerItem(BioFuelCanister);
		registerItem(RocketParts);
		registerItem(GuideBook);
		registerItem(SulfurVenus);

		registerItem(CompressedCoal);
		registerItem(CompressedDualAluminium);
		registerItem(CompressedDualBronze);
		registerItem(CompressedSDHD120);
		registerItem(ModuleLander);
		registerItem(ModuleSmallCanister);
		registerItem(ModuleSmallFuelCanister);

		registerItem(HeavyDutyPlate4);
		registerItem(HeavyDutyPlate5);
		registerItem(HeavyDutyPlate6);
		registerItem(HeavyDutyPlate7);
		registerItem(HeavyDutyPlate8);

		registerItem(Tier4Rocket);
		registerItem(Tier5Rocket);
		registerItem(Tier6Rocket);
		registerItem(Tier7Rocket);
		registerItem(Tier8Rocket);

		registerItem(Tier4Schematic);
		registerItem(Tier5Schematic);
		registerItem(Tier6Schematic);
		registerItem(Tier7Schematic);
		registerItem(Tier8Schematic);

		registerItem(Tier4KeyChest);
		registerItem(Tier5KeyChest);
		registerItem(Tier6KeyChest);
		registerItem(Tier7KeyChest);
		registerItem(Tier8KeyChest);
	}

	/**
	 * Materials are made before the pieces because each ItemArmors constructor receives its
	 * material. Making the pieces first would pass null materials.
	 */
	private static void initArmors()
	{
		// With Forge's addArmorMaterial, the numbers after the name are the durability factor, the
		// protection per slot and the enchantability. The array runs helmet, chestplate, leggings,
		// boots. So a full Cobaltum set gives 3+8+6+3 = 20 armour points, Lead gives 2+7+5+2 = 16,
		// and the spacesuit material also gives 20 but has the highest durability factor, 40.
		ARMOR_COBALTUM = EnumHelper.addArmorMaterial(GSItemBlockMachine$GSItemBlockMachine.decryptString(""), 30, new int[] {3, 8, 6, 3}, 10);
		ARMOR_LEAD = EnumHelper.addArmorMaterial(GSItemBlockMachine$GSItemBlockMachine.decryptString(""), 25, new int[] {2, 7, 5, 2}, 9);
		SPACESUIT = EnumHelper.addArmorMaterial(GSItemBlockMachine$GSItemBlockMachine.decryptString(""), 40, new int[] {3, 8, 6, 3}, 12);

		HelmetGlasses = new ItemSpacesuitHelmetGlasses(GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		registerItem(HelmetGlasses);

		// SPACESUIT is used only here. In each set below, the third argument goes 0, 1, 2, 3 for
		// Helmet, Plate, Leg and Boots; the jet plate takes 1, the same value as the Plate pieces.
		SpacesuitJetPlate = new ItemSpacesuitJetPlate(SPACESUIT, 0, 1, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		JetPack = SpacesuitJetPlate;
		registerItem(SpacesuitJetPlate);

		CobaltumHelmet = new ItemArmors(ARMOR_COBALTUM, 0, 0, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		CobaltumPlate = new ItemArmors(ARMOR_COBALTUM, 0, 1, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		CobaltumLeg = new ItemArmors(ARMOR_COBALTUM, 0, 2, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		CobaltumBoots = new ItemArmors(ARMOR_COBALTUM, 0, 3, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		registerItem(CobaltumHelmet);
		registerItem(CobaltumPlate);
		registerItem(CobaltumLeg);
		registerItem(CobaltumBoots);

		LeadHelmet = new ItemArmors(ARMOR_LEAD, 0, 0, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		LeadPlate = new ItemArmors(ARMOR_LEAD, 0, 1, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		LeadLeg = new ItemArmors(ARMOR_LEAD, 0, 2, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		LeadBoots = new ItemArmors(ARMOR_LEAD, 0, 3, GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
		registerItem(LeadHelmet);
		registerItem(LeadPlate);
		registerItem(LeadLeg);
		registerItem(LeadBoots);
	}

	/**
	 * Public so that GSFluids can register MethaneBucket as well. The item's own func_77658_a
	 * result becomes its registry name, so the item must set it in its constructor, and two items
	 * returning the same value would get the same name.
	 */
	public static void registerItem(Item item)
	{
		GameRegistry.registerItem(item, item.func_77658_a(), GSItemBlockMachine$GSItemBlockMachine.decryptString(""));
	}
}
