/*
 * Checks the limits the overworld machines keep: no work or energy use when the output slot is
 * blocked or the input is wrong, fluid taken only as far as the tank has room, and energy that
 * passes from a generator into a storage module but not on from that module. The tests borrow
 * place, open and tick from MachineTickTest, so each machine sits at the same spot in a fresh
 * World and runs through real world ticks.
 */
package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

/** The rules the machines' work rests on: full outputs, full tanks, wrong inputs and where energy may flow. */
public class MachineRulesTest
{
	@Test
	public void assemblyMachineStopsAndSavesEnergyWhileItsOutputHoldsSomethingElse()
	{
		// Adds a 2 by 2 seed recipe; with a grid three slots wide, slots 0, 1, 3 and 4 form its
		// top-left square.
		TileEntityAssemblyMachine.addRecipe(new ItemStack(Items.field_151045_i), "XX", "XX", 'X', Items.field_151014_N);
		World world = new World(null);
		TileEntityAssemblyMachine machine = MachineTickTest.place(world, new TileEntityAssemblyMachine());
		MachineTickTest.open(world);
		for (int slot : new int[] { 0, 1, 3, 4 })
			machine.testCraftMatrix.func_70299_a(slot, new ItemStack(Items.field_151014_N));
		// Slot 1 is the output; filling it with an unrelated item must block the finished recipe.
		machine.func_70299_a(1, new ItemStack(Items.field_151129_at));
		machine.storage.setEnergyStored(1000);

		// One tick beyond processTimeRequired, so a finished cycle would have shown; instead
		// progress stays 0 and all 1000 energy is kept.
		MachineTickTest.tick(world, machine.processTimeRequired + 1);
		assertEquals(Items.field_151129_at, machine.func_70301_a(1).func_77973_b());
		assertEquals(0, machine.processTicks);
		assertEquals(1000, machine.getEnergyStoredGC(), 0);
	}

	@Test
	public void bucketsStayWhileTheTankLacksRoomAndCanistersGiveOnlyWhatFits()
	{
		World world = new World(null);
		TileEntityGeothermalGenerator geothermal = MachineTickTest.place(world, new TileEntityGeothermalGenerator());
		// Leaves exactly 500 free in the lava tank; the bucket must stay in its slot while it does
		// not fit.
		geothermal.lavaTank.fill(new FluidStack(FluidRegistry.LAVA, geothermal.lavaTank.getCapacity() - 500), true);
		geothermal.func_70299_a(0, new ItemStack(Items.field_151129_at));
		MachineTickTest.tick(world, 1);
		assertEquals(Items.field_151129_at, geothermal.func_70301_a(0).func_77973_b());

		World other = new World(null);
		TileEntityFuelGenerator fuel = MachineTickTest.place(other, new TileEntityFuelGenerator());
		// Leaves 300 free in the fuel tank: the canister at damage 1 gives 300, reaching damage
		// 301, and the one tick then burns 1, leaving capacity minus 1.
		fuel.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, fuel.fuelTank.getCapacity() - 300), true);
		ItemStack canister = new ItemStack(GCItems.fuelCanister, 1, 1);
		fuel.func_70299_a(0, canister);
		MachineTickTest.tick(other, 1);
		assertEquals(301, canister.func_77960_j());
		assertEquals(fuel.fuelTank.getCapacity() - 1, fuel.fuelTank.getFluidAmount());
	}

	@Test
	public void fuelGeneratorAlsoBurnsTheBioFuelCanister() throws Throwable
	{
		CoreTestSetup.registries();
		World world = new World(null);
		TileEntityFuelGenerator fuel = MachineTickTest.place(world, new TileEntityFuelGenerator());
		// At damage 801 the canister gives 200 and ends at 1001; one tick burns 1 of it, leaving
		// 199, and stores one tick's GJ_PER_TICK.
		ItemStack canister = new ItemStack(GSItems.BioFuelCanister, 1, 801);
		fuel.func_70299_a(0, canister);
		MachineTickTest.tick(world, 1);
		assertEquals(1001, canister.func_77960_j());
		assertEquals(199, fuel.fuelTank.getFluidAmount());
		assertEquals(TileEntityFuelGenerator.GJ_PER_TICK, fuel.getEnergyStoredGC(), 0);
	}

	@Test
	public void surfaceConverterTakesOnlyItsSurfaceBlocks()
	{
		World world = new World(null);
		TileEntityConverterSurface converter = MachineTickTest.place(world, new TileEntityConverterSurface());
		converter.waterTank.fill(new FluidStack(FluidRegistry.WATER, 1000), true);
		// Supplies water, meta-15 dye and seeds but stone in slot 4, so only the block input is
		// wrong; no output must appear and the 10000 energy must stay untouched.
		converter.func_70299_a(2, new ItemStack(Items.field_151100_aR, 1, 15));
		converter.func_70299_a(3, new ItemStack(Items.field_151014_N));
		converter.func_70299_a(4, new ItemStack(Blocks.field_150348_b));
		converter.storage.setEnergyStored(10000);

		MachineTickTest.tick(world, converter.processTimeRequired + 1);
		assertNull(converter.func_70301_a(5));
		assertEquals(10000, converter.getEnergyStoredGC(), 0);
	}

	@Test
	public void generatorsFillStorageModulesButStorageModulesDoNotFeedEachOther()
	{
		World world = new World(null);
		TileEntityFuelGenerator generator = MachineTickTest.place(world, new TileEntityFuelGenerator());
		generator.func_70299_a(0, new ItemStack(GCItems.bucketFuel));
		// Lines up generator, wire and two storage modules along x at y 64, each touching the
		// next.
		world.func_147455_a(1, 64, 0, new TileEntityDuraluminumWire());
		TileEntityStorageModule first = new TileEntityStorageModule();
		world.func_147455_a(2, 64, 0, first);
		TileEntityStorageModule second = new TileEntityStorageModule();
		world.func_147455_a(3, 64, 0, second);

		MachineTickTest.tick(world, 10);
		// After 10 ticks the first module holds exactly what the generator made, and the second,
		// fed only by the first, holds nothing.
		assertEquals(10 * TileEntityFuelGenerator.GJ_PER_TICK, first.getEnergyStoredGC(), 0.01);
		assertEquals(0, second.getEnergyStoredGC(), 0);
	}
}
