/*
 * Builds a container whose slot 0 is the machine's slot, slots 1–27 are the player's three main
 * rows and slots 28–36 are the hotbar. Use is allowed only while the machine's inventory accepts
 * the player. Shift-clicking moves a stack out of the machine slot into the player's slots. It
 * sends items of slotItem's class into the machine slot, and otherwise swaps stacks between the
 * main rows and the hotbar.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** A machine's one slot over the player's inventory; shift-click sends items of slotItem's kind into that slot. */
public abstract class ContainerOneSlotMachine extends Container
{
	private IInventory tileEntity;
	private final Class<?> slotItem;

	protected ContainerOneSlotMachine(InventoryPlayer inventoryPlayer, IInventory tileEntity, Slot machineSlot, Class<?> slotItem)
	{
		this.tileEntity = tileEntity;
		this.slotItem = slotItem;

		this.func_75146_a(machineSlot);

		for (int i = 0; i < 3; ++i)
			for (int j = 0; j < 9; ++j)
				this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

		for (int i = 0; i < 9; ++i)
			this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return this.tileEntity.func_70300_a(player);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		// Stays null when nothing moves; otherwise it becomes a copy of the stack as it was before
		// the move.
		ItemStack result = null;
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			result = stack.func_77946_l();

			if (index == 0)
			{
				// From the machine slot, merge into slots 1–36 (the end index is exclusive),
				// filling from the hotbar end first.
				if (!this.func_75135_a(stack, 1, 37, true))
					return null;
			}
			else if (this.slotItem.isInstance(stack.func_77973_b()))
			{
				// A matching item goes only to the machine slot; if it does not fit there, no
				// other slot is tried.
				if (!this.func_75135_a(stack, 0, 1, false))
					return null;
			}
			else if (index < 28)
			{
				// Other items in the main rows (1–27) go to the hotbar, and hotbar items go back
				// to the main rows.
				if (!this.func_75135_a(stack, 28, 37, false))
					return null;
			}
			else if (!this.func_75135_a(stack, 1, 28, false))
			{
				return null;
			}

			// A fully moved stack empties the slot; a partly moved one only marks the slot as
			// changed.
			if (stack.field_77994_a == 0)
				slot.func_75215_d((ItemStack) null);
			else
				slot.func_75218_e();

			// An unchanged size means nothing moved, so the transfer reports nothing.
			if (stack.field_77994_a == result.field_77994_a)
				return null;

			// Lets the slot react to the player taking the moved items.
			slot.func_82870_a(player, stack);
		}

		return result;
	}
}
