/*
 * A vanilla ghast adapted as a dungeon boss. The constructor sets a 6 by 6 size and the value 50,
 * and the attribute hook replaces one inherited attribute value with 200. The drop hook hands out
 * the tier 5 key, tier 5 boss loot and two randomly counted stacks. canBreath always returns true.
 */
package zaldarex.SolarSystem.moons.io.entities;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The boss of the Io dungeon: a big ghast that drops the tier 5 key. */
public class EntityBossGhast extends EntityGhast implements IEntityBreathable
{
	public EntityBossGhast(World world)
	{
		super(world);
		this.func_70105_a(6.0F, 6.0F);
		this.field_70728_aV = 50;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// super runs first, so the 200 written next replaces whatever value the inherited code
		// set.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(200.0D);
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		this.func_70099_a(new ItemStack(GSItems.Tier5KeyChest, 1, 0), 0.5F);
		GSTileEntityTreasureChest.addBossLoot(this, 5);
		// The count is 2 + nextInt(2 + looting): 2 or 3 with no looting, and 2 to 4 with looting
		// 1.
		this.func_145779_a(Items.field_151073_bk, 2 + this.field_70146_Z.nextInt(2 + looting));
		// The bound is one wider than the line above: 2 to 4 with no looting, and 2 to 5 with
		// looting 1.
		this.func_145779_a(Items.field_151016_H, 2 + this.field_70146_Z.nextInt(3 + looting));
	}
}
