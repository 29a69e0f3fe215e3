package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerConverterSurface;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGravitationModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarPanel;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.Test;

/** Each machine's GUI id opens, on the server side, the container over its own inventory. */
public class MachineGuiTest
{
	@Test
	public void eachMachineOpensItsContainerOnTheServerSide()
	{
		Object[][] machines = {
			{ new TileEntityAssemblyMachine(), ContainerAssemblyMachine.class },
			{ new TileEntityGeothermalGenerator(), ContainerGeothermalGenerator.class },
			{ new TileEntityFuelGenerator(), ContainerFuelGenerator.class },
			{ new TileEntityStorageModule(), ContainerStorageModule.class },
			{ new TileEntitySolarWind(), ContainerSolarWind.class },
			{ new TileEntityConverterSurface(), ContainerConverterSurface.class },
			{ new TileEntityOxStorageModule(), ContainerOxStorageModule.class },
			{ new TileEntitySolarPanel(), ContainerSolarPanel.class },
			{ new TileEntityGravitationModule(), ContainerGravitationModule.class } };

		for (Object[] machine : machines)
		{
			World world = new World(null);
			TileEntity tile = MachineTickTest.place(world, (TileEntity) machine[0]);
			Container container = MachineTickTest.open(world);
			assertEquals(machine[1], container.getClass());
			assertTrue(((Slot) container.field_75151_b.get(container.field_75151_b.size() - 37)).field_75224_c == tile);
		}
	}
}
