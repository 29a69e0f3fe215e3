/*
 * Runs the four extrasolar systems' setup once, then checks what it leaves behind: each planet's
 * registration, dimension id and world provider, and the registered blocks and items. It also
 * covers Barnarda C's generated terrain and biomes, sapling growth, crafting and smelting, and the
 * tentacle mob's animation. The tests after the divider pin the rules these rest on: a disabled
 * dimension, the soil a sapling needs, leaf decay, covered grass and a sun that repeats each day.
 * All tests share the static registries start() fills, and the test that turns Vega B off puts its
 * flag back.
 */
package zaldarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zaldarex.ACentauriSystem.ACentauriPlanets;
import zaldarex.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.BarnardsSystem.BarnardsPlanets;
import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.BarnardsSystem.core.registers.fluids.BRFluids;
import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.recipe.CraftingRecipesBarnardaC;
import zaldarex.BarnardsSystem.planets.barnardaE.dimension.WorldProviderBarnardaE;
import zaldarex.BarnardsSystem.planets.barnardaE.recipe.CraftingRecipesBarnardaE;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.Channel;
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
	/** The systems' lines of ZaldaRex.preInit and ZaldaRex.init, which stop on hidden strings before them. */
	@BeforeClass
	public static void start()
	{
		ACentauriPlanets.preInit();
		BarnardsPlanets.preInit();
		VegaPlanets.preInit();
		TCetiPlanets.preInit();

		// Every preInit runs before any init.
		ACentauriPlanets.init();
		BarnardsPlanets.init();
		VegaPlanets.init();
		TCetiPlanets.init();
	}

	@Test
	public void eachSystemRegistersItsPlanetsAndBlocks()
	{
		Planet[] planets = { ACentauriPlanets.centauriBb, BarnardsPlanets.barnardaC, BarnardsPlanets.barnardaE, BarnardsPlanets.barnardaF, TCetiPlanets.tcetiE, VegaPlanets.vegaB };
		// The two arrays run in parallel: dims[i] is the configured dimension of planets[i].
		int[] dims = { GSConfigDimensions.dimensionIDACentauriBb, GSConfigDimensions.dimensionIDBarnardaC, GSConfigDimensions.dimensionIDBarnardaE, GSConfigDimensions.dimensionIDBarnardaF, GSConfigDimensions.dimensionIDTCetiE, GSConfigDimensions.dimensionIDVegaB };

		for (int i = 0; i < planets.length; ++i)
		{
			assertTrue(GalaxyRegistry.getRegisteredPlanetList().contains(planets[i]));
			assertTrue(GalaxyRegistry.getRegisteredSolarSystemList().contains(planets[i].getParentSolarSystem()));
			assertEquals(dims[i], planets[i].getDimensionID());
			// The planet's provider class must be the very class the dimension manager creates for
			// that id.
			assertSame(planets[i].getWorldProvider(), DimensionManager.createProviderFor(dims[i]).getClass());
		}

		Block[] blocks = { ACBlocks.ACentauriBbGrunt, ACBlocks.ACentauriBbSubGrunt, BRBlocks.BarnardaCGrass, BRBlocks.BarnardaCSapling, BRBlocks.BarnardaCLamp, BRBlocks.BarnardaEOreIron, BRBlocks.BarnardaFSubGrunt, BRFluids.BlockUnknowWater, TCBlocks.TCetiEBlocks, VGBlocks.VegaBGrunt, VGBlocks.VegaBSubGrunt };

		for (Block block : blocks)
		{
			// Each block must have a name in the game's block registry, and the two items below
			// must likewise be named in the item registry.
			assertNotNull(Block.field_149771_c.func_148750_c(block));
		}

		assertNotNull(Item.field_150901_e.func_148750_c(BRItems.BarnardaStrawberry));
		assertNotNull(Item.field_150901_e.func_148750_c(BRItems.UnknowWaterBucket));
	}

	@Test
	public void barnardaCChunkFillsItsHollowsAndCarriesItsChunkManagersBiomes()
	{
		WorldProvider provider = DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDBarnardaC);
		new World(provider, 42L);
		ChunkProviderBarnardaC chunkProvider = (ChunkProviderBarnardaC) provider.func_76555_c();
		int lakeColumns = 0;
		// Stops after the first chunk, along x at z = 0, that holds any lake column; chunk cx
		// spans block x from cx * 16, so cx = 2 covers 32 to 47.
		for (int cx = 0; cx < 16 && lakeColumns == 0; ++cx)
		{
			Chunk chunk = chunkProvider.func_73154_d(cx, 0);
			// The chunk manager's biomes for the same 16 by 16 area, indexed x + z * 16 like the
			// chunk's own biome bytes.
			BiomeGenBase[] biomes = provider.field_76578_c.func_76933_b(null, cx * 16, 0, 16, 16);
			for (int x = 0; x < 16; ++x)
			{
				for (int z = 0; z < 16; ++z)
				{
					// Biome bytes are signed, so & 255 turns a stored -1 back into 255 before it
					// is compared with the biome's id.
					assertEquals(biomes[x + z * 16].field_76756_M, chunk.func_76605_m()[x + z * 16] & 255);
					// Walks down from height 255 past air to the column's surface block.
					int top = 255;
					while (chunk.func_150810_a(x, top, z) == Blocks.field_150350_a)
					{
						--top;
					}
					if (chunk.func_150810_a(x, top, z) == BRFluids.BlockUnknowWater)
					{
						// A lake's surface lies exactly at the chunk provider's water level.
						assertEquals(chunkProvider.getWaterLevel(), top);
						++lakeColumns;
					}
					else
					{
						// Every dry column is topped with Barnarda C grass.
						assertSame(BRBlocks.BarnardaCGrass, chunk.func_150810_a(x, top, z));
					}
				}
			}
		}
		// At least one scanned chunk must hold a lake, or the water branch was never checked.
		assertTrue(lakeColumns > 0);
	}

	@Test
	public void barnardaCSaplingGrowsItsTree()
	{
		World world = new World(null);
		world.func_147449_b(0, 64, 0, BRBlocks.BarnardaCGrass);
		world.func_147449_b(0, 65, 0, BRBlocks.BarnardaCSapling);

		// Grows the sapling directly with a fixed seed, so the tree comes out the same on every
		// run.
		BRBlocks.BarnardaCSapling.func_149878_d(world, 0, 65, 0, new Random(1L));

		assertSame(BRBlocks.BarnardaCLog, world.func_147439_a(0, 65, 0));
		// A leaf must sit one block diagonally off the trunk, two below the column's top height as
		// the world reports it, and the grass under the trunk must turn to dirt.
		assertSame(BRBlocks.BarnardaCLeaves, world.func_147439_a(1, world.func_72976_f(0, 0) - 2, 1));
		assertSame(BRBlocks.BarnardaCDirt, world.func_147439_a(0, 64, 0));
	}

	@Test
	public void recipesAreRegistered()
	{
		CraftingRecipesBarnardaC.loadRecipes();
		CraftingRecipesBarnardaE.loadRecipes();

		PersistantInventoryCrafting grid = new PersistantInventoryCrafting();
		// Index 4 is the middle of the 3 by 3 grid; one log there must give four planks of damage
		// 0.
		grid.stackList[4] = new ItemStack(BRBlocks.BarnardaCLog);
		ItemStack planks = CraftingManager.func_77594_a().func_82787_a(grid, null);
		assertTrue(planks.func_77969_a(new ItemStack(BRBlocks.BarnardaCPlanks, 1, 0)));
		assertEquals(4, planks.field_77994_a);

		// Barnarda E's iron and gold ores must smelt to the vanilla iron and gold ingots.
		assertSame(Items.field_151042_j, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(BRBlocks.BarnardaEOreIron)).func_77973_b());
		assertSame(Items.field_151043_k, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(BRBlocks.BarnardaEOreGold)).func_77973_b());
	}

	@Test
	public void tentaclesAnimate() throws InterruptedException
	{
		EntityTentacles mob = new EntityTentacles(new World(null));
		mob.func_70071_h_();
		// The first update starts exactly one animation channel.
		assertEquals(1, mob.getAnimationHandler().animCurrentChannels.size());
		Channel reel = mob.getAnimationHandler().animCurrentChannels.get(0);
		// Lets 50 ms pass between the two updates, so the current frame of that channel has moved
		// past 0.
		Thread.sleep(50L);
		mob.func_70071_h_();
		assertTrue(mob.getAnimationHandler().animCurrentFrame.get(reel.name) > 0.0F);
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void aDisabledDimensionLeavesItsPlanetUnreachable()
	{
		// The flag is restored in finally, so later tests see Vega B enabled even if init throws.
		GSConfigDimensions.enableVegaB = false;
		try
		{
			VegaPlanets.init();
		}
		finally
		{
			GSConfigDimensions.enableVegaB = true;
		}

		// The planet stays in the registry, but it has no provider and cannot be reached.
		assertNull(VegaPlanets.vegaB.getWorldProvider());
		assertFalse(VegaPlanets.vegaB.getReachable());
		assertTrue(GalaxyRegistry.getRegisteredPlanetList().contains(VegaPlanets.vegaB));
	}

	@Test
	public void aSaplingOffBarnardaSoilStaysASapling()
	{
		World world = new World(null);
		// With stone under it, growing must leave the sapling as it is and the block above as air.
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
		// The leaf at x = 0 is twelve blocks from the only log and the one at x = 10 is two blocks
		// from it; the one at x = 20 is set with metadata 4 and update flags 3.
		world.func_147465_d(20, 70, 0, BRBlocks.BarnardaCLeaves, 4, 3);

		for (int x : new int[] { 0, 10, 20 })
		{
			// Each leaf gets one random tick, each with the same seed.
			BRBlocks.BarnardaCLeaves.func_149674_a(world, x, 70, 0, new Random(1L));
		}

		// Only the far leaf at x = 0 decays to air.
		assertTrue(world.func_147437_c(0, 70, 0));
		assertSame(BRBlocks.BarnardaCLeaves, world.func_147439_a(10, 70, 0));
		assertSame(BRBlocks.BarnardaCLeaves, world.func_147439_a(20, 70, 0));
	}

	@Test
	public void coveredGrassTurnsToDirt()
	{
		World world = new World(null);
		world.func_147449_b(0, 64, 0, BRBlocks.BarnardaCGrass);
		// Stone covers the first grass block; the second, at (9, 9), has air above.
		world.func_147449_b(0, 65, 0, Blocks.field_150348_b);
		world.func_147449_b(9, 64, 9, BRBlocks.BarnardaCGrass);

		BRBlocks.BarnardaCGrass.func_149674_a(world, 0, 64, 0, new Random(1L));
		BRBlocks.BarnardaCGrass.func_149674_a(world, 9, 64, 9, new Random(1L));

		assertSame(BRBlocks.BarnardaCDirt, world.func_147439_a(0, 64, 0));
		assertSame(BRBlocks.BarnardaCGrass, world.func_147439_a(9, 64, 9));
	}

	@Test
	public void aSunDimsAtTheSameHourEveryDay()
	{
		WorldProviderBarnardaE provider = new WorldProviderBarnardaE();
		World world = new World(provider, 42L);
		// Sets the time to a quarter day and then to one whole day later, so with a day of 24000
		// ticks that is 6000 and 30000; the brightness must match within 1e-6.
		world.func_72877_b(provider.getDayLength() / 4);
		float firstDay = provider.getSunBrightness(1.0F);
		world.func_72877_b(provider.getDayLength() * 5 / 4);
		assertEquals(firstDay, provider.getSunBrightness(1.0F), 1.0E-6F);
	}
}
