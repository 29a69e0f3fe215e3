package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.Test;

/** Each machine keeps its state (energy, slots, tanks, progress) through NBT. */
public class MachineNbtTest
{
	@SuppressWarnings("unchecked")
	static <T extends TileEntity> T reload(T tile) throws Exception
	{
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_145841_b(nbt);
		T loaded = (T) tile.getClass().newInstance();
		loaded.func_145839_a(nbt);
		return loaded;
	}

	@Test
	public void assemblyMachineKeepsProgressOutputAndGrid() throws Exception
	{
		TileEntityAssemblyMachine machine = new TileEntityAssemblyMachine();
		machine.storage.setEnergyStored(1234);
		machine.processTicks = 42;
		machine.func_70299_a(1, new ItemStack(Items.field_151045_i, 3));
		machine.testCraftMatrix.func_70299_a(4, new ItemStack(Items.field_151014_N, 5));

		TileEntityAssemblyMachine loaded = reload(machine);
		assertEquals(1234, loaded.getEnergyStoredGC(), 0.01);
		assertEquals(42, loaded.processTicks);
		assertEquals(3, loaded.func_70301_a(1).field_77994_a);
		assertEquals(5, loaded.testCraftMatrix.func_70301_a(4).field_77994_a);
	}

	@Test
	public void generatorsKeepTheirTanksHeatAndEnergy() throws Exception
	{
		TileEntityGeothermalGenerator geothermal = new TileEntityGeothermalGenerator();
		World world = new World(null);
		MachineTickTest.place(world, geothermal);
		geothermal.func_70299_a(0, new ItemStack(Items.field_151129_at));
		MachineTickTest.tick(world, 70);
		TileEntityGeothermalGenerator geothermalLoaded = reload(geothermal);
		assertEquals(930, geothermalLoaded.lavaTank.getFluidAmount());
		assertEquals(70, geothermalLoaded.heatGJperTick, 0);
		assertEquals(geothermal.getEnergyStoredGC(), geothermalLoaded.getEnergyStoredGC(), 0.01);
		assertEquals(Items.field_151133_ar, geothermalLoaded.func_70301_a(0).func_77973_b());

		TileEntityFuelGenerator fuel = new TileEntityFuelGenerator();
		MachineTickTest.place(world, fuel);
		fuel.func_70299_a(0, new ItemStack(GCItems.fuelCanister, 1, 1));
		MachineTickTest.tick(world, 1);
		assertEquals(999, reload(fuel).fuelTank.getFluidAmount());

		TileEntitySolarPanel panel = new TileEntitySolarPanel();
		panel.storage.setEnergyStored(77);
		assertEquals(77, reload(panel).getEnergyStoredGC(), 0.01);

		TileEntitySolarWind wind = new TileEntitySolarWind();
		wind.storage.setEnergyStored(88);
		assertEquals(88, reload(wind).getEnergyStoredGC(), 0.01);
	}

	@Test
	public void modulesKeepTheirEnergyOxygenAndSlots() throws Exception
	{
		TileEntityStorageModule storage = new TileEntityStorageModule();
		storage.storage.setEnergyStored(250000);
		storage.func_70299_a(1, new ItemStack(Items.field_151045_i));
		TileEntityStorageModule storageLoaded = reload(storage);
		assertEquals(250000, storageLoaded.getEnergyStoredGC(), 0.01);
		assertEquals(Items.field_151045_i, storageLoaded.func_70301_a(1).func_77973_b());

		TileEntityOxStorageModule oxygen = new TileEntityOxStorageModule();
		oxygen.receiveOxygen(ForgeDirection.DOWN, 4321, true);
		assertEquals(4321, reload(oxygen).storedOxygen, 0);

		TileEntityGravitationModule gravitation = new TileEntityGravitationModule();
		gravitation.storage.setEnergyStored(500);
		assertEquals(500, reload(gravitation).getEnergyStoredGC(), 0.01);

		TileEntityConverterSurface converter = new TileEntityConverterSurface();
		converter.processTicks = 12;
		converter.waterTank.fill(new FluidStack(FluidRegistry.WATER, 600), true);
		converter.func_70299_a(2, new ItemStack(Items.field_151100_aR, 7, 15));
		TileEntityConverterSurface converterLoaded = reload(converter);
		assertEquals(12, converterLoaded.processTicks);
		assertEquals(600, converterLoaded.waterTank.getFluidAmount());
		assertEquals(15, converterLoaded.func_70301_a(2).func_77960_j());
	}
}
