/*
 * A large ranged boss mob. The constructor sizes it, fills its task and target lists and sets its
 * kill experience. The ranged-attack task calls func_82196_d, which spawns an aimed plasma laser.
 * On death func_70628_a drops a tier 6 key chest item, hands the boss to
 * GSTileEntityTreasureChest.addBossLoot with tier 6, and drops a random count of a vanilla item.
 */
package zaldarex.SolarSystem.moons.enceladus.entities;

import zaldarex.SolarSystem.core.particles.EntityPlasmaLaser;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The boss of the Enceladus dungeon: fires plasma lasers and drops the tier 6 key. */
public class EntityCrystalBoss extends EntityMob implements IEntityBreathable, IRangedAttackMob
{
	public EntityCrystalBoss(World world)
	{
		super(world);
		this.func_70105_a(2.0F, 3.0F);
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		// Move speed 1.0, 30 ticks between shots and a 24 block range; this task is what calls
		// func_82196_d.
		this.field_70714_bg.func_75776_a(2, new EntityAIArrowAttack(this, 1.0D, 30, 24.0F));
		this.field_70714_bg.func_75776_a(3, new EntityAIWatchClosest(this, EntityPlayer.class, 24.0F));
		this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		// Whoever hurt the boss outranks the nearest player, and a chance of 0 means the player
		// search is tried on every check.
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, false));
		this.field_70728_aV = 50;
	}

	/**
	 * super must run first so the attributes exist; the four SharedMonsterAttributes values set
	 * here (250, 0.25, 10 and 1.0) then replace their defaults.
	 */
	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(250.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}

	/**
	 * Returning true puts the mob on the task-based AI, so the lists filled in the constructor are
	 * the ones that run.
	 */
	@Override
	protected boolean func_70650_aV()
	{
		return true;
	}

	@Override
	public void func_82196_d(EntityLivingBase target, float distanceFactor)
	{
		// Aims from mid-height to mid-height: for a boss 3 tall and a target 1.8 tall, both
		// standing at y 64, the vertical offset is 64.9 - 65.5 = -0.6.
		EntityPlasmaLaser laser = new EntityPlasmaLaser(this.field_70170_p, this, target.field_70165_t - this.field_70165_t, target.field_70163_u + target.field_70131_O / 2.0F - (this.field_70163_u + this.field_70131_O / 2.0F), target.field_70161_v - this.field_70161_v);
		// Keeps the x and z the constructor chose but lifts the laser to the boss's mid-height,
		// the point the aim was measured from.
		laser.func_70107_b(laser.field_70165_t, this.field_70163_u + this.field_70131_O / 2.0F, laser.field_70161_v);
		this.field_70170_p.func_72838_d(laser);
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		this.func_70099_a(new ItemStack(GSItems.Tier6KeyChest, 1, 0), 0.5F);
		GSTileEntityTreasureChest.addBossLoot(this, 6);
		// 4 + nextInt(4 + looting) gives 4 to 7 without looting and 4 to 10 with looting 3.
		this.func_145779_a(Items.field_151126_ay, 4 + this.field_70146_Z.nextInt(4 + looting));
	}
}
