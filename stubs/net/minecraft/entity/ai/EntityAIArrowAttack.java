// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.IRangedAttackMob;

public class EntityAIArrowAttack extends EntityAIBase {
    public final IRangedAttackMob rangedAttackEntityHost;
    public final double entityMoveSpeed;
    public final int maxRangedAttackTime;
    public final float attackRange;

    public EntityAIArrowAttack(IRangedAttackMob attacker, double moveSpeed, int maxAttackTime, float attackRange) {
        this.rangedAttackEntityHost = attacker;
        this.entityMoveSpeed = moveSpeed;
        this.maxRangedAttackTime = maxAttackTime;
        this.attackRange = attackRange;
    }
}
