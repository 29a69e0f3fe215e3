// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A chest's GUI container: the chest's rows of 9 slots, then the player's 27 + 9 slots. */
public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;
    private final int numRows;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory) {
        this.lowerChestInventory = chestInventory;
        this.numRows = chestInventory.func_70302_i_() / 9;
        // Opened here but never closed: onContainerClosed does not call closeInventory in this
        // stub, unlike Minecraft's chest container.
        chestInventory.func_70295_k_();
        int offset = (this.numRows - 4) * 18;
        for (int r = 0; r < this.numRows; r++)
            for (int c = 0; c < 9; c++)
                this.func_75146_a(new Slot(chestInventory, c + r * 9, 8 + c * 18, 18 + r * 18));
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
                this.func_75146_a(new Slot(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + offset));
        for (int c = 0; c < 9; c++)
            this.func_75146_a(new Slot(playerInventory, c, 8 + c * 18, 161 + offset));
    }

    /** getLowerChestInventory */
    public IInventory func_85151_d() {
        return this.lowerChestInventory;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return this.lowerChestInventory.func_70300_a(player);
    }

    /** transferStackInSlot: chest slots go to the player's, the player's to the chest */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        ItemStack result = null;
        Slot slot = (Slot) this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            result = stack.func_77946_l();
            int chestSlots = this.numRows * 9;
            if (index < chestSlots) {
                if (!this.func_75135_a(stack, chestSlots, this.field_75151_b.size(), true)) return null;
            } else if (!this.func_75135_a(stack, 0, chestSlots, false)) {
                return null;
            }
            if (stack.field_77994_a == 0) slot.func_75215_d(null);
            else slot.func_75218_e();
        }
        return result;
    }
}
