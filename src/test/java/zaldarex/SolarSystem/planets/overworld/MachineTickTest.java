/*
 * Runs each overworld machine through real world ticks and checks it works only when it has what
 * it needs: input, fuel, energy, daylight, space or nearby entities. The static helpers are shared
 * with MachineRulesTest: place puts a tile at one fixed spot, open shows a player its GUI, and
 * tick advances the world a set number of times. Every test builds its own World, but the GUI
 * handler and the gravitation module's static check flag live across tests.
 */
package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import zaldarex.SolarSystem.core.handler.GSGuiHandler;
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

import micdoodle8.mods.galacticraft.api.transmission.tile.IOxygenReceiver;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderMoon;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import cpw.mods.fml.common.network.NetworkRegistry;

import org.junit.Test;

/** Each machine does its work on a tick of the world, and does not without its input, fuel or energy. */
public class MachineTickTest
{
	/**
	 * A plain object standing for the mod in the GUI registry; open passes it back to openGui so
	 * the handler registered below answers.
	 */
	static final Object MOD = new Object();

	static
	{
		// Registers the handler once, when the class loads, before any test or MachineRulesTest
		// helper opens a GUI.
		NetworkRegistry.INSTANCE.registerGuiHandler(MOD, new GSGuiHandler());
	}

	static <T extends TileEntity> T place(World world, T tile)
	{
		// Every test puts its tile at the same spot, 0, 64, 0, which open and the other tiles'
		// positions are built around.
		world.func_147455_a(0, 64, 0, tile);
		return tile;
	}

	static Container open(World world)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		// Stands the player on top of the placed tile so the GUI opens in reach of it.
		player.func_70107_b(0.5, 65, 0.5);
		// GUI id 0 at the tile's position; returns the container the player ends up with.
		player.openGui(MOD, 0, world, 0, 64, 0);
		return player.field_71070_bA;
	}

	/**
	 * One world update per tick, so tile entities advance exactly ticks steps.
	 */
	static void tick(World world, int ticks)
	{
		for (int i = 0; i < ticks; i++)
			world.func_72939_s();
	}

	/**
	 * An electric item holding at most 1000, the exact total the storage module test checks energy
	 * against.
	 */
	static class Battery extends ItemElectricBase
	{
		@Override
		public float getMaxElectricityStored(ItemStack stack)
		{
			return 1000;
		}
	}

	@Test
	public void assemblyMachineAssemblesTheGridOverItsProcessTimeOnlyWithEnergy()
	{
		Item seeds = Items.field_151014_N;
		TileEntityAssemblyMachine.addRecipe(new ItemStack(Items.field_151045_i), "XX", "XX", 'X', seeds);

		// Runs the same setup once with energy and once without, so the only difference between
		// outcomes is the stored energy.
		for (boolean powered : new boolean[] { true, false })
		{
			World world = new World(null);
			TileEntityAssemblyMachine machine = place(world, new TileEntityAssemblyMachine());
			Container container = open(world);
			for (int slot : new int[] { 0, 1, 3, 4 })
				container.func_75139_a(slot).func_75215_d(new ItemStack(seeds, 2));
			machine.storage.setEnergyStored(powered ? 10000 : 0);

			// One tick short of processTimeRequired nothing may appear yet; the next tick
			// completes the cycle.
			tick(world, machine.processTimeRequired - 1);
			assertNull(machine.func_70301_a(1));
			tick(world, 1);

			if (powered)
			{
				assertEquals(Items.field_151045_i, machine.func_70301_a(1).func_77973_b());
				// A finished cycle uses one seed from each grid slot, leaving 1 of the 2;
				// unpowered, all 2 remain.
				assertEquals(1, machine.testCraftMatrix.func_70301_a(0).field_77994_a);
			}
			else
			{
				assertNull(machine.func_70301_a(1));
				assertEquals(2, machine.testCraftMatrix.func_70301_a(0).field_77994_a);
			}
		}
	}

	@Test
	public void geothermalGeneratorHeatsUpOnLavaAndGeneratesAboveItsThreshold()
	{
		World world = new World(null);
		TileEntityGeothermalGenerator generator = place(world, new TileEntityGeothermalGenerator());
		// With no lava for 100 ticks no energy may appear.
		tick(world, 100);
		assertEquals(0, generator.getEnergyStoredGC(), 0);

		generator.func_70299_a(0, new ItemStack(Items.field_151129_at));
		tick(world, 100);
		assertEquals(Items.field_151133_ar, generator.func_70301_a(0).func_77973_b());
		// The bucket's 1000 lava drops by 1 per tick, so 100 ticks leave 900; within those ticks
		// heat must reach MAX_HEAT and energy must appear.
		assertEquals(1000 - 100, generator.lavaTank.getFluidAmount());
		assertEquals(TileEntityGeothermalGenerator.MAX_HEAT, generator.heatGJperTick, 0);
		assertTrue(generator.getEnergyStoredGC() > 0);
	}

	@Test
	public void fuelGeneratorBurnsFuelFromBucketsAndCanisters()
	{
		World world = new World(null);
		TileEntityFuelGenerator generator = place(world, new TileEntityFuelGenerator());
		tick(world, 10);
		assertEquals(0, generator.getEnergyStoredGC(), 0);

		generator.func_70299_a(0, new ItemStack(GCItems.bucketFuel));
		tick(world, 10);
		assertEquals(Items.field_151133_ar, generator.func_70301_a(0).func_77973_b());
		// Ten ticks on the bucket's fuel give exactly ten times GJ_PER_TICK.
		assertEquals(10 * TileEntityFuelGenerator.GJ_PER_TICK, generator.getEnergyStoredGC(), 0);

		ItemStack canister = new ItemStack(GCItems.fuelCanister, 1, 501);
		generator.func_70299_a(0, canister);
		tick(world, 1);
		assertEquals(1001, canister.func_77960_j());
		// The tank starts at 1000 - 10 = 990; the canister at damage 501 gives 500 and ends at
		// 1001, and the tick burns 1, giving 990 + 500 - 1 = 1489.
		assertEquals(1000 - 11 + 500, generator.fuelTank.getFluidAmount());
	}

	@Test
	public void solarPanelGeneratesOnlyInDaylightUnderOpenSky()
	{
		World world = new World(null);
		TileEntitySolarPanel panel = place(world, new TileEntitySolarPanel());
		world.func_72877_b(6000);
		tick(world, 10);
		// Ten ticks at time 6000 under open sky give exactly ten times GJ_PER_TICK.
		assertEquals(10 * TileEntitySolarPanel.GJ_PER_TICK, panel.getEnergyStoredGC(), 0);

		world.func_72877_b(18000);
		tick(world, 10);
		world.func_72877_b(6000);
		// Then ten ticks at time 18000 and ten more in daytime under a stone block six above must
		// add nothing, so the total stays at the first ten ticks.
		world.func_147449_b(0, 70, 0, Blocks.field_150348_b);
		tick(world, 10);
		assertEquals(10 * TileEntitySolarPanel.GJ_PER_TICK, panel.getEnergyStoredGC(), 0);
	}

	@Test
	public void solarWindCollectorGeneratesOnlyInSpace()
	{
		World overworld = new World(null);
		TileEntitySolarWind onEarth = place(overworld, new TileEntitySolarWind());
		tick(overworld, 10);
		assertEquals(0, onEarth.getEnergyStoredGC(), 0);

		World moon = new World(new WorldProviderMoon());
		moon.func_72877_b(18000);
		TileEntitySolarWind inSpace = place(moon, new TileEntitySolarWind());
		tick(moon, 10);
		// On a moon world at time 18000 the same ten ticks give GJ_PER_TICK times 1.4 each, while
		// the overworld gave nothing.
		assertEquals(10 * TileEntitySolarWind.GJ_PER_TICK * 1.4F, inSpace.getEnergyStoredGC(), 0.01);
	}

	@Test
	public void storageModuleChargesOneSlotFromTheOther()
	{
		World world = new World(null);
		TileEntityStorageModule module = place(world, new TileEntityStorageModule());
		Battery battery = new Battery();
		ItemStack full = new ItemStack(battery);
		battery.setElectricity(full, 1000);
		ItemStack empty = new ItemStack(battery);
		battery.setElectricity(empty, 0);

		module.func_70299_a(0, empty);
		tick(world, 5);
		// With only the empty battery in slot 0 there is nothing to charge from, so it stays at 0.
		assertEquals(0, battery.getElectricityStored(empty), 0);

		module.func_70299_a(1, full);
		tick(world, 200);
		assertEquals(0, battery.getElectricityStored(full), 0);
		// After 200 ticks the full battery is drained, and the 1000 it held is split between the
		// empty battery and the module, none lost, with some reaching the battery.
		assertEquals(1000, battery.getElectricityStored(empty) + module.getEnergyStoredGC(), 0.01);
		assertTrue(battery.getElectricityStored(empty) > 0);
	}

	@Test
	public void oxygenStorageModuleFillsTheTankFromItsOxygen()
	{
		World world = new World(null);
		TileEntityOxStorageModule module = place(world, new TileEntityOxStorageModule());
		ItemStack tank = new ItemStack(new ItemOxygenTank(1, "tank"), 1, 900);
		module.func_70299_a(0, tank);
		tick(world, 5);
		// With no stored oxygen the tank's damage must stay at 900 over five ticks.
		assertEquals(900, tank.func_77960_j());

		((IOxygenReceiver) module).receiveOxygen(ForgeDirection.DOWN, 100, true);
		tick(world, 10);
		// The 100 oxygen received all goes into the tank, lowering its damage one per unit from
		// 900 to 800 and leaving the module empty.
		assertEquals(800, tank.func_77960_j());
		assertEquals(0, module.storedOxygen, 0);
	}

	@Test
	public void gravitationModulePullsLivingEntitiesNearbyWhilePowered()
	{
		World moon = new World(new WorldProviderMoon());
		TileEntityGravitationModule module = place(moon, new TileEntityGravitationModule());
		EntityPlayerMP near = new EntityPlayerMP(moon, "near");
		// near stands three blocks off the module on x and z, far thirty, so only near should be
		// pulled.
		near.func_70107_b(3, 64, 3);
		EntityPlayerMP far = new EntityPlayerMP(moon, "far");
		far.func_70107_b(30, 64, 30);
		moon.func_72838_d(near);
		moon.func_72838_d(far);

		tick(moon, 1);
		assertEquals(0, near.field_70181_x, 0);
		// check is a static field read after each tick; unpowered it stays false and near keeps a
		// vertical motion of 0.
		assertTrue(!TileEntityGravitationModule.check);

		module.storage.setEnergyStored(1000);
		tick(moon, 1);
		// With 1000 stored energy one tick sets check and gives near a downward motion, while far
		// keeps 0.
		assertTrue(TileEntityGravitationModule.check);
		assertTrue(near.field_70181_x < 0);
		assertEquals(0, far.field_70181_x, 0);
	}

	@Test
	public void surfaceConverterTurnsDirtIntoGrassWithWaterBoneMealSeedsAndEnergy()
	{
		World world = new World(null);
		TileEntityConverterSurface converter = place(world, new TileEntityConverterSurface());
		converter.func_70299_a(1, new ItemStack(Items.field_151131_as));
		converter.func_70299_a(2, new ItemStack(Items.field_151100_aR, 2, 15));
		converter.func_70299_a(3, new ItemStack(Items.field_151014_N, 2));
		converter.func_70299_a(4, new ItemStack(Blocks.field_150346_d, 2));
		// Water, meta-15 dye, seeds and two dirt but no energy: even after processTimeRequired
		// plus 5 ticks there is no output.
		tick(world, converter.processTimeRequired + 5);
		assertNull(converter.func_70301_a(5));

		converter.storage.setEnergyStored(10000);
		// With energy, one cycle turns one of the two dirt into grass in slot 5 and takes
		// WATER_PER_BLOCK from the 1000 water.
		tick(world, converter.processTimeRequired);
		assertEquals(Item.func_150898_a(Blocks.field_150349_c), converter.func_70301_a(5).func_77973_b());
		assertEquals(1, converter.func_70301_a(4).field_77994_a);
		assertEquals(1000 - TileEntityConverterSurface.WATER_PER_BLOCK, converter.waterTank.getFluidAmount());
	}

	@Test
	public void wiresCarryGeneratedEnergyToMachines()
	{
		World world = new World(null);
		TileEntityFuelGenerator generator = place(world, new TileEntityFuelGenerator());
		generator.func_70299_a(0, new ItemStack(GCItems.bucketFuel));
		world.func_147455_a(1, 64, 0, new TileEntityDuraluminumWire());
		world.func_147455_a(2, 64, 0, new TileEntityDuraluminumWire());
		TileEntityGravitationModule module = new TileEntityGravitationModule();
		// Generator, two wires and the gravitation module stand in a row along x, so energy can
		// only reach the module through both wires.
		world.func_147455_a(3, 64, 0, module);

		tick(world, 10);
		assertTrue(module.hasEnoughEnergyToRun);
		assertTrue(module.getEnergyStoredGC() > 0);
	}
}
