// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

public class DamageSource {
    /** generic */
    public static DamageSource field_76377_j = new DamageSource("generic");
    /** magic */
    public static DamageSource field_76376_m = new DamageSource("magic");

    /** damageType */
    public String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(net.minecraft.entity.EntityLivingBase mob) {
        // Drops the entity; vanilla's source keeps it.
        return new DamageSource("mob");
    }

    /** causeThrownDamage */
    public static DamageSource func_76356_a(net.minecraft.entity.Entity projectile, net.minecraft.entity.Entity thrower) {
        return new DamageSource("thrown");
    }

    /** getDamageType */
    public String func_76355_l() {
        return this.field_76373_n;
    }
}
