// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A hostile creature: has an attack damage attribute. */
public abstract class EntityMob extends EntityCreature {
    public EntityMob(World world) {
        super(world);
        this.field_70728_aV = 5;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    /** attackEntityAsMob: hurts the target by the attack damage attribute */
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // No enchantment, knockback or fire bonus here, unlike the host.
        return target.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(this), damage);
    }
}
