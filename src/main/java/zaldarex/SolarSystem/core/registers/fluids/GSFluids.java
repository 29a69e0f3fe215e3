/*
 * Creates and registers the mod's two fluids, the block that puts liquid methane into the world,
 * and a bucket that Forge knows holds 1000 units of it. initialize is meant to run once. The block
 * and the container entry both use LiquidMethane, so the fluid is created and registered before
 * them. The bucket is stored in GSItems.MethaneBucket, which GSItems.initialize does not set.
 */
package zaldarex.SolarSystem.core.registers.fluids;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.titan.blocks.TitanBlockMethane;
import zaldarex.SolarSystem.moons.titan.items.ItemMethaneBucket;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidContainerRegistry.FluidContainerData;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class GSFluids {

	public static Fluid BioFuel;
	public static Fluid LiquidMethane;
	public static Block BlockLiquidMethane;

	public static void initialize() {

		BioFuel = new Fluid(EncodedStringsA.decode("")).setDensity(800).setViscosity(1500);
		FluidRegistry.registerFluid(BioFuel);

		// Lighter and thinner than BioFuel: density 450 against 800, and viscosity 600 against
		// 1500. Forge fluid temperatures are in kelvin, so 111 makes this a very cold liquid.
		LiquidMethane = new Fluid(EncodedStringsA.decode("")).setDensity(450).setViscosity(600).setTemperature(111);
		FluidRegistry.registerFluid(LiquidMethane);

		BlockLiquidMethane = new TitanBlockMethane(LiquidMethane, Material.field_151586_h).func_149663_c(EncodedStringsA.decode(""));
		GameRegistry.registerBlock(BlockLiquidMethane, EncodedStringsA.decode(""));

		GSItems.MethaneBucket = new ItemMethaneBucket();
		GSItems.registerItem(GSItems.MethaneBucket);

		// Links a filled MethaneBucket to 1000 units of liquid methane, with Items.field_151133_ar
		// as its empty container, so Forge's container helpers can fill and drain it.
		FluidContainerRegistry.registerFluidContainer(new FluidContainerData(new FluidStack(LiquidMethane, 1000), new ItemStack(GSItems.MethaneBucket), new ItemStack(Items.field_151133_ar)));
	}

}
