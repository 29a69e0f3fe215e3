/*
 * Creates and registers one fluid with density 400 and viscosity 3000. It then builds a block that
 * places the fluid and a bucket item that carries it. Last, it ties that bucket to 1000 units of
 * the fluid, with Items.field_151133_ar as its empty form. The steps must run in this order,
 * because each one takes the object built before it.
 */
package zaldarex.BarnardsSystem.core.registers.fluids;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.BarnardsSystem.core.registers.items.BRItems;
import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockUnknowWater;
import zaldarex.BarnardsSystem.planets.barnardaC.items.ItemUnknowWaterBucket;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidContainerRegistry.FluidContainerData;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BRFluids {

	public static Fluid UnknowWater;
	public static Block BlockUnknowWater;
	
	public static void initialize() {
		
		UnknowWater = new Fluid(BRFluidsDecoder3.decode("")).setDensity(400).setViscosity(3000);

		FluidRegistry.registerFluid(UnknowWater);
		// Later steps use whatever instance the registry holds for that name, which is the earlier
		// one if another fluid registered the name first.
		UnknowWater = FluidRegistry.getFluid(BRFluidsDecoder3.decode(""));
	
		BlockUnknowWater = new BarnardaCBlockUnknowWater(UnknowWater, Material.field_151586_h).func_149663_c(BRFluidsDecoder3.decode(""));
		GameRegistry.registerBlock(BlockUnknowWater, BRFluidsDecoder3.decode(""));
	
		BRItems.UnknowWaterBucket = new ItemUnknowWaterBucket(BlockUnknowWater);
		BRItems.registerItem(BRItems.UnknowWaterBucket);
	
        // The filled bucket stands for 1000 units; emptying it gives back the second stack.
        FluidContainerRegistry.registerFluidContainer(new FluidContainerData(new FluidStack(UnknowWater, 1000), new ItemStack(BRItems.UnknowWaterBucket), new ItemStack(Items.field_151133_ar)));
    
	}
	
	
}
