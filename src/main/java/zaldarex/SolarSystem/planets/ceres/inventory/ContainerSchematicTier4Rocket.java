/*
 * Sets up a rocket-workbench container in which the first 27 slots map onto craftMatrix and a
 * result inventory, and the next 36 slots map onto the player's inventory. func_75130_a is the
 * change callback: it asks RecipeUtilGS for a matching recipe and stores the answer in the result
 * slot. func_82846_b moves shift-clicked stacks between player slots and selected craftMatrix
 * slots by container index, so its index ranges depend on the order in which the constructor adds
 * slots. When the GUI closes, only the non-remote side gives craftMatrix contents back to the
 * player.
 */
package zaldarex.SolarSystem.planets.ceres.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.SlotSchematicTier2Rocket;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import zaldarex.SolarSystem.core.coremod.inventory.GSSlotRocketBenchResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerSchematicTier4Rocket extends Container
{
	/**
	 * craftMatrix gets a reference back to this container; its indices are the second argument of
	 * each schematic slot below, and they differ from the container indices.
	 */
	public InventorySchematicTier4Rocket craftMatrix;
	public IInventory craftResult;
	/**
	 * Held so the close handler can check field_72995_K and act on one side only.
	 */
	private final World worldObj;

	/**
	 * size, frequency and table go unchanged to every schematic slot. Container indices follow the
	 * order of func_75146_a calls: 0 is the result; 1 to 18 are craftMatrix 1 to 18; 19 is
	 * craftMatrix 22; 20 to 23 are craftMatrix 23 to 26; 24 to 26 are craftMatrix 19 to 21; 27 to
	 * 53 are the main inventory; 54 to 62 are the hotbar.
	 */
	public ContainerSchematicTier4Rocket(InventoryPlayer playerInventory, int size, int frequency, int table)
	{
		int yOffset = 27;

		this.craftMatrix = new InventorySchematicTier4Rocket(this);
		this.craftResult = new InventoryCraftResult();

		this.worldObj = playerInventory.field_70458_d.field_70170_p;
		
		// Added first, so it takes container index 0. It receives craftMatrix as well as
		// craftResult, so it can reach the inputs.
		this.func_75146_a(new GSSlotRocketBenchResult(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 142, 114));
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 1, 48, 19, size, frequency, table, playerInventory.field_70458_d));

		int j;
		int i;

		for (i = 0; i < 5; ++i)
		{
			// The y expression reduces to 37 + i * 18, which gives a column at 37, 55, 73, 91 and
			// 109. The next loop builds a matching column at x 57.
			this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 2 + i, 39, -6 + i * 18 + 16 + 27, size, frequency, table, playerInventory.field_70458_d));
		}
		
		for (i = 0; i < 5; ++i)
		{
			this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 7 + i, 57, -6 + i * 18 + 16 + 27, size, frequency, table, playerInventory.field_70458_d));
		}

		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 12, 21, 91, size, frequency, table, playerInventory.field_70458_d));
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 13, 21, 109, size, frequency, table, playerInventory.field_70458_d));
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 14, 21, 127, size, frequency, table, playerInventory.field_70458_d));

		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 15, 48, 127, size, frequency, table, playerInventory.field_70458_d));
		
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 16, 75, 91, size, frequency, table, playerInventory.field_70458_d));
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 17, 75, 109, size, frequency, table, playerInventory.field_70458_d));
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 18, 75, 127, size, frequency, table, playerInventory.field_70458_d));

		// craftMatrix 22 to 26 are added before 19 to 21. That order places 19 to 21 at container
		// indices 24 to 26, which func_82846_b targets for Blocks.field_150486_ae items.
		this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 22, 142, 73, size, frequency, table, playerInventory.field_70458_d));
		for (i = 0; i < 4; ++i)
		{
			// These four use SlotSchematicTier2Rocket instead of the tier-4 slot class, with the
			// same arguments.
			this.func_75146_a(new SlotSchematicTier2Rocket(this.craftMatrix, 23 + i, 92 + i * 18, 39, size, frequency, table, playerInventory.field_70458_d));
		}
		
		for (i = 0; i < 3; ++i)
		{
			this.func_75146_a(new SlotSchematicTier4Rocket(this.craftMatrix, 19 + i, 93 + i * (26), 12, size, frequency, table, playerInventory.field_70458_d));
		}

		for (i = 0; i < 3; ++i)
		{
			for (j = 0; j < 9; ++j)
			{
				// Main rows use player indices 9 to 35. For i = 1 and j = 0, the index is 18 and y
				// is 129 + 18 + 27 = 174.
				this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 129 + i * 18 + 27));
			}
		}

		for (i = 0; i < 9; ++i)
		{
			// Hotbar indices 0 to 8 form one row at y 214, below the last main row at y 192.
			this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 214));
		}

		// Runs the change callback once, so the result slot matches whatever craftMatrix already
		// holds.
		this.func_75130_a(this.craftMatrix);
	}

	/**
	 * Callback for when the crafting matrix is changed.
	 */
	public void func_75130_a(IInventory inventory)
	{
		// Each call overwrites result slot 0 with whatever the lookup returns for the current
		// craftMatrix.
		this.craftResult.func_70299_a(0, RecipeUtilGS.findMatchingSpaceshipT4Recipe(this.craftMatrix));
	}

	/**
	 * Callback for when the crafting gui is closed.
	 */
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);

		if (!this.worldObj.field_72995_K)
		{
			// Starts at craftMatrix index 1, so index 0 is not handed back. Each slot's stack is
			// taken out with func_70304_b before it is given to the player.
			for (int slotIndex = 1; slotIndex < this.craftMatrix.func_70302_i_(); ++slotIndex)
			{
				ItemStack stack = this.craftMatrix.func_70304_b(slotIndex);

				if (stack != null)
				{
					player.func_70099_a(stack, 0.0F);
				}
			}
		}
	}

	/**
	 * No distance or state check is made; every player may keep the container open.
	 */
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}

	/**
	 * Called when a player shift-clicks on a slot.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		// Holds a copy of the stack as it was before the move. It is returned on success; null is
		// returned when nothing could move.
		ItemStack result = null;
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			result = stackInSlot.func_77946_l();
			boolean found = false;
			// Container indices above 26 are the main inventory and hotbar slots.
			if (index > 26)
			{
				// Put the item into the first empty schematic slot that accepts it
				for (int j = 1; j < 19; j++)
				{
					Slot sl2 = (Slot) this.field_75151_b.get(j);

					// Only container indices 1 to 18 are tried. The merge range is the single
					// index j, so one stack never spreads over several schematic slots.
					if (!sl2.func_75216_d() && sl2.func_75214_a(result))
					{
						if (!this.func_75135_a(stackInSlot, j, j + 1, false))
						{
							return null;
						}
						found = true;
						break;
					}
				}
				if (!found)
				{
					// Blocks.field_150486_ae items go to the first empty slot among container
					// indices 24, 25 and 26. When all three are full, or the item is different,
					// the stack falls through to the swap between main inventory and hotbar.
					if (result.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !((Slot) this.field_75151_b.get(24)).func_75216_d())
					{
						if (!this.func_75135_a(stackInSlot, 24, 25, false))
						{
							return null;
						}
					}
					else if (result.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !((Slot) this.field_75151_b.get(25)).func_75216_d())
					{
						if (!this.func_75135_a(stackInSlot, 25, 26, false))
						{
							return null;
						}
					}
					else if (result.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !((Slot) this.field_75151_b.get(26)).func_75216_d())
					{
						if (!this.func_75135_a(stackInSlot, 26, 27, false))
						{
							return null;
						}
					}
					else if (index >= 27 && index < 54)
					{
						if (!this.func_75135_a(stackInSlot, 54, 63, false))
						{
							return null;
						}
					}
					else if (index >= 54 && index < 63)
					{
						if (!this.func_75135_a(stackInSlot, 27, 54, false))
						{
							return null;
						}
					}
					else if (!this.func_75135_a(stackInSlot, 27, 63, false))
					{
						return null;
					}
				}
			}
			else
			{
				// Stacks from the result or any craftMatrix slot go into player range 27 to 62.
				// After that, func_75220_a gets the after and before stacks.
				if (!this.func_75135_a(stackInSlot, 27, 63, false))
				{
					return null;
				}

				slot.func_75220_a(stackInSlot, result);
			}

			// If the whole stack moved, the source slot is emptied; otherwise the slot is marked
			// as changed.
			if (stackInSlot.field_77994_a == 0)
			{
				slot.func_75215_d((ItemStack) null);
			}
			else
			{
				slot.func_75218_e();
			}

			// An unchanged count means the merge placed nothing, so null is returned.
			if (stackInSlot.field_77994_a == result.field_77994_a)
			{
				return null;
			}

			// Runs only after at least part of the stack moved, and receives the stack left in the
			// slot.
			slot.func_82870_a(player, stackInSlot);
		}

		return result;
	}
	
}
