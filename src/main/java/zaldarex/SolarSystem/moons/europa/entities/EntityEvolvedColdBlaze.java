/*
 * A mob built on the vanilla blaze that switches to task-based AI, wanders, watches players and
 * shoots through the ranged-attack task, which calls func_82196_d to spawn an EntityIceSpike. It
 * sets its own attributes, and its drop method leaves out the blaze's own drops.
 */
package zaldarex.SolarSystem.moons.europa.entities;

import zaldarex.SolarSystem.core.particles.EntityIceSpike;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.world.World;

/** A blaze of the cold moons: it burns like any mob and throws ice spikes instead of fireballs. */
public class EntityEvolvedColdBlaze extends EntityBlaze implements IEntityBreathable, IRangedAttackMob
{
	public EntityEvolvedColdBlaze(World world)
	{
		super(world);
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		// 40 ticks between shots and a 16 block range, slower and shorter than the Enceladus boss
		// (30 and 24).
		this.field_70714_bg.func_75776_a(2, new EntityAIArrowAttack(this, 1.0D, 40, 16.0F));
		this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(4, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		// Same order as the boss, hurt-by first and then the nearest player, but the last flag is
		// true, so targets must be in sight.
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
		// Resets a flag that the EntityBlaze constructor sets to true; it has to come after
		// super(world) or that constructor would overwrite it.
		this.field_70178_ae = false;
	}

	/**
	 * super runs first so the attributes exist; 30, 0.3 and 5 then replace the blaze's values.
	 */
	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}

	/**
	 * true puts the task lists above in charge instead of the blaze's own attack logic.
	 */
	@Override
	protected boolean func_70650_aV()
	{
		return true;
	}

	@Override
	public void func_82196_d(EntityLivingBase target, float distanceFactor)
	{
		// Same aim as the Enceladus boss, from mid-height to mid-height: with both at y 64 and
		// heights 1.8 and 1.8, the vertical offset is 0.
		EntityIceSpike spike = new EntityIceSpike(this.field_70170_p, this, target.field_70165_t - this.field_70165_t, target.field_70163_u + target.field_70131_O / 2.0F - (this.field_70163_u + this.field_70131_O / 2.0F), target.field_70161_v - this.field_70161_v);
		spike.func_70107_b(spike.field_70165_t, this.field_70163_u + this.field_70131_O / 2.0F, spike.field_70161_v);
		this.field_70170_p.func_72838_d(spike);
	}

	/**
	 * super is not called, so only this drop happens: 1 + nextInt(2 + looting) gives 1 to 2
	 * without looting and 1 to 5 with looting 3.
	 */
	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		this.func_145779_a(Items.field_151126_ay, 1 + this.field_70146_Z.nextInt(2 + looting));
	}
}
