/*
 * A slime adapted as a dungeon boss. The constructor fixes the size at 8 and sets the value 50,
 * and the size hook writes 300 to one attribute and then calls func_70606_j. The drop hook gives
 * the tier 7 key, tier 7 boss loot and a randomly counted stack, and canBreath always returns
 * true.
 */
package zaldarex.SolarSystem.moons.proteus.entities;

import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.tile.GSTileEntityTreasureChest;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The boss of the Proteus dungeon: a giant slime that drops the tier 7 key. */
public class EntityEvolvedBossSlime extends EntitySlime implements IEntityBreathable
{
	public EntityEvolvedBossSlime(World world)
	{
		super(world);
		// Because the method is overridden, this call runs the override below, so the 300 and the
		// func_70606_j step already apply during construction.
		this.func_70799_a(8);
		this.field_70728_aV = 50;
	}

	@Override
	protected void func_70799_a(int size)
	{
		super.func_70799_a(size);
		// 300 is written on every call whatever the size, so resizing never changes this value.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(300.0D);
		// This comes after the attribute line, so func_110138_aP is called only once the 300 is in
		// place.
		this.func_70606_j(this.func_110138_aP());
	}

	@Override
	public boolean canBreath()
	{
		return true;
	}

	@Override
	protected void func_70628_a(boolean recentlyHit, int looting)
	{
		this.func_70099_a(new ItemStack(GSItems.Tier7KeyChest, 1, 0), 0.5F);
		GSTileEntityTreasureChest.addBossLoot(this, 7);
		// The count is 8 + nextInt(8 + looting): 8 to 15 with no looting, and 8 to 17 with looting
		// 2.
		this.func_145779_a(Items.field_151123_aH, 8 + this.field_70146_Z.nextInt(8 + looting));
	}
}
