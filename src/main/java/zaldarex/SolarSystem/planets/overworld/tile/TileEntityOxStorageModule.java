/*
 * Stores oxygen from oxygen networks up to maxOxygen and feeds it into an ItemOxygenTank in its
 * one slot. receiveOxygen accepts only what fits, and this class never provides oxygen back to a
 * network. Each update where field_72995_K is false moves up to OXYGEN_PER_TICK whole units into
 * the tank by lowering the stack's damage value. The stored amount is saved as a float and clamped
 * when loaded.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import micdoodle8.mods.galacticraft.api.transmission.tile.IOxygenReceiver;
import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityOxStorageModule extends TileEntityOverworldMachine implements IOxygenReceiver
{
	public static final int OXYGEN_PER_TICK = 20;

	public float storedOxygen = 0;
	public float maxOxygen = 60000;

	public TileEntityOxStorageModule()
	{
		super(1, 1);
	}

	@Override
	public float receiveOxygen(ForgeDirection from, float receive, boolean doReceive)
	{
		// Clamped to the range from 0 to the free space. With 59990 stored and 50 offered, 10 is
		// taken; a negative offer gives 0. When doReceive is false, it reports the same amount
		// without storing it.
		float taken = Math.max(0, Math.min(receive, this.getOxygenRequest(from)));

		if (doReceive)
			this.storedOxygen += taken;

		return taken;
	}

	@Override
	public float provideOxygen(ForgeDirection from, float request, boolean doProvide)
	{
		return 0;
	}

	@Override
	public float getOxygenRequest(ForgeDirection direction)
	{
		return this.maxOxygen - this.storedOxygen;
	}

	@Override
	public float getOxygenProvide(ForgeDirection direction)
	{
		return 0;
	}

	@Override
	public boolean shouldPullOxygen()
	{
		return this.storedOxygen < this.maxOxygen;
	}

	@Override
	public boolean canConnect(ForgeDirection direction, NetworkType type)
	{
		return type == NetworkType.OXYGEN;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		if (this.field_145850_b.field_72995_K)
			return;

		ItemStack tank = this.containingItems[0];

		if (tank != null && tank.func_77973_b() instanceof ItemOxygenTank)
		{
			// The smallest of the stack's damage value, OXYGEN_PER_TICK and the stored amount cut
			// down to an int. With 15.7 stored and damage 30, 15 moves; with damage 8, 8 moves.
			int given = Math.min(tank.func_77960_j(), Math.min(OXYGEN_PER_TICK, (int) this.storedOxygen));
			tank.func_77964_b(tank.func_77960_j() - given);
			this.storedOxygen -= given;
		}
	}

	@Override
	protected void readMachineData(NBTTagCompound nbt)
	{
		// A saved value above maxOxygen loads as maxOxygen.
		this.storedOxygen = Math.min(this.maxOxygen, nbt.func_74760_g("storedOxygen"));
	}

	@Override
	protected void writeMachineData(NBTTagCompound nbt)
	{
		nbt.func_74776_a("storedOxygen", this.storedOxygen);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return stack != null && stack.func_77973_b() instanceof ItemOxygenTank;
	}
}
