package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import codechicken.nei.api.API;
import codechicken.nei.recipe.ICraftingHandler;
import codechicken.nei.recipe.TemplateRecipeHandler;

import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.coremod.nei.NEIZaldaRexConfig;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;
import zaldarex.SolarSystem.moons.io.inventory.ContainerSchematicTier5Rocket;
import zaldarex.SolarSystem.moons.io.recipe.Tier5RocketRecipe;
import zaldarex.SolarSystem.planets.ceres.entities.EntityTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerSchematicTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.nei.RocketT4RecipeHandler;
import zaldarex.SolarSystem.planets.ceres.recipe.Tier4RocketRecipe;
import zaldarex.SolarSystem.planets.ceres.schematic.SchematicTier4Rocket;

import java.util.ArrayList;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;
import micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rocket workbench pages, their recipes, the rockets they make and the NEI pages showing them. */
public class RocketsWorkbenchTest
{
	@BeforeClass
	public static void register() throws Exception
	{
		if (GSItems.Tier4Rocket == null)
		{
			try
			{
				GSItems.initialize();
			}
			catch (Exception stopped)
			{
				// GSItems sets the rocket items before the armor, where ItemSpacesuitJetPlate stops on a hidden string
				if (GSItems.Tier8Rocket == null)
				{
					throw stopped;
				}
			}
		}
		if (RecipeUtilGS.getRocketT4Recipes().isEmpty())
		{
			Tier4RocketRecipe.registerRecipeWorkBench();
			Tier5RocketRecipe.registerRecipeWorkBench();
		}
		SchematicRegistry.registerSchematicRecipe(new SchematicTier4Rocket());
	}

	private static EntityPlayerMP player(World world)
	{
		return new EntityPlayerMP(world, "builder");
	}

	/** Puts the tier 5 rocket's parts in the bench, as its recipe lays them out. */
	private static ContainerSchematicTier5Rocket filledTier5Bench(World world)
	{
		ContainerSchematicTier5Rocket bench = new ContainerSchematicTier5Rocket(player(world).field_71071_by, 0, 64, 0);
		bench.craftMatrix.func_70299_a(1, new ItemStack(GSItems.RocketParts, 1, 0));
		for (int slot = 2; slot < 12; ++slot)
		{
			bench.craftMatrix.func_70299_a(slot, new ItemStack(GSItems.HeavyDutyPlate5));
		}
		int[] parts = { 2, 3, 3, 1, 2, 3, 3 };
		for (int i = 0; i < parts.length; ++i)
		{
			bench.craftMatrix.func_70299_a(12 + i, new ItemStack(GSItems.RocketParts, 1, parts[i]));
		}
		bench.craftMatrix.func_70299_a(22, new ItemStack(GSItems.Tier4Rocket, 1, 0));
		return bench;
	}

	private static EntityTier4Rocket placeTier4Rocket(World world, ItemStack rocketItem)
	{
		world.func_147465_d(0, 64, 0, GCBlocks.landingPadFull, 0, 3);
		assertTrue(rocketItem.func_77973_b().func_77648_a(rocketItem, player(world), world, 0, 64, 0, 1, 0.5F, 1.0F, 0.5F));
		return (EntityTier4Rocket) world.field_72996_f.get(world.field_72996_f.size() - 1);
	}

	@Test
	public void schematicPageIsRegisteredAndOpensItsBenchForItsGuiId()
	{
		ISchematicPage page = SchematicRegistry.getMatchingRecipeForID(GSConfigSchematics.idSchematicRocketT4);
		assertTrue(page instanceof SchematicTier4Rocket);
		assertSame(page, SchematicRegistry.getMatchingRecipeForItemStack(new ItemStack(GSItems.Tier4Schematic)));

		ISchematicPage opened = null;
		for (ISchematicPage registered : SchematicRegistry.getSchematicRecipes())
		{
			if (registered.getGuiID() == page.getGuiID())
			{
				opened = registered;
				break;
			}
		}
		assertTrue(opened.getResultContainer(player(new World(null)), 0, 64, 0) instanceof ContainerSchematicTier4Rocket);
	}

	@Test
	public void benchFilledWithTheRecipeMakesTheRocketAndNothingWithAPartMissing()
	{
		ContainerSchematicTier5Rocket bench = filledTier5Bench(new World(null));
		ItemStack made = bench.craftResult.func_70301_a(0);
		assertSame(GSItems.Tier5Rocket, made.func_77973_b());
		assertEquals(0, made.func_77960_j());

		bench.craftMatrix.func_70299_a(7, null);
		assertNull(bench.craftResult.func_70301_a(0));
	}

	@Test
	public void rocketItemSpawnsItsRocketWhichKeepsFuelAndCargoThroughNbt()
	{
		World world = new World(null);
		ItemStack rocketItem = new ItemStack(GSItems.Tier4Rocket, 1, EnumRocketType.INVENTORY27.getIndex());
		rocketItem.func_77982_d(new NBTTagCompound());
		rocketItem.func_77978_p().func_74768_a("RocketFuel", 500);

		EntityTier4Rocket rocket = placeTier4Rocket(world, rocketItem);
		assertEquals(0, rocketItem.field_77994_a);
		assertEquals(4, rocket.getRocketTier());
		assertEquals(500, rocket.fuelTank.getFluidAmount());
		rocket.func_70299_a(3, new ItemStack(Blocks.field_150486_ae, 5));

		NBTTagCompound nbt = new NBTTagCompound();
		rocket.func_70109_d(nbt);
		EntityTier4Rocket loaded = new EntityTier4Rocket(world);
		loaded.func_70020_e(nbt);
		assertEquals(4, loaded.getRocketTier());
		assertEquals(500, loaded.fuelTank.getFluidAmount());
		assertSame(EnumRocketType.INVENTORY27, loaded.getType());
		assertEquals(5, loaded.func_70301_a(3).field_77994_a);
	}

	@Test
	public void neiHandlerListsTheRecipesOfItsTier()
	{
		new NEIZaldaRexConfig().loadConfig();
		RocketT4RecipeHandler handler = null;
		for (ICraftingHandler registered : API.craftingHandlers)
		{
			if (registered instanceof RocketT4RecipeHandler)
			{
				handler = (RocketT4RecipeHandler) registered;
			}
		}

		handler.loadCraftingRecipes(new ItemStack(GSItems.Tier4Rocket, 1, 0));
		assertFalse(handler.arecipes.isEmpty());
		for (TemplateRecipeHandler.CachedRecipe recipe : handler.arecipes)
		{
			assertSame(GSItems.Tier4Rocket, recipe.getResult().item.func_77973_b());
		}
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void chestsInTheBenchSetTheRocketsCargoType()
	{
		ContainerSchematicTier5Rocket bench = filledTier5Bench(new World(null));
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
		assertTrue(world.field_72996_f.isEmpty());
		assertEquals(1, rocketItem.field_77994_a);
	}

	@Test
	public void brokenRocketDropsAnItemThatPlacesItAgainWithItsFuel()
	{
		World world = new World(null);
		EntityTier4Rocket rocket = placeTier4Rocket(world, new ItemStack(GSItems.Tier4Rocket, 1, EnumRocketType.DEFAULT.getIndex()));
		rocket.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 750), true);

		ItemStack dropped = rocket.getItemsDropped(new ArrayList<ItemStack>()).get(0);
		assertSame(GSItems.Tier4Rocket, dropped.func_77973_b());
		assertEquals(750, placeTier4Rocket(world, dropped).fuelTank.getFluidAmount());
	}

	@Test
	public void prefueledRocketComesWithAFullTank()
	{
		EntityTier4Rocket rocket = placeTier4Rocket(new World(null), new ItemStack(GSItems.Tier4Rocket, 1, EnumRocketType.PREFUELED.getIndex()));
		assertEquals(rocket.getFuelTankCapacity(), rocket.fuelTank.getFluidAmount());
	}
}
