/*
 * A projectile built on EntityFireball and sized 0.25. Its impact handling deals 8.0 damage to any
 * hit entity and then ends with func_70106_y.
 */
package zaldarex.SolarSystem.core.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** A plasma laser bolt: leaves at full speed and hurts what it hits. */
public class EntityPlasmaLaser extends EntityFireball
{
	public EntityPlasmaLaser(World world)
	{
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityPlasmaLaser(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		super(world, shooter, accelX, accelY, accelZ);
		this.func_70105_a(0.25F, 0.25F);
		// Only the shooter constructor scales these three fields by 15. For example, with
		// field_70232_b at 0.1, field_70159_w starts at 1.5; the world-only constructor leaves
		// them as the superclass sets them.
		this.field_70159_w = this.field_70232_b * 15.0D;
		this.field_70181_x = this.field_70233_c * 15.0D;
		this.field_70179_y = this.field_70230_d * 15.0D;
	}

	@Override
	protected void func_70227_a(MovingObjectPosition hit)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			if (hit.field_72308_g != null)
			{
				// Unlike the other two projectiles, the result of func_70097_a is not checked,
				// because nothing after it depends on that result.
				hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.field_70235_a), 8.0F);
			}

			this.func_70106_y();
		}
	}
}
