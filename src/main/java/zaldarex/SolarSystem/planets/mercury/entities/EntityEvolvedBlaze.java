/*
 * A blaze that counts as able to breathe in Galacticraft worlds, with its own attribute values and
 * a custom drop on death.
 */
package zaldarex.SolarSystem.planets.mercury.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.init.Items;
import net.minecraft.world.World;

public class EntityEvolvedBlaze extends EntityBlaze implements IEntityBreathable
{
	public EntityEvolvedBlaze(World world)
	{
		super(world);
	}

	@Override
	protected void func_110147_ax()
	{
		// super runs first so the base attributes exist before their values are replaced.
		super.func_110147_ax();
		// The values set are 30.0, 0.3 and 7.0, on attributes field_111267_a, field_111263_d and
		// field_111264_e.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
	}

	@Override
	public boolean canBreath()
	{
		// Always true, so this mob never needs oxygen.
		return true;
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		// The drop count is 1 + nextInt(2 + looting). With looting 0 that gives 1 or 2; with
		// looting 2 it gives 1 to 4. recentlyHit is ignored.
		this.func_145779_a(Items.field_151072_bj, 1 + this.field_70146_Z.nextInt(2 + looting));
	}
}
