/*
 * Writes each machine tile to a fresh NBT compound and reads it back into a new instance, then
 * compares the fields it set by hand. Every tile type needs a public no-argument constructor for
 * reload to work.
 */
package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

/** Each machine keeps its own state (slots, grid, tanks, heat, oxygen, progress) through NBT. */
public class MachineNbtTest
{
	@SuppressWarnings("unchecked")
	private static <T extends TileEntity> T reload(T tile) throws Exception
	{
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_145841_b(nbt);
		// newInstance uses the tile's no-argument constructor and has the same runtime class as
		// the original, so the cast to T holds.
		T loaded = (T) tile.getClass().newInstance();
		loaded.func_145839_a(nbt);
		return loaded;
	}

	@Test
	public void eachMachineKeepsItsOwnStateThroughNbt() throws Exception
	{
		TileEntityAssemblyMachine machine = new TileEntityAssemblyMachine();
		machine.processTicks = 42;
		machine.func_70299_a(1, new ItemStack(Items.field_151045_i, 3));
		machine.testCraftMatrix.func_70299_a(4, new ItemStack(Items.field_151014_N, 5));
		// Covers three separate stores at once: the progress counter, machine slot 1 with 3 items
		// and craft-grid slot 4 with 5 items.
		TileEntityAssemblyMachine loaded = reload(machine);
		assertEquals(42, loaded.processTicks);
		assertEquals(3, loaded.func_70301_a(1).field_77994_a);
		assertEquals(5, loaded.testCraftMatrix.func_70301_a(4).field_77994_a);

		TileEntityGeothermalGenerator geothermal = new TileEntityGeothermalGenerator();
		geothermal.lavaTank.fill(new FluidStack(FluidRegistry.LAVA, 930), true);
		geothermal.heatGJperTick = 70;
		// Each reload call starts from the original tile, so the two assertions run on two
		// separate copies.
		assertEquals(930, reload(geothermal).lavaTank.getFluidAmount());
		assertEquals(70, reload(geothermal).heatGJperTick, 0);

		TileEntityFuelGenerator fuel = new TileEntityFuelGenerator();
		fuel.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 999), true);
		assertEquals(999, reload(fuel).fuelTank.getFluidAmount());

		TileEntityOxStorageModule oxygen = new TileEntityOxStorageModule();
		// Receives 4321 oxygen from below with doReceive true, so the amount is really stored
		// before saving.
		oxygen.receiveOxygen(ForgeDirection.DOWN, 4321, true);
		assertEquals(4321, reload(oxygen).storedOxygen, 0);

		TileEntityConverterSurface converter = new TileEntityConverterSurface();
		converter.processTicks = 12;
		converter.waterTank.fill(new FluidStack(FluidRegistry.WATER, 600), true);
		TileEntityConverterSurface converterLoaded = reload(converter);
		assertEquals(12, converterLoaded.processTicks);
		assertEquals(600, converterLoaded.waterTank.getFluidAmount());
	}
}
