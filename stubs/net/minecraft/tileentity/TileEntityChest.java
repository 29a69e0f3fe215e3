// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** The vanilla chest's tile entity: 27 stacks, saved under "Items" with a "Slot" byte each. */
public class TileEntityChest extends TileEntity implements IInventory {
    private ItemStack[] chestContents = new ItemStack[27];
    private String customName;

    @Override
    public int func_70302_i_() {
        return 27;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.chestContents[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack s = this.chestContents[slot];
        if (s == null) return null;
        if (s.field_77994_a <= count) {
            this.chestContents[slot] = null;
            this.func_70296_d();
            return s;
        }
        ItemStack part = s.func_77979_a(count);
        if (s.field_77994_a == 0) this.chestContents[slot] = null;
        this.func_70296_d();
        return part;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack s = this.chestContents[slot];
        this.chestContents[slot] = null;
        return s;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        this.chestContents[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
        this.func_70296_d();
    }

    /**
     * An empty custom name gives "" here, while Minecraft gives "container.chest" when the name is
     * null or empty.
     */
    @Override
    public String func_145825_b() {
        return this.customName != null ? this.customName : "container.chest";
    }

    @Override
    public boolean func_145818_k_() {
        return this.customName != null && !this.customName.isEmpty();
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Always true here; Minecraft's chest also needs its tile entity in place and the player
     * within 8 blocks.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    /**
     * Empty here; in Minecraft, opening and closing count the players using the chest and send the
     * lid event.
     */
    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.chestContents = new ItemStack[27];
        if (nbt.func_150297_b("CustomName", 8)) this.customName = nbt.func_74779_i("CustomName");
        NBTTagList list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound c = list.func_150305_b(i);
            int slot = c.func_74771_c("Slot") & 255;
            if (slot < this.chestContents.length) this.chestContents[slot] = ItemStack.func_77949_a(c);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.chestContents.length; i++) {
            if (this.chestContents[i] != null) {
                NBTTagCompound c = new NBTTagCompound();
                c.func_74774_a("Slot", (byte) i);
                this.chestContents[i].func_77955_b(c);
                list.func_74742_a(c);
            }
        }
        nbt.func_74782_a("Items", list);
        if (this.func_145818_k_()) nbt.func_74778_a("CustomName", this.customName);
    }
}
