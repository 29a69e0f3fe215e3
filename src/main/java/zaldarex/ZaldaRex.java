/*
 * Mod entry point that wires the mod's content into FML's loading stages. FML calls preInit, init
 * and postInit in that order, then serverInit once a server has started. Each stage leans on the
 * one before: creative tabs in init use blocks and items created in preInit, and recipes come last
 * in postInit. Config classes are built first in preInit, and their static enable flags then gate
 * which star systems, recipes and tile entities are set up. Names for configs, entities, tiles,
 * tabs and logging come from the decode methods of ZaldaRexStrings and ThreadVersionStrings rather
 * than from literals.
 */
package zaldarex;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.EventHandler;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.FMLRelaunchLog;

import zaldarex.ACentauriSystem.ACentauriPlanets;
import zaldarex.BarnardsSystem.BarnardsPlanets;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.recipe.CraftingRecipesBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockCrystalBTE;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockLampTE;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.BarnardsSystem.planets.barnardaE.recipe.CraftingRecipesBarnardaE;
import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.achievements.AchEvent;
import zaldarex.SolarSystem.core.achievements.AchievementList;
import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.coremod.recipe.Tier1RocketRecipe;
import zaldarex.SolarSystem.core.coremod.recipe.Tier2RocketRecipe;
import zaldarex.SolarSystem.core.coremod.recipe.Tier3RocketRecipe;
import zaldarex.SolarSystem.core.coremod.schematic.SchematicAdd;
import zaldarex.SolarSystem.core.coremod.schematic.SchematicTier1Rocket;
import zaldarex.SolarSystem.core.coremod.schematic.SchematicTier2Rocket;
import zaldarex.SolarSystem.core.coremod.schematic.SchematicTier3Rocket;
import zaldarex.SolarSystem.core.handler.GSEventHandler;
import zaldarex.SolarSystem.core.handler.GSFuelHandler;
import zaldarex.SolarSystem.core.handler.GSGuiHandler;
import zaldarex.SolarSystem.core.handler.GSOreGenOtherMods;
import zaldarex.SolarSystem.core.handler.GSPlanetFogHandler;
import zaldarex.SolarSystem.core.particles.EntityIceSpike;
import zaldarex.SolarSystem.core.particles.EntityPlasmaBall;
import zaldarex.SolarSystem.core.particles.EntityPlasmaLaser;
import zaldarex.SolarSystem.core.proxy.CommonProxy;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.registers.potions.GSPotions;
import zaldarex.SolarSystem.moons.deimos.recipe.CraftingRecipesDeimos;
import zaldarex.SolarSystem.moons.enceladus.entities.EntityCrystalBoss;
import zaldarex.SolarSystem.moons.enceladus.entities.EntityTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.recipe.CraftingRecipesEnceladus;
import zaldarex.SolarSystem.moons.enceladus.recipe.Tier6RocketRecipe;
import zaldarex.SolarSystem.moons.enceladus.schematic.SchematicTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityBlockCrystallTE;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityDungeonSpawnerEnceladus;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;
import zaldarex.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;
import zaldarex.SolarSystem.moons.ganymede.recipe.CraftingRecipesGanymede;
import zaldarex.SolarSystem.moons.io.entities.EntityBossGhast;
import zaldarex.SolarSystem.moons.io.entities.EntityTier5Rocket;
import zaldarex.SolarSystem.moons.io.recipe.CraftingRecipesIo;
import zaldarex.SolarSystem.moons.io.recipe.Tier5RocketRecipe;
import zaldarex.SolarSystem.moons.io.schematic.SchematicTier5Rocket;
import zaldarex.SolarSystem.moons.io.tile.TileEntityDungeonSpawnerIO;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;
import zaldarex.SolarSystem.moons.oberon.recipe.CraftingRecipesOberon;
import zaldarex.SolarSystem.moons.phobos.recipe.CraftingRecipesPhobos;
import zaldarex.SolarSystem.moons.proteus.entities.EntityEvolvedBossSlime;
import zaldarex.SolarSystem.moons.proteus.entities.EntityTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.recipe.CraftingRecipesProteus;
import zaldarex.SolarSystem.moons.proteus.recipe.Tier7RocketRecipe;
import zaldarex.SolarSystem.moons.proteus.schematic.SchematicTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityDungeonSpawnerProteus;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;
import zaldarex.SolarSystem.moons.titan.recipe.CraftingRecipesTitan;
import zaldarex.SolarSystem.moons.triton.recipe.CraftingRecipesTriton;
import zaldarex.SolarSystem.planets.ceres.entities.EntityBossBlaze;
import zaldarex.SolarSystem.planets.ceres.entities.EntityTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.recipe.CraftingRecipesCeres;
import zaldarex.SolarSystem.planets.ceres.recipe.Tier4RocketRecipe;
import zaldarex.SolarSystem.planets.ceres.schematic.SchematicTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityDungeonSpawnerCeres;
import zaldarex.SolarSystem.planets.mercury.entities.EntityEvolvedBlaze;
import zaldarex.SolarSystem.planets.mercury.recipe.CraftingRecipesMercury;
import zaldarex.SolarSystem.planets.overworld.recipe.CraftingRecipesOverworld;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedBossWolf;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;
import zaldarex.SolarSystem.planets.pluto.entities.EntityTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.recipe.CraftingRecipesPluto;
import zaldarex.SolarSystem.planets.pluto.recipe.Tier8RocketRecipe;
import zaldarex.SolarSystem.planets.pluto.schematic.SchematicTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityDungeonSpawnerPluto;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSkeleton;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;
import zaldarex.SolarSystem.planets.venus.recipe.CraftingRecipesVenus;
import zaldarex.SolarSystem.satellites.mars.recipe.CraftingRecipeMarsSS;
import zaldarex.SolarSystem.satellites.venus.recipe.CraftingRecipeVenusSS;
import zaldarex.TCetiSystem.TCetiPlanets;
import zaldarex.VegaSystem.VegaPlanets;

import java.io.File;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.util.CreativeTabGC;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.Level;

/**
 * Annotation values must be compile-time constants, so the id, version and name here are literals
 * and cannot use the decoded MODID, VERSION and NAME fields. The dependencies string makes FML
 * require both Galacticraft mods and load this one after them.
 */
@Mod(modid = "ZaldaRex", version = "1.1.4", dependencies = "required-after:GalacticraftCore; required-after:GalacticraftMars;", name = "ZaldaRex")
public class ZaldaRex
{
	public static final int major_version = 1;
    public static final int minor_version = 1;
    public static final int build_version = 4;
    /**
     * These run during class initialization, so the first of them triggers ZaldaRexStrings'
     * one-time table setup before any lifecycle method runs.
     */
    public static final String MODID = ZaldaRexStrings.decode("");
    public static final String VERSION = ZaldaRexStrings.decode("");
    public static final String NAME = ZaldaRexStrings.decode("");
    public static final String ASSET_PREFIX = ZaldaRexStrings.decode("");
    public static boolean debug = false;

    /**
     * FML injects the loaded mod object whose id matches; postInit hands it to registerGuiHandler
     * and registerModEntity receives this.
     */
    @Instance("ZaldaRex")
    public static ZaldaRex instance;

    /**
     * FML creates the client class on the client side and the common class on a dedicated server,
     * by class name, so these strings must follow any rename of those classes.
     */
    @SidedProxy(clientSide = "zaldarex.SolarSystem.core.proxy.ClientProxy", serverSide = "zaldarex.SolarSystem.core.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * FML's first stage. The four config files sit in the directory FML supplies for mod configs,
     * under names decoded at call time. They are built before anything in this class reads
     * GSConfigCore or GSConfigDimensions flags, here or in the later stages.
     */
    @EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	new GSConfigDimensions(new File(event.getModConfigurationDirectory(), ThreadVersionStrings.decode("")));
        new GSConfigBiomes(new File(event.getModConfigurationDirectory(), ThreadVersionStrings.decode("")));
        new GSConfigSchematics(new File(event.getModConfigurationDirectory(), ThreadVersionStrings.decode("")));
        new GSConfigCore(new File(event.getModConfigurationDirectory(), ThreadVersionStrings.decode("")));

    	// Blocks, items, potions and fluids are created before the proxy preload, and before init
    	// builds creative tabs from GSBlocks and GSItems entries.
    	GSBlocks.initialize();
    	GSItems.initialize();
        GSPotions.initialize();
        GSFluids.initialize();

        // Each optional star system pre-initializes only when its GSConfigCore flag is set; init
        // checks the same flags, so a system skipped here is skipped there too.
        if(GSConfigCore.enableACentauri) ACentauriPlanets.preInit();
        if(GSConfigCore.enableBarnarda) BarnardsPlanets.preInit();
        if(GSConfigCore.enableVega) VegaPlanets.preInit();
    	if(GSConfigCore.enableTCeti) TCetiPlanets.preInit();

    	// The proxy's preload runs after the content and enabled star systems above are set up.
    	proxy.preload();

    	// Registered once with GameRegistry, which asks the handler for burn times of fuel items.
    	GameRegistry.registerFuelHandler(new GSFuelHandler());

    	// Only the tier 1 to 3 schematics, plus SchematicAdd, are registered at this stage; tiers
    	// 4 to 8 follow in init through registerRecipesWorkBench.
    	SchematicRegistry.registerSchematicRecipe(new SchematicAdd());
    	SchematicRegistry.registerSchematicRecipe(new SchematicTier1Rocket());
    	SchematicRegistry.registerSchematicRecipe(new SchematicTier2Rocket());
    	SchematicRegistry.registerSchematicRecipe(new SchematicTier3Rocket());

    	//Init event and fog overlay handlers
    	proxy.register_event(new GSEventHandler());
    	proxy.register_event(new GSPlanetFogHandler());
    }

    /**
     * Second stage, after preInit, so every block, item and config flag it uses already exists;
     * the tabs and dungeon loot at the end rely on GSBlocks and GSItems entries from preInit.
     */
    @EventHandler
    public void init(FMLInitializationEvent event)
    {
    	proxy.load();

    	registerEntities();

    	// The ore generation listener goes on Forge's main event bus directly, while the
    	// achievement handler goes through the proxy like the handlers from preInit.
    	MinecraftForge.EVENT_BUS.register(new GSOreGenOtherMods());
    	proxy.register_event(new AchEvent());
    	AchievementList.load();

    	// The solar system's init runs unconditionally; only the other star systems sit behind
    	// config flags.
    	SolarSystemPlanets.init();

    	if(GSConfigCore.enableACentauri) ACentauriPlanets.init();
    	if(GSConfigCore.enableBarnarda) BarnardsPlanets.init();
    	if(GSConfigCore.enableVega) VegaPlanets.init();
    	if(GSConfigCore.enableTCeti) TCetiPlanets.init();

    	//Init creative tabs
    	GSCreativeTabs.GSBlocksTab = new CreativeTabGC(CreativeTabs.getNextID(), ZaldaRexStrings.decode(""), Item.func_150898_a(GSBlocks.CeresGlowStone), 0);
        // CreativeTabs.getNextID() returns the next free tab index, so the blocks, items and armor
        // tabs each get their own slot, in the order they are built here.
        GSCreativeTabs.GSItemsTab = new CreativeTabGC(CreativeTabs.getNextID(), ZaldaRexStrings.decode(""), GSItems.Tier7Rocket, 0);
        GSCreativeTabs.GSArmorTab = new CreativeTabGC(CreativeTabs.getNextID(), ZaldaRexStrings.decode(""), GSItems.JetPack, 0);
        // Rocket schematics for tiers 4 to 8 become dungeon loot under the matching number, one
        // item each with damage value 0.
        GalacticraftRegistry.addDungeonLoot(4, new ItemStack(GSItems.Tier4Schematic, 1, 0));
        GalacticraftRegistry.addDungeonLoot(5, new ItemStack(GSItems.Tier5Schematic, 1, 0));
        GalacticraftRegistry.addDungeonLoot(6, new ItemStack(GSItems.Tier6Schematic, 1, 0));
        GalacticraftRegistry.addDungeonLoot(7, new ItemStack(GSItems.Tier7Schematic, 1, 0));
        GalacticraftRegistry.addDungeonLoot(8, new ItemStack(GSItems.Tier8Schematic, 1, 0));
    }

    /**
     * Last loading stage, run after every mod's init, so the recipes here can use any item
     * registered earlier.
     */
    @EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        CraftingRecipesMercury.loadRecipes();
    	CraftingRecipesVenus.loadRecipes();
    	CraftingRecipesOverworld.loadRecipes();
    	CraftingRecipesPhobos.loadRecipes();
    	CraftingRecipesDeimos.loadRecipes();
    	CraftingRecipesCeres.loadRecipes();
    	CraftingRecipesGanymede.loadRecipes();
    	CraftingRecipesIo.loadRecipes();
    	CraftingRecipesEnceladus.loadRecipes();
    	CraftingRecipesTitan.loadRecipes();
    	CraftingRecipesOberon.loadRecipes();
    	CraftingRecipesProteus.loadRecipes();
    	CraftingRecipesTriton.loadRecipes();
    	CraftingRecipesPluto.loadRecipes();
    	CraftingRecipeMarsSS.loadRecipes();
    	CraftingRecipeVenusSS.loadRecipes();

    	// The Barnard's C and E recipes follow GSConfigDimensions flags, not the
    	// GSConfigCore.enableBarnarda flag that gates the rest of that system.
    	if(GSConfigDimensions.enableBarnardaC) CraftingRecipesBarnardaC.loadRecipes();
    	if(GSConfigDimensions.enableBarnardaE) CraftingRecipesBarnardaE.loadRecipes();


    	// GUI requests for this mod go to GSGuiHandler, keyed by the mod instance that FML
    	// injected.
    	NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GSGuiHandler());

    	proxy.postload();
    }

    /**
     * Runs each time a server finishes starting, the integrated one included, and starts the check
     * in ThreadVersionCheckGS; any Throwable it throws goes back to FML.
     */
    @EventHandler
    public void serverInit(FMLServerStartedEvent event) throws Throwable
    {
    	ThreadVersionCheckGS.startCheck();
    }

    /**
     * Called once from init; all rocket schematics are registered before the tier 1 to 8 workbench
     * recipes.
     */
    private void registerEntities()
    {
        /**
         * Register creatures
         */
    	registerCreatures();
        /**
         * Register non-mob entities (rockets, projectiles)
         */
        registerNonMobEntities();
        /**
         * Register tile entities
         */
        registerTileEntities();
        /**
         * Register workbench recipes
         */
        registerRecipesWorkBench();
    }

    /**
     * Registers each creature class with Galacticraft under a decoded name, every call passing the
     * same two int arguments. It is public, but within this class only registerEntities calls it.
     */
    public void registerCreatures()
    {
	    GCCoreUtil.registerGalacticraftCreature(EntityBossBlaze.class, ZaldaRexStrings.decode(""), -771829, -870131);        //Ceres
	    GCCoreUtil.registerGalacticraftCreature(EntityBossGhast.class, ZaldaRexStrings.decode(""), -771829, -870131);       //Io
	    GCCoreUtil.registerGalacticraftCreature(EntityCrystalBoss.class, ZaldaRexStrings.decode(""), -771829, -870131);        //Enceladus
	    GCCoreUtil.registerGalacticraftCreature(EntityEvolvedBossSlime.class, ZaldaRexStrings.decode(""), -771829, -870131); //Proteus
	    GCCoreUtil.registerGalacticraftCreature(EntityEvolvedBossWolf.class, ZaldaRexStrings.decode(""), -771829, -870131);    //Pluto

        GCCoreUtil.registerGalacticraftCreature(EntityEvolvedFireCreeper.class, ZaldaRexStrings.decode(""), -771829, -870131);
        GCCoreUtil.registerGalacticraftCreature(EntityEvolvedFireSkeleton.class, ZaldaRexStrings.decode(""), -771829, -870131);
        GCCoreUtil.registerGalacticraftCreature(EntityEvolvedFireSpider.class, ZaldaRexStrings.decode(""), -771829, -870131);
        GCCoreUtil.registerGalacticraftCreature(EntityEvolvedEnderman.class, ZaldaRexStrings.decode(""), -771829, -870131);
        GCCoreUtil.registerGalacticraftCreature(EntityTentacles.class, ZaldaRexStrings.decode(""), -771829, -870131);        //Barnard's C
	    GCCoreUtil.registerGalacticraftCreature(EntityEvolvedColdBlaze.class, ZaldaRexStrings.decode(""), -771829, -870131); //Europa
	    GCCoreUtil.registerGalacticraftCreature(EntityCrawler.class, ZaldaRexStrings.decode(""), -771829, -870131);         //Barnard's C
	    GCCoreUtil.registerGalacticraftCreature(EntityEvolvedBlaze.class, ZaldaRexStrings.decode(""), -771829, -870131);     //Mercury
    }

    /**
     * Rockets go through Galacticraft's helper with arguments 150, 1 and false, while the ice
     * spike passes 40, 100 and true like the plasma projectiles.
     */
    private void registerNonMobEntities()
    {
        /* Register all non-mob Entities */
    	GCCoreUtil.registerGalacticraftNonMobEntity(EntityTier4Rocket.class, ZaldaRexStrings.decode(""), 150, 1, false);
    	GCCoreUtil.registerGalacticraftNonMobEntity(EntityTier5Rocket.class, ZaldaRexStrings.decode(""), 150, 1, false);
    	GCCoreUtil.registerGalacticraftNonMobEntity(EntityTier6Rocket.class, ZaldaRexStrings.decode(""), 150, 1, false);
    	GCCoreUtil.registerGalacticraftNonMobEntity(EntityTier7Rocket.class, ZaldaRexStrings.decode(""), 150, 1, false);
    	GCCoreUtil.registerGalacticraftNonMobEntity(EntityTier8Rocket.class, ZaldaRexStrings.decode(""), 150, 1, false);

    	// Forge's registerModEntity takes a mod-local id, here 0 and 1, which must stay distinct
    	// within this mod, then tracking range 40, update frequency 100 and whether to send
    	// velocity updates.
    	EntityRegistry.registerModEntity(EntityPlasmaBall.class, ZaldaRexStrings.decode(""), 0, this, 40, 100, true);
    	EntityRegistry.registerModEntity(EntityPlasmaLaser.class, ZaldaRexStrings.decode(""), 1, this, 40, 100, true);

    	GCCoreUtil.registerGalacticraftNonMobEntity(EntityIceSpike.class, ZaldaRexStrings.decode(""), 40, 100, true);
    }

    /**
     * Each tile entity class is bound to a decoded string id. Forge writes that id into saved
     * chunk data, so changing a name or its decoded value would keep existing worlds from
     * restoring those tiles.
     */
    private void registerTileEntities()
    {
        /**
         * Register tile entities
         */
    	GameRegistry.registerTileEntity(TileEntityBlockCrystallTE.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityAssemblyMachine.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityGeothermalGenerator.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityFuelGenerator.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityConverterSurface.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntitySolarWind.class, ZaldaRexStrings.decode(""));
    	//Ceres
    	GameRegistry.registerTileEntity(TileEntityCeresTreasureChest.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityDungeonSpawnerCeres.class, ZaldaRexStrings.decode(""));
    	//Io
    	GameRegistry.registerTileEntity(TileEntityIOTreasureChest.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityDungeonSpawnerIO.class, ZaldaRexStrings.decode(""));
    	//Enceladus
    	GameRegistry.registerTileEntity(TileEntityEnceladusTreasureChest.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityDungeonSpawnerEnceladus.class, ZaldaRexStrings.decode(""));
    	//Proteus
    	GameRegistry.registerTileEntity(TileEntityProteusTreasureChest.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityDungeonSpawnerProteus.class, ZaldaRexStrings.decode(""));
    	//Pluto
    	GameRegistry.registerTileEntity(TileEntityPlutoTreasureChest.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityDungeonSpawnerPluto.class, ZaldaRexStrings.decode(""));
    	//Barnard's C
    	if(GSConfigCore.enableBarnarda) GameRegistry.registerTileEntity(TileEntityBlockCrystalBTE.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityDuraluminumWire.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityStorageModule.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityOxStorageModule.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntitySolarPanel.class, ZaldaRexStrings.decode(""));
    	GameRegistry.registerTileEntity(TileEntityGravitationModule.class, ZaldaRexStrings.decode(""));
    	if(GSConfigCore.enableBarnarda) GameRegistry.registerTileEntity(TileEntityBlockStalactite.class, ZaldaRexStrings.decode(""));
    	if(GSConfigCore.enableBarnarda) GameRegistry.registerTileEntity(TileEntityBlockLampTE.class, ZaldaRexStrings.decode(""));
    }

    /**
     * Registers the tier 4 to 8 schematics, then the workbench recipes for all eight rocket tiers;
     * tiers 1 to 3 schematics were already registered in preInit.
     */
    private void registerRecipesWorkBench()
    {
         SchematicRegistry.registerSchematicRecipe(new SchematicTier4Rocket());
         SchematicRegistry.registerSchematicRecipe(new SchematicTier5Rocket());
         SchematicRegistry.registerSchematicRecipe(new SchematicTier6Rocket());
         SchematicRegistry.registerSchematicRecipe(new SchematicTier7Rocket());
         SchematicRegistry.registerSchematicRecipe(new SchematicTier8Rocket());

         Tier1RocketRecipe.registerRecipeWorkBench();
         Tier2RocketRecipe.registerRecipeWorkBench();
         Tier3RocketRecipe.registerRecipeWorkBench();
         Tier4RocketRecipe.registerRecipeWorkBench();
         Tier5RocketRecipe.registerRecipeWorkBench();
         Tier6RocketRecipe.registerRecipeWorkBench();
         Tier7RocketRecipe.registerRecipeWorkBench();
         Tier8RocketRecipe.registerRecipeWorkBench();
    }

    /**
     * Logs at INFO level under a logger name decoded by ThreadVersionStrings.
     */
    public static void info(String s)
    {
    	FMLRelaunchLog.log(ThreadVersionStrings.decode(""), Level.INFO, s);
    }

    /**
     * Logs at ERROR level; unlike info, the logger name comes from ZaldaRexStrings, so the two may
     * log under different names.
     */
    public static void severe(String s)
    {
    	FMLRelaunchLog.log(ZaldaRexStrings.decode(""), Level.ERROR, s);
    }
}
