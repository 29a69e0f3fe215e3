/*
 * Burns fuel into energy on the server. Each tick it moves fuel from the item in slot 0 into a
 * four-bucket tank and drains 1 mB from the tank. When that drain succeeds it adds 40 to storage.
 * It then pushes energy through wires to neighbouring machines, storage modules included. takeFuel
 * empties each of the three accepted items by its own rule, and only the tank amount is saved,
 * restored as Galacticraft fuel.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import zaldarex.SolarSystem.planets.overworld.items.ItemCanisterGeneric;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public class TileEntityFuelGenerator extends TileEntityOverworldMachine
{
	/**
	 * Paid per 1 mB burned, so a full 4000 mB tank runs for 4000 ticks.
	 */
	public static final float GJ_PER_TICK = 40;

	public FluidTank fuelTank = new FluidTank(4 * FluidContainerRegistry.BUCKET_VOLUME);
	public float generatedGJperTick = 0;

	public TileEntityFuelGenerator()
	{
		super(1, 64);
		this.storage.setMaxExtract(100);
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		this.takeFuel();

		// drain gives null once the tank is empty, and generation stops for that tick.
		if (this.fuelTank.drain(1, true) != null)
		{
			this.generatedGJperTick = GJ_PER_TICK;
			this.storage.setEnergyStored(this.getEnergyStoredGC() + GJ_PER_TICK);
		}
		else
		{
			this.generatedGJperTick = 0;
		}

		TileEntityDuraluminumWire.sendEnergy(this, true);
	}

	private void takeFuel()
	{
		ItemStack input = this.containingItems[0];

		if (input == null)
			return;

		if (input.func_77973_b() == GCItems.bucketFuel)
		{
			// Takes only a whole bucket volume, so the bucket waits until 1000 mB of room is free.
			if (this.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, FluidContainerRegistry.BUCKET_VOLUME), false) == FluidContainerRegistry.BUCKET_VOLUME)
			{
				this.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, FluidContainerRegistry.BUCKET_VOLUME), true);
				this.containingItems[0] = new ItemStack(Items.field_151133_ar);
			}
		}
		else if (input.func_77973_b() == GCItems.fuelCanister && input.func_77960_j() < input.func_77958_k())
		{
			// Canister damage counts fuel already lost: max damage minus damage is offered, and
			// the damage rises by what the tank accepted; e.g. max 1001 and damage 501 offer 500.
			int filled = this.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, input.func_77958_k() - input.func_77960_j()), true);
			input.func_77964_b(input.func_77960_j() + filled);
		}
		else if (input.func_77973_b() instanceof ItemCanisterGeneric)
		{
			ItemCanisterGeneric canister = (ItemCanisterGeneric) input.func_77973_b();
			// Offers everything in the canister and drains it by only what fit.
			int filled = this.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, canister.getFluidAmount(input)), true);
			canister.drain(input, filled, true);
		}
	}

	public int getScaledFuelLevel(int i)
	{
		// Rounded down; e.g. 1000 of 4000 mB with i = 40 gives 10.
		return this.fuelTank.getFluidAmount() * i / this.fuelTank.getCapacity();
	}

	@Override
	protected void readMachineData(NBTTagCompound nbt)
	{
		int fuel = nbt.func_74762_e("fuel");
		// Zero saved fuel restores an empty tank.
		this.fuelTank.setFluid(fuel > 0 ? new FluidStack(GalacticraftCore.fluidFuel, fuel) : null);
	}

	@Override
	protected void writeMachineData(NBTTagCompound nbt)
	{
		nbt.func_74768_a("fuel", this.fuelTank.getFluidAmount());
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Ignores the slot index and accepts only the three items takeFuel knows how to empty.
		return stack != null && (stack.func_77973_b() == GCItems.bucketFuel || stack.func_77973_b() == GCItems.fuelCanister || stack.func_77973_b() instanceof ItemCanisterGeneric);
	}
}
