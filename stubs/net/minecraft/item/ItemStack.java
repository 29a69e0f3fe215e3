// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/** A stack: an item, a count, a damage (metadata) and an optional NBT tag. */
public final class ItemStack {
    /** stackSize */
    public int field_77994_a;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    private Item item;
    private int itemDamage;

    private ItemStack() {
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    /** getItem */
    public Item func_77973_b() {
        return this.item;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return this.itemDamage;
    }

    /** setItemDamage */
    public void func_77964_b(int damage) {
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    /** getMaxDamage */
    public int func_77958_k() {
        // A stack with no item gives 0 here, where the host calls the item anyway and throws.
        return this.item == null ? 0 : this.item.func_77612_l();
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        // A stack with no item gives 64 here, where the host throws.
        return this.item == null ? 64 : this.item.func_77639_j();
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return this.field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return this.field_77990_d != null;
    }

    /** splitStack: takes n off this stack into a new one */
    public ItemStack func_77979_a(int n) {
        ItemStack s = new ItemStack(this.item, n, this.itemDamage);
        if (this.field_77990_d != null) s.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        this.field_77994_a -= n;
        return s;
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack s = new ItemStack(this.item, this.field_77994_a, this.itemDamage);
        if (this.field_77990_d != null) s.field_77990_d = (NBTTagCompound) this.field_77990_d.func_74737_b();
        return s;
    }

    /** isItemEqual: same item and damage */
    public boolean func_77969_a(ItemStack other) {
        return other != null && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    /** writeToNBT: id (by Item's id registry), Count, Damage, tag */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74777_a("id", (short) Item.func_150891_b(this.item));
        nbt.func_74774_a("Count", (byte) this.field_77994_a);
        nbt.func_74777_a("Damage", (short) this.itemDamage);
        if (this.field_77990_d != null) nbt.func_74782_a("tag", this.field_77990_d);
        return nbt;
    }

    /** readFromNBT */
    public void func_77963_c(NBTTagCompound nbt) {
        this.item = Item.func_150899_d(nbt.func_74765_d("id"));
        this.field_77994_a = nbt.func_74771_c("Count");
        this.itemDamage = Math.max(0, (int) nbt.func_74765_d("Damage"));
        // Without a "tag" compound the tag is cleared here, while the host keeps the tag the stack
        // already had.
        this.field_77990_d = nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag") : null;
    }

    /** loadItemStackFromNBT: null when the id names no item */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        ItemStack s = new ItemStack();
        s.func_77963_c(nbt);
        return s.item != null ? s : null;
    }

    @Override
    public String toString() {
        return this.field_77994_a + "x" + (this.item == null ? "null" : this.item.func_77658_a()) + "@" + this.itemDamage;
    }
}
