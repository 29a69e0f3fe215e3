/*
 * Turns lava into stored energy through a heat value that rises and falls gradually. An input of
 * Items.field_151129_at adds a full bucket of lava to an eight-bucket tank and is swapped for
 * Items.field_151133_ar. On each update where field_72995_K is false, one unit is drained from the
 * tank and heat climbs by one, up to 100; once the tank is dry, heat falls by one instead. Only
 * heat above 60 adds energy, so output ramps up and down. Heat and tank level are saved through
 * the base class hooks, and sendEnergy then pushes stored energy out.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public class TileEntityGeothermalGenerator extends TileEntityOverworldMachine
{
	public static final float MAX_HEAT = 100;
	/**
	 * Only the heat above this level becomes energy, so at full heat each update adds 100 - 60 =
	 * 40.
	 */
	public static final float HEAT_TO_GENERATE = 60;

	public FluidTank lavaTank = new FluidTank(8 * FluidContainerRegistry.BUCKET_VOLUME);
	public float heatGJperTick = 0;

	public TileEntityGeothermalGenerator()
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

		ItemStack input = this.containingItems[0];

		// The simulated fill has to accept a whole bucket. A tank with less than one bucket of
		// room leaves the item in the slot, so no part of a bucket is lost.
		if (input != null && input.func_77973_b() == Items.field_151129_at
				&& this.lavaTank.fill(new FluidStack(FluidRegistry.LAVA, FluidContainerRegistry.BUCKET_VOLUME), false) == FluidContainerRegistry.BUCKET_VOLUME)
		{
			this.lavaTank.fill(new FluidStack(FluidRegistry.LAVA, FluidContainerRegistry.BUCKET_VOLUME), true);
			this.containingItems[0] = new ItemStack(Items.field_151133_ar);
		}

		// drain returns null once the tank is empty. Starting from heat 0 with lava present, heat
		// reaches 61 after 61 updates, and that update is the first to produce energy (1 unit).
		if (this.lavaTank.drain(1, true) != null)
			this.heatGJperTick = Math.min(MAX_HEAT, this.heatGJperTick + 1);
		else
			this.heatGJperTick = Math.max(0, this.heatGJperTick - 1);

		if (this.heatGJperTick > HEAT_TO_GENERATE)
			this.storage.setEnergyStored(this.getEnergyStoredGC() + this.heatGJperTick - HEAT_TO_GENERATE);

		TileEntityDuraluminumWire.sendEnergy(this, true);
	}

	public int getScaledFuelLevel(int i)
	{
		// Multiplies before dividing so integer math keeps precision; a tank at half capacity with
		// i = 50 gives 25.
		return this.lavaTank.getFluidAmount() * i / this.lavaTank.getCapacity();
	}

	@Override
	protected void readMachineData(NBTTagCompound nbt)
	{
		this.heatGJperTick = nbt.func_74760_g("heat");
		int lava = nbt.func_74762_e("lava");
		// A stored amount of zero or less loads as an empty tank rather than a zero-sized stack.
		this.lavaTank.setFluid(lava > 0 ? new FluidStack(FluidRegistry.LAVA, lava) : null);
	}

	@Override
	protected void writeMachineData(NBTTagCompound nbt)
	{
		nbt.func_74776_a("heat", this.heatGJperTick);
		nbt.func_74768_a("lava", this.lavaTank.getFluidAmount());
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return stack != null && stack.func_77973_b() == Items.field_151129_at;
	}
}
