/*
 * A projectile built on EntityFireball and sized 0.3125 in both constructors. Its impact handling
 * runs only when field_72995_K is false and always ends with func_70106_y.
 */
package zaldarex.SolarSystem.core.particles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** The cold blaze's shot: hurts what it hits, puts out its fire and slows it down. */
public class EntityIceSpike extends EntityFireball
{
	public EntityIceSpike(World world)
	{
		super(world);
		this.func_70105_a(0.3125F, 0.3125F);
	}

	public EntityIceSpike(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ)
	{
		super(world, shooter, accelX, accelY, accelZ);
		this.func_70105_a(0.3125F, 0.3125F);
	}

	@Override
	protected void func_70227_a(MovingObjectPosition hit)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// func_70066_B and the effect follow only when func_70097_a accepts 4.0 damage
			// attributed to this spike and field_70235_a. The effect also needs a living target
			// and uses duration 100 with amplifier 1.
			if (hit.field_72308_g != null && hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.field_70235_a), 4.0F))
			{
				hit.field_72308_g.func_70066_B();

				if (hit.field_72308_g instanceof EntityLivingBase)
				{
					((EntityLivingBase) hit.field_72308_g).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 1));
				}
			}

			// Reached on every impact handled here, whether it hit a block, an entity, or an
			// entity that refused the damage.
			this.func_70106_y();
		}
	}
}
