/*
 * A hostile mob with its own animation handler. The constructor fills two AI task lists. Each tick
 * runs the parent update, restarts one looping animation if it is not active, then steps the
 * handler. The breathing check answers true without reading any state.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Tentacles.AnimationHandlerTentacles;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor.AnimationHandlerVolneskor$AnimationHandlerVolneskor;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.IMCAnimatedEntity;
import zaldarex.SolarSystem.core.animations.MCACommonLibrary.animation.AnimationHandler;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Tentacles rooted in the unknown water of Barnarda C: they stay where they are, sway with their reel
 * channel and strike what comes near.
 */
public class EntityTentacles extends EntityMob implements IMCAnimatedEntity, IEntityBreathable
{
	/**
	 * One handler per entity, owned by this instance. getAnimationHandler returns this same
	 * object, so the tick code and the animation library share its state.
	 */
	protected AnimationHandler animHandler = new AnimationHandlerTentacles(this);

	public EntityTentacles(World world)
	{
		super(world);
		this.func_70105_a(1.0F, 2.5F);
		// The first list gets a watch-closest task for players within 8 blocks. The second list
		// gets a hurt-by-target task and a nearest-player target task, with the numbers 1 and 2
		// setting their order, so striking back ranks ahead of choosing a new player.
		this.field_70714_bg.func_75776_a(1, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Replaces the bases of the three named attributes with 20, 0 and 3, after the parent's
		// setup has run.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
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
		super.func_70071_h_();

		// The same string serves the active check and the activation, so both refer to one
		// animation; it is fetched again on every tick.
		String reel = AnimationHandlerVolneskor$AnimationHandlerVolneskor.decryptString("");

		// Activating only when inactive keeps a running animation from being reset each tick; once
		// it stops, the next tick starts it again from 0.0.
		if (!this.animHandler.isAnimationActive(reel))
		{
			this.animHandler.activateAnimation(reel, 0.0F);
		}

		// Runs after the activation step, so an animation restarted this tick is already active
		// when the handler updates.
		this.animHandler.animationsUpdate();
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}
}
