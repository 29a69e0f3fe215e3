/*
 * Pulls living entities downward while powered. An update only acts when field_72995_K is false,
 * hasEnoughEnergyToRun holds and the world provider is an IGalacticraftWorldProvider. Each such
 * update lowers field_70181_x on every EntityLivingBase in a cube around the block by that
 * provider's gravity value, so the pull adds up over successive updates. The single slot takes
 * only IItemElectric items and serves as the battery.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import java.util.List;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityGravitationModule extends TileEntityOverworldMachine
{
	public static final int RANGE = 8;

	/**
	 * Static, so it is shared by every instance and holds the hasEnoughEnergyToRun value of
	 * whichever module updated last.
	 */
	public static boolean check = false;

	public TileEntityGravitationModule()
	{
		super(1, 1);
		this.storage.setMaxReceive(100);
		this.storage.setMaxExtract(20);
	}

	@Override
	public boolean shouldUseEnergy()
	{
		return true;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		// Assigned before the early return, so it changes even on updates where the module does
		// nothing else.
		check = this.hasEnoughEnergyToRun;

		if (this.field_145850_b.field_72995_K || !this.hasEnoughEnergyToRun || !(this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider))
			return;

		float gravity = ((IGalacticraftWorldProvider) this.field_145850_b.field_73011_w).getGravity();
		// The box reaches RANGE blocks to each side, plus one on the max side to cover the
		// machine's own block column. With RANGE 8 that makes it 17 blocks wide.
		AxisAlignedBB area = AxisAlignedBB.func_72330_a(this.field_145851_c - RANGE, this.field_145848_d - RANGE, this.field_145849_e - RANGE,
				this.field_145851_c + RANGE + 1, this.field_145848_d + RANGE + 1, this.field_145849_e + RANGE + 1);

		for (Object entity : (List) this.field_145850_b.func_72872_a(EntityLivingBase.class, area))
			((EntityLivingBase) entity).field_70181_x -= gravity;
	}

	@Override
	public ItemStack getBatteryInSlot()
	{
		return this.containingItems[0];
	}

	@Override
	public ForgeDirection getElectricInputDirection()
	{
		return ForgeDirection.UNKNOWN;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return stack != null && stack.func_77973_b() instanceof IItemElectric;
	}
}
