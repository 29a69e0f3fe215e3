// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A set of slots over one or more inventories (what a GUI shows). */
public abstract class Container {
    /** inventorySlots */
    public List field_75151_b = new ArrayList();
    /** inventoryItemStacks */
    public List field_75153_a = new ArrayList();

    /** addSlotToContainer: numbers the slot and adds it */
    public Slot func_75146_a(Slot slot) {
        // No slot number is set on the slot in this stub; Minecraft gives it its index in this
        // list.
        this.field_75151_b.add(slot);
        this.field_75153_a.add(null);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return (Slot) this.field_75151_b.get(index);
    }

    /** detectAndSendChanges: nothing to send here */
    public void func_75142_b() {
    }

    /** onCraftMatrixChanged */
    public void func_75130_a(IInventory inventory) {
        this.func_75142_b();
    }

    /** onContainerClosed */
    public void func_75134_a(EntityPlayer player) {
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot: by default moves nothing and returns the slot's stack */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // An index out of range gives null in this stub; Minecraft's list lookup throws instead.
        Slot slot = index >= 0 && index < this.field_75151_b.size() ? (Slot) this.field_75151_b.get(index) : null;
        return slot != null ? slot.func_75211_c() : null;
    }

    /**
     * mergeItemStack: moves as much of stack as fits into slots [start, end) (backwards if reverse), first
     * onto equal stacks, then into empty slots; shrinks stack by what moved, true if anything moved.
     */
    public boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77976_d() > 1) {
            int i = reverse ? end - 1 : start;
            while (stack.field_77994_a > 0 && (reverse ? i >= start : i < end)) {
                Slot slot = (Slot) this.field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                if (there != null && there.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77973_b().func_77614_k() || stack.func_77960_j() == there.func_77960_j())
                        && ItemStack.func_77970_a(stack, there)) {
                    int total = there.field_77994_a + stack.field_77994_a;
                    int max = stack.func_77976_d();
                    if (total <= max) {
                        stack.field_77994_a = 0;
                        there.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (there.field_77994_a < max) {
                        stack.field_77994_a -= max - there.field_77994_a;
                        there.field_77994_a = max;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            int i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = (Slot) this.field_75151_b.get(i);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
