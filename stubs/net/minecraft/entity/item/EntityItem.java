// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An item lying in the world: keeps its ItemStack. */
public class EntityItem extends Entity {
    private ItemStack entityItem;
    /** delayBeforeCanPickup */
    public int field_145804_b;

    public EntityItem(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.entityItem = stack;
    }

    /** getEntityItem */
    public ItemStack func_92059_d() {
        return this.entityItem;
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74777_a("PickupDelay", (short) this.field_145804_b);
        if (this.entityItem != null) {
            nbt.func_74782_a("Item", this.entityItem.func_77955_b(new NBTTagCompound()));
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        this.field_145804_b = nbt.func_74765_d("PickupDelay");
        this.entityItem = nbt.func_74764_b("Item") ? ItemStack.func_77949_a(nbt.func_74775_l("Item")) : null;
        if (this.entityItem == null) {
            this.func_70106_y();
        }
    }
}
