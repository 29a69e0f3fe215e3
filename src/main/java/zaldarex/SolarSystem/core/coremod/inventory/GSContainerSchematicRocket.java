/*
 * Lays out the larger rocket benches as 63 container slots: slot 0 is the result, 1 to 26 are grid
 * slots made by the subclass's createSlot, 27 to 53 the player's inventory and 54 to 62 the
 * hotbar. Container order differs from grid index: container 19 is grid 22, 20 to 23 are grid 23
 * to 26, and 24 to 26 are grid 19 to 21. Shift-click relies on these numbers, sending items from
 * the player to the part slots, then to the last three grid slots, then between inventory and
 * hotbar.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** The rocket workbench of tiers 2 to 8: its slots, the player's inventory and shift-click; a tier adds its grid, slots and recipes. */
public abstract class GSContainerSchematicRocket<T extends IInventory> extends GSContainerRocketBench<T>
{
    /**
     * par2, par3 and par4 go unchanged to every createSlot as x, y and z; GSSlotSchematicRocket
     * uses them as the point sparks come from and distance is measured to.
     */
    public GSContainerSchematicRocket(InventoryPlayer par1InventoryPlayer, int par2, int par3, int par4)
    {
        super(par1InventoryPlayer);
    	int i = 27;
        // Container slot 0 shows slot 0 of craftResult; taking from it fires the crafting event
        // through GSSlotRocketBenchResult.
        this.func_75146_a(new GSSlotRocketBenchResult(par1InventoryPlayer.field_70458_d, this.craftMatrix, this.craftResult, 0, 142, 114));
        this.func_75146_a(this.createSlot(this.craftMatrix, 1, 48,  19, par2, par3, par4, par1InventoryPlayer.field_70458_d));

        for (i = 0; i < 5; ++i)
        {
            // y works out to 37 + i * 18, so this column of plates runs from 37 to 109; the second
            // column below matches it at x 57.
            this.func_75146_a(this.createSlot(this.craftMatrix, 2 + i, 39, -6 + i * 18 + 16 + 27, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        }
        
        for (i = 0; i < 5; ++i)
        {
            this.func_75146_a(this.createSlot(this.craftMatrix, 7 + i, 57, -6 + i * 18 + 16 + 27, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        }

        // Grid 12 to 18 form the lower part: by func_75214_a, 12 and 16 take boosters, 13, 14, 17
        // and 18 fins, and 15 the engine.
        this.func_75146_a(this.createSlot(this.craftMatrix, 12, 21, 91, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        this.func_75146_a(this.createSlot(this.craftMatrix, 13, 21, 109, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        this.func_75146_a(this.createSlot(this.craftMatrix, 14, 21, 127, par2, par3, par4, par1InventoryPlayer.field_70458_d));

        this.func_75146_a(this.createSlot(this.craftMatrix, 15, 48, 127, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        this.func_75146_a(this.createSlot(this.craftMatrix, 16, 75, 91, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        this.func_75146_a(this.createSlot(this.craftMatrix, 17, 75, 109, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        this.func_75146_a(this.createSlot(this.craftMatrix, 18, 75, 127, par2, par3, par4, par1InventoryPlayer.field_70458_d));

        // Grid index 22 is the slot for the previous tier's rocket; it becomes container slot 19.
        this.func_75146_a(this.createSlot(this.craftMatrix, 22, 142, 73, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        
        for (i = 0; i < 4; ++i)
        {
            this.func_75146_a(this.createSlot(this.craftMatrix, 23 + i, 92 + i * 18, 39, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        }
        
        for (i = 0; i < 3; ++i)
        {
            // Grid 19 to 21 are added last, as container slots 24 to 26, at x 93, 119 and 145.
            this.func_75146_a(this.createSlot(this.craftMatrix, 19 + i, 93 + i * 26, 12, par2, par3, par4, par1InventoryPlayer.field_70458_d));
        }

        for (i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Player slots 9 to 35 become container slots 27 to 53, in rows at y 156, 174 and
                // 192.
                this.func_75146_a(new Slot(par1InventoryPlayer, j + i * 9 + 9, 8 + j * 18, 129 + i * 18 + 27));
            }
        }

        for (i = 0; i < 9; ++i)
        {
            // Hotbar slots 0 to 8 become container slots 54 to 62.
            this.func_75146_a(new Slot(par1InventoryPlayer, i, 8 + i * 18, 214));
        }

        // Computes the result once from whatever the grid already holds.
        this.func_75130_a(this.craftMatrix);
    }

    /**
     * Called when a player shift-clicks on a slot.
     */
    public ItemStack func_82846_b(EntityPlayer par1EntityPlayer, int par2)
    {
        ItemStack itemstack = null;
        Slot slot = (Slot)this.field_75151_b.get(par2);

        // An empty or missing slot returns null, so nothing moves.
        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            // The copy keeps the size before the move; it is compared afterwards and returned on
            // success.
            itemstack = itemstack1.func_77946_l();
            boolean placed = false;

            // Container indices above 26 belong to the player, so this branch moves an item into
            // the bench.
            if (par2 > 26)
            {
                // Tries container slots 1 to 18, the nose cone, plate, booster, fin and engine
                // slots, and merges into the first empty one whose func_75214_a accepts the item.
                // The rocket slot and container slots 20 to 26 are not tried here.
                for (int x = 1; x < 19; ++x)
                {
                    Slot check = (Slot)this.field_75151_b.get(x);

                    if (!check.func_75216_d() && check.func_75214_a(itemstack))
                    {
                        if (!this.func_75135_a(itemstack1, x, x + 1, false))
                        {
                            return null;
                        }
                        placed = true;
                        break;
                    }
                }
                if (!placed)
                {
                // An item of Blocks.field_150486_ae that fits no part slot goes to the first empty
                // one of container slots 24, 25 and 26, which hold grid 19 to 21 and accept any
                // item.
                if (itemstack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !((Slot)this.field_75151_b.get(24)).func_75216_d())
                {
                	if (!this.func_75135_a(itemstack1, 24, 25, false))
                    {
                         return null;
                    }
                }
                else if (itemstack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !((Slot)this.field_75151_b.get(25)).func_75216_d())
                {
                	if (!this.func_75135_a(itemstack1, 25, 26, false))
                    {
                         return null;
                    }
                }
                else if (itemstack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !((Slot)this.field_75151_b.get(26)).func_75216_d())
                {
                	if (!this.func_75135_a(itemstack1, 26, 27, false))
                    {
                         return null;
                    }
                }
                else if (par2 >= 27 && par2 < 54)
                {
                    if (!this.func_75135_a(itemstack1, 54, 63, false))
                    {
                        return null;
                    }
                }
                else if (par2 >= 54 && par2 < 63)
                {
                    if (!this.func_75135_a(itemstack1, 27, 54, false))
                    {
                        return null;
                    }
                }
                else if (!this.func_75135_a(itemstack1, 27, 63, false))
                {
                    return null;
                }
               }
            }

            else
            {
                // From the bench, including the result slot, the stack goes anywhere in container
                // slots 27 to 62, filled from the start.
                if (!this.func_75135_a(itemstack1, 27, 63, false))
                {
                    return null;
                }

                // Tells the source slot how much moved, by giving it the stack after the move and
                // the copy from before.
                slot.func_75220_a(itemstack1, itemstack);
            }

            // An emptied source slot is cleared; otherwise func_75218_e runs, which in
            // GSSlotSchematicRocket sends sparks to nearby players.
            if (itemstack1.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            else
            {
                slot.func_75218_e();
            }

            // If the size did not change, nothing moved, and null tells the caller to stop.
            if (itemstack1.field_77994_a == itemstack.field_77994_a)
            {
                return null;
            }

            // For the result slot this fires the crafting event before Galacticraft's own
            // handling.
            slot.func_82870_a(par1EntityPlayer, itemstack1);
        }

        return itemstack;
    }

    /**
     * Must return the slot for grid index index at the given screen position; x, y and z are the
     * coordinates passed to the constructor.
     */
    protected abstract Slot createSlot(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player);
}
