/*
 * Lays out the slots of a surface converter screen and routes shift-clicked stacks between them.
 * Slots are added in a fixed order. Container slots 0-4 are tile entity indices 1-5, slot 5 is the
 * electric item slot at tile index 0, 6-32 are the player's main inventory and 33-41 the hotbar.
 * Slots 1-4 accept only what is given to their SlotSpecific. The shift-click code uses container
 * indices, not tile indices.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerConverterSurface extends Container
{
    private TileEntityConverterSurface tileEntity;

	public ContainerConverterSurface(InventoryPlayer playerInventory, TileEntityConverterSurface tileEntity2)
    {
		this.tileEntity = tileEntity2;
		this.func_75146_a(new Slot(tileEntity2, 1, 7, 7));
		this.func_75146_a(new SlotSpecific(tileEntity2, 2, 41, 14, new ItemStack(Items.field_151100_aR, 1, 15)));
		this.func_75146_a(new SlotSpecific(tileEntity2, 3, 41, 41, new ItemStack(Items.field_151014_N, 1, 0)));
		this.func_75146_a(new SlotSpecific(tileEntity2, 4, 74, 27,TileEntityConverterSurface.blocks));
		this.func_75146_a(new SlotSpecific(tileEntity2, 5, 138, 27, new ItemStack(Blocks.field_150350_a)));
    	
        // Added after the five other machine slots, so tile index 0 becomes container slot 5.
        this.func_75146_a(new SlotSpecific(tileEntity2, 0, 77, 93, ItemElectricBase.class));

        int row;
        int column;

        // Player index is column + row * 9 + 9, so the first main-inventory slot is player index 9
        // and container slot 6.
        for (row = 0; row < 3; ++row)
            for (column = 0; column < 9; ++column)
                this.func_75146_a(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 118 + row * 18));

        for (row = 0; row < 9; ++row)
            this.func_75146_a(new Slot(playerInventory, row, 8 + row * 18, 176));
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
            result = stackInSlot.func_77946_l();

            // Stacks outside container slot 0 are routed by item. Fuel buckets, and fuel canisters
            // whose damage is not 1001, go to slot 0. Other player stacks (6-41) go to slots 0-3.
            // Machine slots 1-5 move to the player range 6-41, and slot 0 likewise empties there.
            if (slotIndex != 0)
            {
                // A fuel bucket that cannot join slot 0 ends the click with null.
                if (stackInSlot.func_77973_b() == GCItems.bucketFuel && !this.func_75135_a(stackInSlot, 0, 1, false))
                {
                    return null;
                }
                else if (stackInSlot.func_77973_b() == GCItems.fuelCanister && stackInSlot.func_77960_j() != 1001)
                {
                    if (!this.func_75135_a(stackInSlot, 0, 1, false))
                    {
                        return null;
                    }
                }
                else if (slotIndex >= 6)
                {
                    // Slots 4 and 5 are not part of this target range.
                    if (!this.func_75135_a(stackInSlot, 0, 4, false))
                    {
                        return null;
                    }
                }
                else if (!this.func_75135_a(stackInSlot, 6, 42, false))
                {
                    return null;
                }
            }
            else if (!this.func_75135_a(stackInSlot, 6, 42, false))
            {
                return null;
            }

            // An emptied stack clears its slot, while a partly moved one calls func_75218_e on the
            // slot.
            if (stackInSlot.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            else
            {
                slot.func_75218_e();
            }

            // No size change means nothing moved and null is returned. Otherwise func_82870_a runs
            // and the copy taken beforehand is returned.
            if (stackInSlot.field_77994_a == result.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(player, stackInSlot);
        }

        return result;
    }
}
