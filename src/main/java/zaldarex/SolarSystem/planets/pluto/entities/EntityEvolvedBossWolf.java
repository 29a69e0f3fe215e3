/*
 * Builds the boss in the constructor and attribute hook. Task lists drive movement and targeting,
 * and the registered attack damage attribute is read later by func_70652_k for the bite.
 * func_70628_a creates the drops, and canBreath reports true.
 */
package zaldarex.SolarSystem.planets.pluto.entities;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** The boss of the Pluto dungeon: a huge, always angry wolf that drops the tier 8 key. */
public class EntityEvolvedBossWolf extends EntityWolf implements IEntityBreathable
{
	public EntityEvolvedBossWolf(World world)
	{
		super(world);
		this.func_70105_a(1.8F, 2.4F);
		this.func_70916_h(true);
		// Lower numbers rank higher, so swimming comes before wandering. The two priority 3 tasks
		// can run together.
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(3, new EntityAIWatchClosest(this, EntityPlayer.class, 16.0F));
		this.field_70714_bg.func_75776_a(3, new EntityAILookIdle(this));
		// Among target tasks, fighting back against an attacker ranks above hunting the nearest
		// player.
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, false));
		this.field_70728_aV = 50;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Registering attack damage here lets both the base value set below and the bite in
		// func_70652_k find it.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(350.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12.0D);
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}

	/** attackEntityAsMob: bites for its attack damage. */
	public boolean func_70652_k(Entity target)
	{
		// Damage is the current attack damage value, 12 unless modified, cast to float.
		return target.func_70097_a(DamageSource.func_76358_a(this), (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		// One tier 8 key with metadata 0 always drops, offset 0.5 upward.
		this.func_70099_a(new ItemStack(GSItems.Tier8KeyChest, 1, 0), 0.5F);
		GSTileEntityTreasureChest.addBossLoot(this, 8);
		// The count is 4 plus nextInt(4 + looting): 4 to 7 with no looting, up to 10 with looting
		// 3.
		this.func_145779_a(Items.field_151103_aS, 4 + this.field_70146_Z.nextInt(4 + looting));
	}
}
