/*
 * Creeper variant for Venus that is immune to fire, sturdier and faster. It reports that it can
 * breathe through Galacticraft's IEntityBreathable and drops gunpowder. On every living update it
 * gives off a particle at a random point inside its box.
 */
package zaldarex.SolarSystem.planets.venus.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.init.Items;
import net.minecraft.world.World;

public class EntityEvolvedFireCreeper extends EntityCreeper implements IEntityBreathable
{
	public EntityEvolvedFireCreeper(World world)
	{
		super(world);
		this.field_70178_ae = true;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Sets max health to 25 and movement speed to 0.3 after the creeper defaults, so these
		// values replace them.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		// Drops 1 plus nextInt(2 + looting) gunpowder: 1 or 2 with no looting, 1 to 5 with looting
		// 3.
		this.func_145779_a(Items.field_151016_H, 1 + this.field_70146_Z.nextInt(2 + looting));
	}

	@Override
	public void func_70636_d()
	{
		this.field_70170_p.func_72869_a(EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.decodeString(""), this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);

		super.func_70636_d();
	}
}
