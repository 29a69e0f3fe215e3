/*
 * Crafts shaped recipes from a persistent 3 by 3 grid kept apart from the two machine slots: slot
 * 0 holds a battery and slot 1 holds the output. updateInput caches in producingStack the result
 * of the first recipe in the shared static list that matches the grid. Each server tick with
 * output room and enough energy advances processTicks. At processTimeRequired, produce adds the
 * result to slot 1, takes one item from every filled cell and rescans. The grid is saved under
 * "CraftMatrix", and loading rescans it.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.PersistantInventoryCrafting;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class TileEntityAssemblyMachine extends TileEntityOverworldMachine
{
	/**
	 * Shared by every machine and filled through addRecipe; list order decides which recipe wins
	 * when several match.
	 */
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public int processTimeRequired = 200;
	public int processTicks = 0;
	public PersistantInventoryCrafting testCraftMatrix = new PersistantInventoryCrafting();
	/**
	 * Result of the matching recipe, or null; refreshed only by updateInput, so any change to the
	 * grid needs that call.
	 */
	public ItemStack producingStack = null;

	public TileEntityAssemblyMachine()
	{
		super(2, 64);
		this.storage.setMaxReceive(100);
		this.storage.setMaxExtract(30);
	}

	public static void addRecipe(ItemStack output, Object... inputs)
	{
		// Inputs follow ShapedOreRecipe's format: pattern rows, then character and ingredient
		// pairs, where ore dictionary names may stand as ingredients.
		recipes.add(new ShapedOreRecipe(output, inputs));
	}

	public void updateInput()
	{
		this.producingStack = null;

		for (IRecipe recipe : recipes)
		{
			// First match wins, and later recipes are not checked.
			if (recipe.func_77569_a(this.testCraftMatrix, this.field_145850_b))
			{
				this.producingStack = recipe.func_77572_b(this.testCraftMatrix);
				return;
			}
		}
	}

	private boolean canProduce()
	{
		if (this.producingStack == null)
			return false;

		ItemStack output = this.containingItems[1];

		if (output == null)
			return true;

		// The output must be the same item and damage with equal NBT, and the sum must fit the
		// stack limit; e.g. 60 held plus 8 produced is refused at a limit of 64.
		return output.func_77969_a(this.producingStack) && ItemStack.func_77970_a(output, this.producingStack)
				&& output.field_77994_a + this.producingStack.field_77994_a <= output.func_77976_d();
	}

	@Override
	public boolean shouldUseEnergy()
	{
		// Asks for energy only while a result could be stored.
		return this.canProduce();
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		if (this.canProduce() && this.hasEnoughEnergyToRun)
		{
			// With processTimeRequired at 200, one result arrives after 200 qualifying ticks in a
			// row.
			if (++this.processTicks >= this.processTimeRequired)
			{
				this.processTicks = 0;
				this.produce();
			}
		}
		else
		{
			// Any tick that cannot produce or lacks energy drops all progress.
			this.processTicks = 0;
		}
	}

	private void produce()
	{
		if (this.containingItems[1] == null)
			this.containingItems[1] = this.producingStack.func_77946_l();
		else
			this.containingItems[1].field_77994_a += this.producingStack.field_77994_a;

		for (int i = 0; i < this.testCraftMatrix.stackList.length; ++i)
		{
			ItemStack stack = this.testCraftMatrix.stackList[i];

			// Every filled cell loses one item, and a cell that reaches zero becomes null.
			if (stack != null && --stack.field_77994_a <= 0)
				this.testCraftMatrix.stackList[i] = null;
		}

		// The grid has changed, so the recipe is found again and may now be none.
		this.updateInput();
	}

	@Override
	protected void readMachineData(NBTTagCompound nbt)
	{
		this.processTicks = nbt.func_74762_e("processTicks");
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		// Tag type 10 is compound, one per stored stack.
		readStacks(nbt.func_150295_c("CraftMatrix", 10), this.testCraftMatrix.stackList);
		// producingStack is not saved, so it is rebuilt from the loaded grid.
		this.updateInput();
	}

	@Override
	protected void writeMachineData(NBTTagCompound nbt)
	{
		nbt.func_74768_a("processTicks", this.processTicks);
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74782_a("CraftMatrix", writeStacks(this.testCraftMatrix.stackList));
	}

	@Override
	public ItemStack getBatteryInSlot()
	{
		return this.containingItems[0];
	}

	@Override
	public ForgeDirection getElectricInputDirection()
	{
		// Non-null, so sendEnergy counts this machine as a receiver.
		return ForgeDirection.UNKNOWN;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		// Only slot 0 accepts, and only electric items; the output slot accepts nothing.
		return slot == 0 && stack != null && stack.func_77973_b() instanceof IItemElectric;
	}
}
