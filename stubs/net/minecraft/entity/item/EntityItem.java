// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** An item lying in the world: keeps its ItemStack. */
public class EntityItem extends Entity {
    private ItemStack entityItem;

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
        // Null when unset here; the host returns a stone stack.
        return this.entityItem;
    }
}
