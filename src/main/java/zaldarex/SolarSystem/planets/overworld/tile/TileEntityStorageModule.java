/*
 * Large energy store with a capacity of 500000 and transfers capped at 500. On each update where
 * field_72995_K is false, it first charges an IItemElectric in slot 0, then passes energy on
 * through TileEntityDuraluminumWire.sendEnergy. Slot 1 is reported as its battery.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import java.util.HashSet;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityStorageModule extends TileEntityOverworldMachine
{
	public Set<EntityPlayer> playersUsing = new HashSet<EntityPlayer>();

	public TileEntityStorageModule()
	{
		super(2, 1);
		this.storage.setCapacity(500000);
		this.storage.setMaxTransfer(500);
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		charge(this, this.containingItems[0]);
		TileEntityDuraluminumWire.sendEnergy(this, false);
	}

	/**
	 * Simulates taking up to getMaxExtract and offers that amount to recharge. It then really
	 * extracts only what recharge returned, so storage loses just what the item took, for example
	 * 120 when 500 was offered and 120 came back.
	 */
	static void charge(TileBaseUniversalElectrical tile, ItemStack stack)
	{
		if (stack != null && stack.func_77973_b() instanceof IItemElectric)
		{
			float given = ((IItemElectric) stack.func_77973_b()).recharge(stack, tile.storage.extractEnergyGC(tile.storage.getMaxExtract(), true), true);
			tile.storage.extractEnergyGC(given, false);
		}
	}

	@Override
	public ItemStack getBatteryInSlot()
	{
		return this.containingItems[1];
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
