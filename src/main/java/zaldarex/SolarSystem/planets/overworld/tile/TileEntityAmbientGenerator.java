/*
 * Each server tick, when the subclass's collects() is true, adds gjPerTick to storage, scaled when
 * the world provider is an ISolarLevel. Whether or not it collected, it then charges the item in
 * slot 0 and pushes energy into wires and machines, storage modules included.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;

import net.minecraft.item.ItemStack;

/** A generator fed by what is around it: while collects(), it makes gjPerTick (times the world's solar level) a tick. */
public abstract class TileEntityAmbientGenerator extends TileEntityOverworldMachine
{
	private final float gjPerTick;
	public float generatedGJperTick = 0;

	protected TileEntityAmbientGenerator(float gjPerTick)
	{
		super(1, 1);
		this.gjPerTick = gjPerTick;
		// Holds up to 20000, and sendEnergy hands out at most 50 per call.
		this.storage.setCapacity(20000);
		this.storage.setMaxExtract(50);
	}

	protected abstract boolean collects();

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();

		// Only the server generates and moves energy.
		if (this.field_145850_b.field_72995_K)
			return;

		// Reset every tick so a generator that stops collecting reports zero.
		this.generatedGJperTick = 0;

		if (this.collects())
		{
			this.generatedGJperTick = this.gjPerTick;

			if (this.field_145850_b.field_73011_w instanceof ISolarLevel)
				this.generatedGJperTick *= ((ISolarLevel) this.field_145850_b.field_73011_w).getSolarEnergyMultiplier();

			this.storage.setEnergyStored(this.getEnergyStoredGC() + this.generatedGJperTick);
		}

		TileEntityStorageModule.charge(this, this.containingItems[0]);
		TileEntityDuraluminumWire.sendEnergy(this, true);
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return stack != null && stack.func_77973_b() instanceof IItemElectric;
	}
}
