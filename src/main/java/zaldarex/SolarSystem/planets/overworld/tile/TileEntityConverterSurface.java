/*
 * Once every 100 server ticks with energy, turns 250 mB of water plus one item from each of slots
 * 2, 3 and 4 into one Blocks.field_150349_c in slot 5. Slot 1 takes Items.field_151131_as, which
 * empties one bucket volume of water into a four-bucket tank when it all fits and is swapped for
 * Items.field_151133_ar. Slot 0 holds a battery. canConvert checks the inputs and output room, and
 * both shouldUseEnergy and the tick rely on it.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public class TileEntityConverterSurface extends TileEntityOverworldMachine
{
	/**
	 * Every entry is accepted in slot 4, compared by item and damage.
	 */
	public static ItemStack[] blocks = { new ItemStack(Blocks.field_150346_d, 1, 0) };
	public static final int WATER_PER_BLOCK = 250;

	public int processTimeRequired = 100;
	public int processTicks = 0;
	/**
	 * Four bucket volumes, 4000 mB.
	 */
	public FluidTank waterTank = new FluidTank(4 * FluidContainerRegistry.BUCKET_VOLUME);

	public TileEntityConverterSurface()
	{
		super(6, 64);
		this.storage.setMaxReceive(100);
		this.storage.setMaxExtract(25);
	}

	private static boolean matches(ItemStack stack, ItemStack... valid)
	{
		// A null stack matches nothing; otherwise item and damage are compared, not size or NBT.
		if (stack != null)
			for (ItemStack v : valid)
				if (stack.func_77969_a(v))
					return true;

		return false;
	}

	public boolean canConvert()
	{
		ItemStack output = this.containingItems[5];

		// All of water, inputs and output room must hold; e.g. 200 mB of water fails even with
		// every slot filled. The output must be empty or a stack of the product below its size
		// limit.
		return this.waterTank.getFluidAmount() >= WATER_PER_BLOCK
				&& matches(this.containingItems[2], new ItemStack(Items.field_151100_aR, 1, 15))
				&& matches(this.containingItems[3], new ItemStack(Items.field_151014_N))
				&& matches(this.containingItems[4], blocks)
				&& (output == null || output.func_77973_b() == Item.func_150898_a(Blocks.field_150349_c) && output.field_77994_a < output.func_77976_d());
	}

	@Override
	public boolean shouldUseEnergy()
	{
		return this.canConvert();
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		ItemStack input = this.containingItems[1];

		// The dry-run fill passes only when the whole 1000 mB fits, so above 3000 mB in the tank
		// the input item waits.
		if (input != null && input.func_77973_b() == Items.field_151131_as
				&& this.waterTank.fill(new FluidStack(FluidRegistry.WATER, FluidContainerRegistry.BUCKET_VOLUME), false) == FluidContainerRegistry.BUCKET_VOLUME)
		{
			this.waterTank.fill(new FluidStack(FluidRegistry.WATER, FluidContainerRegistry.BUCKET_VOLUME), true);
			this.containingItems[1] = new ItemStack(Items.field_151133_ar);
		}

		if (this.canConvert() && this.hasEnoughEnergyToRun)
		{
			if (++this.processTicks >= this.processTimeRequired)
			{
				this.processTicks = 0;
				// Water and one item from each of slots 2–4 are taken only when the timer
				// completes, not per tick.
				this.waterTank.drain(WATER_PER_BLOCK, true);

				for (int slot = 2; slot <= 4; ++slot)
					this.func_70298_a(slot, 1);

				// The product grows by one; canConvert has already checked for room.
				if (this.containingItems[5] == null)
					this.containingItems[5] = new ItemStack(Blocks.field_150349_c);
				else
					++this.containingItems[5].field_77994_a;
			}
		}
		else
		{
			this.processTicks = 0;
		}
	}

	public int getScaledWaterLevel(int i)
	{
		// Tank share scaled to i and rounded down; e.g. 2500 of 4000 mB with i = 50 gives 31.
		return this.waterTank.getFluidAmount() * i / this.waterTank.getCapacity();
	}

	@Override
	protected void readMachineData(NBTTagCompound nbt)
	{
		this.processTicks = nbt.func_74762_e("processTicks");
		int water = nbt.func_74762_e("water");
		// A saved amount of zero, or no entry, leaves the tank empty instead of holding a
		// zero-size stack.
		this.waterTank.setFluid(water > 0 ? new FluidStack(FluidRegistry.WATER, water) : null);
	}

	@Override
	protected void writeMachineData(NBTTagCompound nbt)
	{
		nbt.func_74768_a("processTicks", this.processTicks);
		nbt.func_74768_a("water", this.waterTank.getFluidAmount());
	}

	@Override
	public ItemStack getBatteryInSlot()
	{
		return this.containingItems[0];
	}

	@Override
	public ForgeDirection getElectricInputDirection()
	{
		return ForgeDirection.UNKNOWN;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Slot 5, the output, and any other index accept nothing.
		switch (slot)
		{
		case 0:
			return stack != null && stack.func_77973_b() instanceof IItemElectric;
		case 1:
			return stack != null && stack.func_77973_b() == Items.field_151131_as;
		case 2:
			return matches(stack, new ItemStack(Items.field_151100_aR, 1, 15));
		case 3:
			return matches(stack, new ItemStack(Items.field_151014_N));
		case 4:
			return matches(stack, blocks);
		default:
			return false;
		}
	}
}
