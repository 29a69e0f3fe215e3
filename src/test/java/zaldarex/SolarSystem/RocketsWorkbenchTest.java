/*
 * Builds rocket workbench containers, fills them with parts and checks the rocket they craft. It
 * also covers how shift-clicks move chests and results, the tier 4 achievement, and the NEI pages
 * NEIZaldaRexConfig sets up. Other tests place a tier 4 rocket on a launch pad, fly it past
 * Mercury's exit height, and check breaking, placing on other blocks and prefuelled tanks.
 * register() fills the registries and the workbench recipes of tiers 4 to 7 once, and each NEI
 * test calls loadConfig itself before asking a handler for recipes.
 */
package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import codechicken.nei.PositionedStack;
import codechicken.nei.api.API;
import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.achievements.AchEvent;
import zaldarex.SolarSystem.core.achievements.AchievementList;
import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;
import zaldarex.SolarSystem.core.proxy.CommonProxy;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.inventory.ContainerSchematicTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.recipe.Tier6RocketRecipe;
import zaldarex.SolarSystem.moons.io.inventory.ContainerSchematicTier5Rocket;
import zaldarex.SolarSystem.moons.io.nei.RocketT5RecipeHandler;
import zaldarex.SolarSystem.moons.io.recipe.Tier5RocketRecipe;
import zaldarex.SolarSystem.moons.proteus.nei.RocketT7RecipeHandler;
import zaldarex.SolarSystem.moons.proteus.recipe.Tier7RocketRecipe;
import zaldarex.SolarSystem.planets.ceres.entities.EntityTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerSchematicTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.nei.RocketT4RecipeHandler;
import zaldarex.SolarSystem.planets.ceres.recipe.Tier4RocketRecipe;
import zaldarex.SolarSystem.planets.mercury.dimension.WorldProviderMercury;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rocket workbench pages, their recipes, the rockets they make and their flight, and the NEI pages showing them. */
public class RocketsWorkbenchTest
{
	@BeforeClass
	public static void register() throws Throwable
	{
		CoreTestSetup.registries();
		// The workbench recipes must be registered before any bench or NEI handler reads them.
		Tier4RocketRecipe.registerRecipeWorkBench();
		Tier5RocketRecipe.registerRecipeWorkBench();
		Tier6RocketRecipe.registerRecipeWorkBench();
		Tier7RocketRecipe.registerRecipeWorkBench();
	}

	private static EntityPlayerMP player(World world)
	{
		return new EntityPlayerMP(world, "builder");
	}

	/** Puts two of each of a tier 4 to 8 rocket's parts in its bench (bench slot 19 is the previous rocket's), as the recipes lay them out. */
	private static <C extends Container> C filledBench(C bench, Item plate, Item previousRocket)
	{
		// Holds the RocketParts damage for bench slot 1 and slots 12 to 18: slot 1 reads parts[0]
		// = 0, slot 12 reads parts[1] = 2 and slot 15 reads parts[4] = 1.
		int[] parts = { 0, 2, 3, 3, 1, 2, 3, 3 };
		for (int slot = 1; slot < 20; ++slot)
		{
			// Slots 2 to 11 take plates, slot 19 the previous tier's rocket, and the rest rocket
			// parts; every slot gets two, enough for two rockets.
			bench.func_75139_a(slot).func_75215_d(slot == 19 ? new ItemStack(previousRocket, 2) : slot > 1 && slot < 12 ? new ItemStack(plate, 2) : new ItemStack(GSItems.RocketParts, 2, parts[Math.max(0, slot - 11)]));
		}
		return bench;
	}

	private static ContainerSchematicTier5Rocket filledTier5Bench(World world)
	{
		return filledBench(new ContainerSchematicTier5Rocket(player(world).field_71071_by, 0, 64, 0), GSItems.HeavyDutyPlate5, GSItems.Tier4Rocket);
	}

	private static EntityTier4Rocket placeTier4Rocket(World world, ItemStack rocketItem)
	{
		// A full landing pad at (0, 64, 0) lets the item place the rocket when used on the pad's
		// top face (side 1) at its centre.
		world.func_147465_d(0, 64, 0, GCBlocks.landingPadFull, 0, 3);
		assertTrue(rocketItem.func_77973_b().func_77648_a(rocketItem, player(world), world, 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		// Takes the last entity in the world's loaded list, which the placement just added.
		return (EntityTier4Rocket) world.field_72996_f.get(world.field_72996_f.size() - 1);
	}

	@Test
	public void benchFilledWithTheRecipeMakesTheRocketAndNothingWithAPartMissing()
	{
		ContainerSchematicTier5Rocket bench = filledTier5Bench(new World(null));
		// The result slot fills as soon as the matrix holds the recipe, with damage 0 when no
		// chests are given.
		ItemStack made = bench.craftResult.func_70301_a(0);
		assertSame(GSItems.Tier5Rocket, made.func_77973_b());
		assertEquals(0, made.func_77960_j());

		// Emptying one matrix slot must leave the result slot empty.
		bench.craftMatrix.func_70299_a(7, null);
		assertNull(bench.craftResult.func_70301_a(0));
	}

	@Test
	public void neiHandlerListsTheRecipesOfItsTier()
	{
		new NEIZaldaRexConfig().loadConfig();
		RocketT4RecipeHandler handler = null;
		// loadConfig registers a RocketT4 instance for crafting lookups; the loop keeps the last
		// one found in API.craftingHandlers.
		for (ICraftingHandler registered : API.craftingHandlers)
		{
			if (registered instanceof RocketT4RecipeHandler)
			{
				handler = (RocketT4RecipeHandler) registered;
			}
		}

		// With the "item" id the base handler passes the stack on to
		// loadCraftingRecipes(ItemStack), which keeps only recipes with an output of the same
		// type.
		handler.loadCraftingRecipes("item", new ItemStack(GSItems.Tier4Rocket, 1, 0));
		assertFalse(handler.arecipes.isEmpty());
		for (TemplateRecipeHandler.CachedRecipe recipe : handler.arecipes)
		{
			assertSame(GSItems.Tier4Rocket, recipe.getResult().item.func_77973_b());
		}
	}

	@Test
	public void neiHandlerOfAnotherTierListsNoTier4Recipe()
	{
		new NEIZaldaRexConfig().loadConfig();
		RocketT5RecipeHandler handler = new RocketT5RecipeHandler();
		// A tier 5 handler reads only the tier 5 map, so a lookup for the tier 4 rocket finds
		// nothing.
		handler.loadCraftingRecipes("item", new ItemStack(GSItems.Tier4Rocket, 1, 0));
		assertTrue(handler.arecipes.isEmpty());
	}

	@Test
	public void neiTier7PagePlacesItsFirstAndEighthIngredientsApart()
	{
		new NEIZaldaRexConfig().loadConfig();
		RocketT7RecipeHandler handler = new RocketT7RecipeHandler();
		handler.loadCraftingRecipes("item", new ItemStack(GSItems.Tier7Rocket, 1, 0));
		List<PositionedStack> ingredients = handler.arecipes.get(0).getIngredients();
		// The first ingredient must sit at x 42 and the eighth at (78, 42), as the tier 7 page
		// places them.
		assertEquals(42, ingredients.get(0).relx);
		assertEquals(78, ingredients.get(7).relx);
		assertEquals(42, ingredients.get(7).rely);
	}

	@Test
	public void shiftClickPutsChestsInAChestSlotAndTakesTheRocketToThePlayerUsingOneOfEachPartAndAClickTakesTheSecondRocketOfOne()
	{
		EntityPlayerMP player = player(new World(null));
		InventoryPlayer inventory = player.field_71071_by;
		Container[] benches = { filledBench(new ContainerSchematicTier4Rocket(inventory, 0, 64, 0), GSItems.HeavyDutyPlate4, AsteroidsItems.tier3Rocket),
				filledBench(new ContainerSchematicTier5Rocket(inventory, 0, 64, 0), GSItems.HeavyDutyPlate5, GSItems.Tier4Rocket),
				filledBench(new ContainerSchematicTier6Rocket(inventory, 0, 64, 0), GSItems.HeavyDutyPlate6, GSItems.Tier5Rocket) };
		for (Container bench : benches)
		{
			// All three benches share one player inventory, so slot 0 gets two chests again each
			// round.
			inventory.func_70299_a(0, new ItemStack(Blocks.field_150486_ae, 2));
			// Container slot 54 is the player inventory's slot 0 here; shift-clicking it sends the
			// chests into the bench's chest slot 24.
			bench.func_82846_b(player, 54);
			assertSame(Item.func_150898_a(Blocks.field_150486_ae), bench.func_75139_a(24).func_75211_c().func_77973_b());

			Item rocket = bench.func_75139_a(0).func_75211_c().func_77973_b();
			// Shift-clicking the result moves the rocket into inventory slot 9; the read on the
			// next line also takes it out, so the next bench starts with that slot free.
			bench.func_82846_b(player, 0);
			assertSame(rocket, inventory.func_70304_b(9).func_77973_b());
			for (int slot = 1; slot < 20; ++slot)
			{
				// Making one rocket used one of the two items in each of slots 1 to 19.
				assertEquals(1, bench.func_75139_a(slot).func_75211_c().field_77994_a);
			}

			// the second set of parts makes a second rocket of one, taken by a click: the host takes the stack out of the slot, then picks it up
			Slot result = bench.func_75139_a(0);
			// Asks for up to 64 items, but the result slot holds a single rocket.
			ItemStack second = result.field_75224_c.func_70298_a(0, 64);
			assertEquals(1, second.field_77994_a);
			// Picking it up uses the second set of parts, so the result slot is left empty.
			result.func_82870_a(player, second);
			assertFalse(result.func_75216_d());
		}
	}

	@Test
	public void takingATier4RocketFromTheBenchGivesTheTier4Achievement()
	{
		// The achievement handler is registered and the list loaded before the take, so the take
		// counts a stat.
		new CommonProxy().register_event(new AchEvent());
		AchievementList.load();
		EntityPlayerMP player = player(new World(null));
		filledBench(new ContainerSchematicTier4Rocket(player.field_71071_by, 0, 64, 0), GSItems.HeavyDutyPlate4, AsteroidsItems.tier3Rocket).func_82846_b(player, 0);
		// One shift-click of the tier 4 result counts the tier 4 achievement once and leaves tier
		// 5's unset.
		assertEquals(Integer.valueOf(1), player.stats.get(AchievementList.tier4Rocket));
		assertFalse(player.stats.containsKey(AchievementList.tier5Rocket));
	}

	@Test
	public void riddenFuelledRocketCountsDownLaunchesAndAtTheTopHandsItsPilotItsItemWithTheFuelLeft()
	{
		World world = new World(new WorldProviderMercury());
		ItemStack rocketItem = new ItemStack(GSItems.Tier4Rocket, 1, EnumRocketType.DEFAULT.getIndex());
		// The item carries its fuel as the int "RocketFuel" in its NBT, here 1000.
		rocketItem.func_77982_d(new NBTTagCompound());
		rocketItem.func_77978_p().func_74768_a("RocketFuel", 1000);
		EntityTier4Rocket rocket = placeTier4Rocket(world, rocketItem);
		EntityPlayerMP pilot = player(world);
		pilot.func_70078_a(rocket);
		double pad = rocket.field_70163_u;

		// the pilot's launch key: Galacticraft's packet handler ignites the ridden rocket
		rocket.ignite();
		// Runs one tick fewer than the pre-launch wait, so a 400-tick wait gives 399 ticks, during
		// which the rocket must stay on the pad with its fuel untouched.
		for (int tick = 1; tick < rocket.getPreLaunchWait(); tick++)
		{
			world.func_72939_s();
		}
		assertEquals(pad, rocket.field_70163_u, 0.0D);
		assertEquals(1000, rocket.fuelTank.getFluidAmount());

		double top = ((IExitHeight) world.field_73011_w).getYCoordinateToTeleport();
		// Ticks until the rocket is dead, at most 1000 times, so a rocket that never reaches the
		// top fails the assert below instead of looping forever.
		for (int tick = 0; tick < 1000 && !rocket.field_70128_L; tick++)
		{
			world.func_72939_s();
		}
		// at the top the rocket hands itself over to its rider and is gone
		assertTrue(rocket.field_70128_L && rocket.field_70163_u > top);
		GCPlayerStats stats = GCPlayerStats.get(pilot);
		assertSame(GSItems.Tier4Rocket, stats.rocketItem);
		// The fuel handed over lies strictly between 0 and 1000: some burned on the way up, but
		// not all.
		assertTrue(stats.fuelLevel > 0 && stats.fuelLevel < 1000);
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void chestsInTheBenchSetTheRocketsCargoType()
	{
		ContainerSchematicTier5Rocket bench = filledTier5Bench(new World(null));
		// One chest in each of matrix slots 19 and 21 must make the result's damage 2.
		bench.craftMatrix.func_70299_a(19, new ItemStack(Blocks.field_150486_ae));
		bench.craftMatrix.func_70299_a(21, new ItemStack(Blocks.field_150486_ae));
		assertEquals(2, bench.craftResult.func_70301_a(0).func_77960_j());
	}

	@Test
	public void rocketIsPlacedOnlyOnALaunchPad()
	{
		World world = new World(null);
		world.func_147465_d(0, 64, 0, Blocks.field_150348_b, 0, 3);
		ItemStack rocketItem = new ItemStack(GSItems.Tier4Rocket);
		assertFalse(GSItems.Tier4Rocket.func_77648_a(rocketItem, player(world), world, 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		// Placing on stone fails, spawns no entity and leaves the stack's one item unused.
		assertTrue(world.field_72996_f.isEmpty());
		assertEquals(1, rocketItem.field_77994_a);
	}

	@Test
	public void brokenRocketDropsAnItemThatPlacesItAgainWithItsFuel()
	{
		World world = new World(null);
		EntityTier4Rocket rocket = placeTier4Rocket(world, new ItemStack(GSItems.Tier4Rocket, 1, EnumRocketType.DEFAULT.getIndex()));
		// Fills 750 units of Galacticraft fuel into the placed rocket.
		rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 750), true);

		ItemStack dropped = rocket.getItemsDropped(new ArrayList<ItemStack>()).get(0);
		assertSame(GSItems.Tier4Rocket, dropped.func_77973_b());
		// The dropped item is placed on the same pad; the new rocket is then the newest entity and
		// gets the 750 units back from the item.
		assertEquals(750, placeTier4Rocket(world, dropped).fuelTank.getFluidAmount());
	}

	@Test
	public void prefueledRocketComesWithAFullTank()
	{
		EntityTier4Rocket rocket = placeTier4Rocket(new World(null), new ItemStack(GSItems.Tier4Rocket, 1, EnumRocketType.PREFUELED.getIndex()));
		// The PREFUELED damage makes the rocket start with its tank at full capacity.
		assertEquals(rocket.getFuelTankCapacity(), rocket.fuelTank.getFluidAmount());
	}
}
