// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/** An arrow: keeps its damage; fired at a target it gets a motion towards it. */
public class EntityArrow extends Entity {
    private double damage = 2.0D;

    public EntityArrow(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    /** fired by shooter at target: starts at the shooter's eyes with speed towards the target (spread by inaccuracy) */
    public EntityArrow(World world, EntityLivingBase shooter, EntityLivingBase target, float speed, float inaccuracy) {
        this(world);
        double startY = shooter.field_70163_u + shooter.field_70131_O * 0.85D - 0.1D;
        this.func_70012_b(shooter.field_70165_t, startY, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        double dx = target.field_70165_t - shooter.field_70165_t;
        double dy = target.field_70163_u + target.field_70131_O / 3.0D - startY;
        double dz = target.field_70161_v - shooter.field_70161_v;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len < 1.0E-7D) {
            return;
        }
        double spread = 0.0075D * inaccuracy;
        // Aims straight at the target in this stub; Minecraft aims higher by 0.2 per block of
        // horizontal distance to allow for the arrow's fall.
        this.field_70159_w = (dx / len + this.field_70146_Z.nextGaussian() * spread) * speed;
        this.field_70181_x = (dy / len + this.field_70146_Z.nextGaussian() * spread) * speed;
        this.field_70179_y = (dz / len + this.field_70146_Z.nextGaussian() * spread) * speed;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        this.field_70126_B = this.field_70177_z = (float) Math.toDegrees(Math.atan2(dx, dz));
        this.field_70127_C = this.field_70125_A = (float) Math.toDegrees(Math.atan2(dy, horizontal));
    }

    /** setDamage */
    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    /** getDamage */
    public double func_70242_d() {
        return this.damage;
    }

    /** setKnockbackStrength */
    public void func_70240_a(int strength) {
    }
}
