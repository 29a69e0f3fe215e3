package zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Iterables;

import cpw.mods.fml.common.registry.EntityRegistry;

import zaldarex.ACentauriSystem.ACentauriPlanets;
import zaldarex.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.WorldProviderACentauri;
import zaldarex.BarnardsSystem.BarnardsPlanets;
import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.core.registers.fluids.BRFluids;
import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.recipe.CraftingRecipesBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaE.recipe.CraftingRecipesBarnardaE;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;
import zaldarex.SolarSystem.core.configs.GSConfigCore;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.TCetiSystem.TCetiPlanets;
import zaldarex.TCetiSystem.core.registers.blocks.TCBlocks;
import zaldarex.VegaSystem.VegaPlanets;
import zaldarex.VegaSystem.core.registers.blocks.VGBlocks;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.core.inventory.PersistantInventoryCrafting;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExtrasolarSystemsTest
{
	/** The systems' lines of ZaldaRex.preInit and ZaldaRex.init, under GSConfigCore's flags. */
	private static void startSystems()
	{
		if (GSConfigCore.enableACentauri) ACentauriPlanets.preInit();
		if (GSConfigCore.enableBarnarda) BarnardsPlanets.preInit();
		if (GSConfigCore.enableVega) VegaPlanets.preInit();
		if (GSConfigCore.enableTCeti) TCetiPlanets.preInit();

		if (GSConfigCore.enableACentauri) ACentauriPlanets.init();
		if (GSConfigCore.enableBarnarda) BarnardsPlanets.init();
		if (GSConfigCore.enableVega) VegaPlanets.init();
		if (GSConfigCore.enableTCeti) TCetiPlanets.init();
	}

	private static void enableSystems(boolean on)
	{
		GSConfigCore.enableACentauri = on;
		GSConfigCore.enableBarnarda = on;
		GSConfigCore.enableVega = on;
		GSConfigCore.enableTCeti = on;
	}

	@BeforeClass
	public static void start()
	{
		enableSystems(true);
		startSystems();
	}

	@Test
	public void enabledSystemsRegisterTheirPlanetsAndBlocks()
	{
		Planet[] planets = { ACentauriPlanets.centauriBb, BarnardsPlanets.barnardaC, BarnardsPlanets.barnardaE, BarnardsPlanets.barnardaF, TCetiPlanets.tcetiE, VegaPlanets.vegaB };
		int[] dims = { GSConfigDimensions.dimensionIDACentauriBb, GSConfigDimensions.dimensionIDBarnardaC, GSConfigDimensions.dimensionIDBarnardaE, GSConfigDimensions.dimensionIDBarnardaF, GSConfigDimensions.dimensionIDTCetiE, GSConfigDimensions.dimensionIDVegaB };

		for (int i = 0; i < planets.length; ++i)
		{
			assertTrue(GalaxyRegistry.getRegisteredPlanetList().contains(planets[i]));
			assertTrue(GalaxyRegistry.getRegisteredSolarSystemList().contains(planets[i].getParentSolarSystem()));
			assertEquals(dims[i], planets[i].getDimensionID());
			assertSame(planets[i].getWorldProvider(), DimensionManager.createProviderFor(dims[i]).getClass());
		}

		Block[] blocks = { ACBlocks.ACentauriBbGrunt, ACBlocks.ACentauriBbSubGrunt, BRBlocks.BarnardaCGrass, BRBlocks.BarnardaCSapling, BRBlocks.BarnardaEOreIron, BRBlocks.BarnardaFSubGrunt, BRFluids.BlockUnknowWater, TCBlocks.TCetiEBlocks, VGBlocks.VegaBGrunt, VGBlocks.VegaBSubGrunt };

		for (Block block : blocks)
		{
			assertNotNull(Block.field_149771_c.func_148750_c(block));
		}

		assertNotNull(Item.field_150901_e.func_148750_c(BRItems.BarnardaStrawberry));
		assertNotNull(Item.field_150901_e.func_148750_c(BRItems.UnknowWaterBucket));
	}

	@Test
	public void disabledSystemsRegisterNothing()
	{
		int planets = GalaxyRegistry.getRegisteredPlanetList().size();
		int systems = GalaxyRegistry.getRegisteredSolarSystemList().size();
		int blocks = Iterables.size(Block.field_149771_c);
		int items = Iterables.size(Item.field_150901_e);

		enableSystems(false);
		try
		{
			startSystems();
		}
		finally
		{
			enableSystems(true);
		}

		assertEquals(planets, GalaxyRegistry.getRegisteredPlanetList().size());
		assertEquals(systems, GalaxyRegistry.getRegisteredSolarSystemList().size());
		assertEquals(blocks, Iterables.size(Block.field_149771_c));
		assertEquals(items, Iterables.size(Item.field_150901_e));
	}

	@Test
	public void eachPlanetsChunkProviderGeneratesItsOwnBlocks()
	{
		int[] dims = { GSConfigDimensions.dimensionIDACentauriBb, GSConfigDimensions.dimensionIDBarnardaC, GSConfigDimensions.dimensionIDBarnardaE, GSConfigDimensions.dimensionIDBarnardaF, GSConfigDimensions.dimensionIDTCetiE, GSConfigDimensions.dimensionIDVegaB };
		Block[] surfaces = { ACBlocks.ACentauriBbGrunt, BRBlocks.BarnardaCGrass, BRBlocks.BarnardaEGrunt, BRBlocks.BarnardaFGrunt, TCBlocks.TCetiEBlocks, VGBlocks.VegaBGrunt };

		for (int i = 0; i < dims.length; ++i)
		{
			WorldProvider provider = DimensionManager.createProviderFor(dims[i]);
			new World(provider, 42L);
			Chunk chunk = provider.func_76555_c().func_73154_d(0, 0);
			assertTrue(String.valueOf(dims[i]), contains(chunk, surfaces[i]));
			BiomeGenBase[] biomes = provider.field_76578_c.func_76933_b(null, 0, 0, 16, 16);
			for (int j = 0; j < 256; ++j)
				assertEquals(String.valueOf(dims[i]), biomes[j].field_76756_M, chunk.func_76605_m()[j] & 255);
		}
	}

	private static boolean contains(Chunk chunk, Block block)
	{
		for (int x = 0; x < 16; ++x)
			for (int z = 0; z < 16; ++z)
				for (int y = 0; y < 256; ++y)
					if (chunk.func_150810_a(x, y, z) == block) return true;
		return false;
	}

	@Test
	public void barnardaCSaplingGrowsItsTree()
	{
		World world = new World(null);
		world.func_147449_b(0, 64, 0, BRBlocks.BarnardaCGrass);
		world.func_147449_b(0, 65, 0, BRBlocks.BarnardaCSapling);

		BRBlocks.BarnardaCSapling.func_149878_d(world, 0, 65, 0, new Random(1L));

		assertSame(BRBlocks.BarnardaCLog, world.func_147439_a(0, 65, 0));
		assertSame(BRBlocks.BarnardaCLeaves, world.func_147439_a(1, world.func_72976_f(0, 0) - 2, 1));
		assertSame(BRBlocks.BarnardaCDirt, world.func_147439_a(0, 64, 0));
	}

	@Test
	public void recipesAreRegistered()
	{
		if (GSConfigDimensions.enableBarnardaC) CraftingRecipesBarnardaC.loadRecipes();
		if (GSConfigDimensions.enableBarnardaE) CraftingRecipesBarnardaE.loadRecipes();

		PersistantInventoryCrafting grid = new PersistantInventoryCrafting();
		grid.stackList[4] = new ItemStack(BRBlocks.BarnardaCLog);
		ItemStack planks = CraftingManager.func_77594_a().func_82787_a(grid, null);
		assertTrue(planks.func_77969_a(new ItemStack(BRBlocks.BarnardaCPlanks, 1, 0)));
		assertEquals(4, planks.field_77994_a);

		assertSame(Items.field_151042_j, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(BRBlocks.BarnardaEOreIron)).func_77973_b());
		assertSame(Items.field_151043_k, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(BRBlocks.BarnardaEOreGold)).func_77973_b());
	}

	@Test
	public void crawlerAndTentaclesAreRegisteredAndAnimate() throws InterruptedException
	{
		new ZaldaRex().registerCreatures();

		boolean crawler = false;
		boolean tentacles = false;

		for (EntityRegistry.ModEntity entity : EntityRegistry.modEntities)
		{
			crawler |= entity.entityClass == EntityCrawler.class;
			tentacles |= entity.entityClass == EntityTentacles.class;
		}

		assertTrue(crawler && tentacles);

		EntityTentacles mob = new EntityTentacles(new World(null));
		mob.func_70071_h_();
		assertEquals(1, mob.getAnimationHandler().animCurrentChannels.size());
		Channel reel = mob.getAnimationHandler().animCurrentChannels.get(0);
		Thread.sleep(50L);
		mob.func_70071_h_();
		assertTrue(mob.getAnimationHandler().animCurrentFrame.get(reel.name) > 0.0F);
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void aDisabledDimensionLeavesItsPlanetUnreachable()
	{
		GSConfigDimensions.enableVegaB = false;
		try
		{
			VegaPlanets.init();
		}
		finally
		{
			GSConfigDimensions.enableVegaB = true;
		}

		assertNull(VegaPlanets.vegaB.getWorldProvider());
		assertFalse(VegaPlanets.vegaB.getReachable());
		assertTrue(GalaxyRegistry.getRegisteredPlanetList().contains(VegaPlanets.vegaB));
	}

	@Test
	public void aSaplingOffBarnardaSoilStaysASapling()
	{
		World world = new World(null);
		world.func_147449_b(0, 64, 0, Blocks.field_150348_b);
		world.func_147449_b(0, 65, 0, BRBlocks.BarnardaCSapling);

		BRBlocks.BarnardaCSapling.func_149878_d(world, 0, 65, 0, new Random(1L));

		assertSame(BRBlocks.BarnardaCSapling, world.func_147439_a(0, 65, 0));
		assertTrue(world.func_147437_c(0, 66, 0));
	}

	@Test
	public void leavesDecayAwayFromLogsUnlessPlaced()
	{
		World world = new World(null);
		world.func_147449_b(0, 70, 0, BRBlocks.BarnardaCLeaves);
		world.func_147449_b(10, 70, 0, BRBlocks.BarnardaCLeaves);
		world.func_147449_b(12, 70, 0, BRBlocks.BarnardaCLog);
		world.func_147465_d(20, 70, 0, BRBlocks.BarnardaCLeaves, 4, 3);

		for (int x : new int[] { 0, 10, 20 })
		{
			BRBlocks.BarnardaCLeaves.func_149674_a(world, x, 70, 0, new Random(1L));
		}

		assertTrue(world.func_147437_c(0, 70, 0));
		assertSame(BRBlocks.BarnardaCLeaves, world.func_147439_a(10, 70, 0));
		assertSame(BRBlocks.BarnardaCLeaves, world.func_147439_a(20, 70, 0));
	}

	@Test
	public void coveredGrassTurnsToDirt()
	{
		World world = new World(null);
		world.func_147449_b(0, 64, 0, BRBlocks.BarnardaCGrass);
		world.func_147449_b(0, 65, 0, Blocks.field_150348_b);
		world.func_147449_b(9, 64, 9, BRBlocks.BarnardaCGrass);

		BRBlocks.BarnardaCGrass.func_149674_a(world, 0, 64, 0, new Random(1L));
		BRBlocks.BarnardaCGrass.func_149674_a(world, 9, 64, 9, new Random(1L));

		assertSame(BRBlocks.BarnardaCDirt, world.func_147439_a(0, 64, 0));
		assertSame(BRBlocks.BarnardaCGrass, world.func_147439_a(9, 64, 9));
	}
}
