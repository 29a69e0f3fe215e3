// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

/** A skeleton: has a skeleton type (0 normal, 1 wither) and shoots arrows at its target. */
public class EntitySkeleton extends EntityMob implements IRangedAttackMob {
    private int skeletonType;

    public EntitySkeleton(World world) {
        super(world);
    }

    /** getSkeletonType */
    public int func_82202_m() {
        return this.skeletonType;
    }

    /** attackEntityWithRangedAttack: spawns an arrow flying at the target */
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
        // Inaccuracy fixed at 12; the host uses 14 minus 4 per difficulty.
        EntityArrow arrow = new EntityArrow(this.field_70170_p, this, target, 1.6F, 12.0F);
        arrow.func_70239_b(distanceFactor * 2.0F);
        if (this.field_70170_p != null) {
            this.field_70170_p.func_72838_d(arrow);
        }
    }
}
