/*
 * Defines a ground mob with its movement and targeting tasks, its attributes, and an animation
 * handler. Each update first runs the base entity logic, then starts the run channel if the entity
 * has moved, then advances all channels. Attacks start the attack channel before the base hit
 * logic runs. canBreath returns true.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor.AnimationHandlerVolneskor;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor.AnimationHandlerVolneskor$AnimationHandlerVolneskor;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A hostile crawler of Barnarda C: it plays its run channel while it moves and its attack channel when it
 * strikes.
 */
public class EntityCrawler extends EntityMob implements IMCAnimatedEntity, IEntityBreathable
{
	/**
	 * One handler per entity, built with this entity. It is advanced from func_70071_h_ on every
	 * call.
	 */
	protected AnimationHandler animHandler = new AnimationHandlerVolneskor(this);

	public EntityCrawler(World world)
	{
		super(world);
		this.func_70105_a(1.4F, 0.9F);
		// Lower numbers take precedence. Swimming is at 0, ahead of wandering at 5, watching at 6
		// and idle looking at 7. Among targets, hitting back at 1 comes before the nearest player
		// at 2.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
	}

	@Override
	protected boolean func_70650_aV()
	{
		return true;
	}

	@Override
	public AnimationHandler getAnimationHandler()
	{
		return this.animHandler;
	}

	@Override
	public void func_70071_h_()
	{
		// The base update runs first, so the position fields compared below already hold this
		// tick's values.
		super.func_70071_h_();

		String run = AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString("");

		// Compares field_70165_t with field_70169_q and field_70161_v with field_70166_s. If
		// either pair differs and the run channel is not already active, it starts at 0.0, so an
		// ongoing run is not restarted every tick.
		if ((this.field_70165_t != this.field_70169_q || this.field_70161_v != this.field_70166_s) && !this.animHandler.isAnimationActive(run))
		{
			this.animHandler.activateAnimation(run, 0.0F);
		}

		// Called every time, even when nothing new started, so active channels keep advancing.
		this.animHandler.animationsUpdate();
	}

	@Override
	public boolean func_70652_k(Entity target)
	{
		// The attack channel starts before the base call, so it plays even when the hit itself
		// returns false.
		this.animHandler.activateAnimation(AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString(""), 0.0F);
		return super.func_70652_k(target);
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}
}
