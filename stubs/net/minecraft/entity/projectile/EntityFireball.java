// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A fireball-like projectile: starts at its shooter and speeds up along its acceleration (no gravity). Each
 * tick it moves; the first living entity (not the shooter) whose box its path crosses, or the first non-air block it enters,
 * is handed to onImpact.
 */
public abstract class EntityFireball extends Entity {
    /** shootingEntity */
    public EntityLivingBase field_70235_a;
    /** accelerationX, accelerationY, accelerationZ */
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;

    public EntityFireball(World world) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
    }

    /** fired by shooter along (ax, ay, az): the acceleration is that direction at length 0.1 */
    public EntityFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        this(world);
        this.field_70235_a = shooter;
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        double len = Math.sqrt(ax * ax + ay * ay + az * az);
        if (len > 0.0D) {
            // No random spread here; Minecraft adds a Gaussian jitter of 0.4 to each axis before
            // normalising.
            this.field_70232_b = ax / len * 0.1D;
            this.field_70233_c = ay / len * 0.1D;
            this.field_70230_d = az / len * 0.1D;
        }
    }

    /** onImpact */
    protected abstract void func_70227_a(MovingObjectPosition hit);

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70128_L) {
            return;
        }
        double fromX = this.field_70165_t, fromY = this.field_70163_u, fromZ = this.field_70161_v;
        this.func_70107_b(fromX + this.field_70159_w, fromY + this.field_70181_x, fromZ + this.field_70179_y);
        if (this.field_70170_p != null) {
            double r = this.field_70130_N / 2.0D;
            AxisAlignedBB path = AxisAlignedBB.func_72330_a(Math.min(fromX, this.field_70165_t) - r, Math.min(fromY, this.field_70163_u) - r,
                Math.min(fromZ, this.field_70161_v) - r, Math.max(fromX, this.field_70165_t) + r, Math.max(fromY, this.field_70163_u) + r,
                Math.max(fromZ, this.field_70161_v) + r);
            List<?> living = this.field_70170_p.func_72872_a(EntityLivingBase.class, null);
            for (Object o : living) {
                // The shooter is never hit in this stub; Minecraft lets a fireball hit its shooter
                // after 25 ticks.
                if (o != this.field_70235_a && !((Entity) o).field_70128_L && ((Entity) o).field_70121_D.func_72326_a(path)) {
                    this.func_70227_a(new MovingObjectPosition((Entity) o));
                    return;
                }
            }
            int bx = (int) Math.floor(this.field_70165_t), by = (int) Math.floor(this.field_70163_u), bz = (int) Math.floor(this.field_70161_v);
            Block block = this.field_70170_p.func_147439_a(bx, by, bz);
            if (block != null && block != Blocks.field_150350_a) {
                this.func_70227_a(new MovingObjectPosition(bx, by, bz, 1));
                return;
            }
        }
        this.field_70159_w = (this.field_70159_w + this.field_70232_b) * 0.95D;
        this.field_70181_x = (this.field_70181_x + this.field_70233_c) * 0.95D;
        this.field_70179_y = (this.field_70179_y + this.field_70230_d) * 0.95D;
    }
}
