// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A living entity with AI task lists (kept, not run), equipment and an experience value. */
public abstract class EntityLiving extends EntityLivingBase {
    /** tasks */
    public EntityAITasks field_70714_bg = new EntityAITasks();
    /** targetTasks */
    public EntityAITasks field_70715_bh = new EntityAITasks();
    /** experienceValue */
    public int field_70728_aV;
    /** equipment: 0 held item, 1-4 armor */
    private final ItemStack[] equipment = new ItemStack[5];

    public EntityLiving(World world) {
        super(world);
    }

    /** applyEntityAttributes: also registers the follow range */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        // Bad slots give null here; the host's array lookup throws.
        return slot >= 0 && slot < this.equipment.length ? this.equipment[slot] : null;
    }

    /** onSpawnWithEgg: returns the group data it was given */
    public IEntityLivingData func_110161_a(IEntityLivingData data) {
        return data;
    }
}
