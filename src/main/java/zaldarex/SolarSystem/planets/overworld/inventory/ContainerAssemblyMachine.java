/*
 * Builds the slot layout for an assembly machine screen and moves stacks between machine and
 * player slots on shift-click. Slots are added in a fixed order. That gives container indices 0-8
 * for the tile entity's test craft matrix, 9 for the electric item slot, 10 for the output, 11-37
 * for the player's main inventory and 38-46 for the hotbar, and the shift-click code depends on
 * these numbers. Each change passed to func_75130_a also calls the tile entity's updateInput.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;

public class ContainerAssemblyMachine extends Container
{
	private TileEntityAssemblyMachine tileEntity;

	public ContainerAssemblyMachine(InventoryPlayer playerInventory, TileEntityAssemblyMachine tileEntity2)
    {
		this.tileEntity = tileEntity2;
		// The matrix now points at this container, replacing any handler an earlier container left
		// there.
		tileEntity2.testCraftMatrix.eventHandler = this;

		int column, row;

		// Matrix index is column + row * 3 in 18-pixel steps: row 1, column 2 is index 5 at x 55,
		// y 36.
		for (row = 0; row < 3; ++row)
			for (column = 0; column < 3; ++column)
				this.func_75146_a(new Slot(tileEntity2.testCraftMatrix, column + row * 3, 19 + column * 18, 18 + row * 18));
    	
        this.func_75146_a(new SlotSpecific(tileEntity2, 0, 77, 93, ItemElectricBase.class));
        
        // Tile index 1 becomes container slot 10.
        this.func_75146_a(new SlotFurnace(playerInventory.field_70458_d, tileEntity2, 1, 138, 36));

       
        // Player indices start at 9, past the hotbar: row 0 column 0 is 9 and row 2 column 8 is
        // 35.
        for (row = 0; row < 3; ++row)
            for (column = 0; column < 9; ++column)
                this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 117 + row * 18));

        for (row = 0; row < 9; ++row)
            this.func_75146_a(new Slot(playerInventory, row, 8 + row * 18, 175));
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
    	super.func_75134_a(player);
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.tileEntity.func_70300_a(player);
    }
    
    @Override
    public void func_75130_a(IInventory inventory)
    {
        // The superclass runs first, then updateInput.
        super.func_75130_a(inventory);
        this.tileEntity.updateInput();
    }

    /**
     * Called when a player shift-clicks on a slot.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
    	ItemStack result = null;
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack stackInSlot = slot.func_75211_c();
            // This copy is compared after the move and is what the method returns.
            result = stackInSlot.func_77946_l();   

            // Slots 0-10 are the crafting grid, battery and output; 11-46 are the player's inventory
            if (slotIndex <= 10)
            {
                // Machine slots empty into the player slots, indices 11 through 46. If nothing
                // fits, null is returned.
                if (!this.func_75135_a(stackInSlot, 11, 47, true))
                    return null;
                
                if (slotIndex == 1)
                {
                    slot.func_75220_a(stackInSlot, result);
                }
                
            }
            else
            {

                // Electric items may only go to the battery slot, 9. They never fall back to the
                // grid.
                if(stackInSlot.func_77973_b() instanceof IItemElectric)
                {
                	if (!this.func_75135_a(stackInSlot, 9, 10, false))
                        return null;
                }
                else if (slotIndex < 38)
                {
                    // Main-inventory stacks (11-37) try the grid first, then the hotbar.
                    if (!this.func_75135_a(stackInSlot, 0, 9, false))
					{
						if(!this.func_75135_a(stackInSlot, 38, 47, false))
							return null;
					}

                }
                else if (!this.func_75135_a(stackInSlot, 0, 9, false))
                {
                    // Hotbar stacks try the grid first, then the main inventory 11-37.
                    if (!this.func_75135_a(stackInSlot, 11, 38, false))
                    return null;
                }
            }

            if (stackInSlot.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            else
            {
                slot.func_75218_e();
            }

            // An unchanged size, such as 16 still 16, means nothing moved, so func_82870_a is
            // skipped.
            if (stackInSlot.field_77994_a == result.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(player, stackInSlot);
        }

        return result;
    }
}
