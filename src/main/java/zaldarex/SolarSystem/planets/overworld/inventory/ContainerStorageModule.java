/*
 * Builds the slot layout for a storage module screen and handles shift-click moves between its
 * slots. The tile's two slots, which accept only IItemElectric items, are registered first, then
 * 27 main-inventory slots and 9 hotbar slots, so the indices run 0–1, 2–28 and 29–37. The
 * constructor adds the player to the tile's playersUsing and func_75134_a removes them, so every
 * opened container must be closed to keep that collection accurate. func_82846_b picks a target
 * range from the clicked index and the item's charge.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.inventory.SlotSpecific;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerStorageModule extends Container 
{      
	private TileEntityStorageModule tileEntity;
	
    public ContainerStorageModule(InventoryPlayer par1InventoryPlayer, TileEntityStorageModule tileEntity) 
    {    	
    	this.tileEntity = tileEntity;
    	
        this.func_75146_a(new SlotSpecific(tileEntity, 0, 33, 24, new Class[] { IItemElectric.class }));
        this.func_75146_a(new SlotSpecific(tileEntity, 1, 33, 48, new Class[] { IItemElectric.class }));
                
                
        for (int row = 0; row < 3; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                // Player inventory indices 0–8 are the hotbar, so the grid starts at 9: row 1,
                // column 2 gives index 2 + 9 + 9 = 20, drawn at x = 8 + 36 = 44, y = 84 + 18 =
                // 102.
                this.func_75146_a(new Slot(par1InventoryPlayer, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));

            }
        }
        
        

        for (int column = 0; column < 9; ++column)
        {
            this.func_75146_a(new Slot(par1InventoryPlayer, column, 8 + column * 18, 142));

        }
        
        // Undone in func_75134_a; opening without closing leaves the player listed.
        tileEntity.playersUsing.add(par1InventoryPlayer.field_70458_d);
    }
    

    
    @Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		tileEntity.playersUsing.remove(player);
	}

	@Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.tileEntity.func_70300_a(player);
    }
	
    @Override
	public ItemStack func_82846_b(EntityPlayer par1EntityPlayer, int par1)
    {
        ItemStack original = null;
        Slot slot = (Slot)this.field_75151_b.get(par1);
        // The slot list is 38 long here, so windowSize - 9 is 29 (hotbar start) and windowSize -
        // 36 is 2 (main grid start).
        int windowSize = this.field_75151_b.size();

        if (slot != null && slot.func_75216_d())
        {
            ItemStack slotStack = slot.func_75211_c();
            original = slotStack.func_77946_l();
            

            if (par1 != 0 && par1 != 1) 
            {
                if (slotStack.func_77973_b() instanceof IItemElectric)
                {
                    if (((IItemElectric) slotStack.func_77973_b()).getElectricityStored(slotStack) > 0)
                    {
                        // A charged item tries slot 1 first; only if that fails and the item is
                        // not full does it try slot 0. A full item refused by slot 1 falls
                        // through, and the unchanged-count check below returns null.
                        if (!this.func_75135_a(slotStack, 1, 2, false))
                        {
                            if (((IItemElectric) slotStack.func_77973_b()).getElectricityStored(slotStack) < ((IItemElectric) slotStack.func_77973_b()).getMaxElectricityStored(slotStack))
                            {
                                if (!this.func_75135_a(slotStack, 0, 1, false))
                                {
                                    return null;
                                }
                            }
                        }
                    }
                    else if (!this.func_75135_a(slotStack, 0, 1, false))
                    {
                        return null;
                    }
                }
                
                else if (par1 < windowSize - 9)
                {
                    if (!this.func_75135_a(slotStack, windowSize - 9, windowSize, false))
                    {
                        return null;
                    }
                }
                
                else if (!this.func_75135_a(slotStack, windowSize - 36, windowSize - 9, false))
                {
                    return null;
                }
            }
            
            else if (!this.func_75135_a(slotStack, 2, 38, false))
            {
                return null;
            }
            

            // The merge calls shrink slotStack in place, so a count of 0 means the whole stack
            // moved.
            if (slotStack.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            
            else
            {
                slot.func_75218_e();
            }
            

            // Nothing moved, so returning null stops the caller from repeating the transfer.
            if (slotStack.field_77994_a == original.field_77994_a)
            {
                return null;
            }
            
            slot.func_82870_a(par1EntityPlayer, slotStack);
        }

        return original;
    }
    
}
