/*
 * Keeps a bench grid in a fixed-size array and calls the owning container's func_75130_a after
 * each take and each put, so the result slot is recomputed from the new grid.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** The crafting grid of a rocket workbench: its slots, taken from and put into, telling the bench of each change. */
public abstract class GSInventorySchematicRocket implements IInventory
{
	private final ItemStack[] stackList;
	private final Container eventHandler;

	public GSInventorySchematicRocket(Container container, int size)
	{
		this.stackList = new ItemStack[size];
		this.eventHandler = container;
	}

	@Override
	public int func_70302_i_()
	{
		return this.stackList.length;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		// An index at or past the size reads as empty instead of throwing.
		return index >= this.func_70302_i_() ? null : this.stackList[index];
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		// Empties the slot without notifying the container, so the result is not recomputed here.
		ItemStack stack = this.stackList[index];
		this.stackList[index] = null;
		return stack;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = this.stackList[index];

		if (stack == null)
		{
			return null;
		}

		ItemStack taken;

		// With 3 in the slot, asking for 5 returns all 3 and clears it; asking for 2 splits 2 off
		// and leaves 1.
		if (stack.field_77994_a <= count)
		{
			taken = stack;
			this.stackList[index] = null;
		}
		else
		{
			taken = stack.func_77979_a(count);

			if (stack.field_77994_a == 0)
			{
				this.stackList[index] = null;
			}
		}

		// Every take, whole or partial, reaches the container so the recipe is checked again.
		this.eventHandler.func_75130_a(this);
		return taken;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.stackList[index] = stack;
		this.eventHandler.func_75130_a(this);
	}

	@Override
	public String func_145825_b()
	{
		return this.decode("");
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		// Limit of the grid itself; GSSlotSchematicRocket slots cap their own contents at one.
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Always false; the bench slots check items in their own func_75214_a instead.
		return false;
	}

	protected abstract String decode(String encoded);
}
