/*
 * A projectile built on EntityFireball, sized 0.5 with field_70178_ae set true in both
 * constructors. Each impact handled here tries 6.0 damage, then ends the ball with func_70106_y.
 */
package zaldarex.SolarSystem.core.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** A ball of plasma: hurts what it hits and sets it on fire. */
public class EntityPlasmaBall extends EntityFireball
{
	public EntityPlasmaBall(World world)
	{
		super(world);
		this.func_70105_a(0.5F, 0.5F);
		this.field_70178_ae = true;
	}

	public EntityPlasmaBall(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		super(world, shooter, accelX, accelY, accelZ);
		this.func_70105_a(0.5F, 0.5F);
		this.field_70178_ae = true;
	}

	@Override
	protected void func_70227_a(MovingObjectPosition hit)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// func_70015_d(5) runs only if func_70097_a returned true, so a target that refuses
			// the damage gets nothing further.
			if (hit.field_72308_g != null && hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.field_70235_a), 6.0F))
			{
				hit.field_72308_g.func_70015_d(5);
			}

			// Runs after any impact, with or without an entity.
			this.func_70106_y();
		}
	}
}
