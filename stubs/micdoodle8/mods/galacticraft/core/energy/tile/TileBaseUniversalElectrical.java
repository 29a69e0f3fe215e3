// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy.tile;

import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import net.minecraft.nbt.NBTTagCompound;

/** A tile holding an EnergyStorage (default 60000 gJ, 10 gJ per transfer); saves its energy in NBT. */
public class TileBaseUniversalElectrical extends TileEntityAdvanced {
    public static final float MAX_ENERGY = 60000.0F;
    public static final float MAX_TRANSFER = 10.0F;

    public EnergyStorage storage = new EnergyStorage(MAX_ENERGY, MAX_TRANSFER);

    public float getEnergyStoredGC() {
        return this.storage.getEnergyStoredGC();
    }

    public float getMaxEnergyStoredGC() {
        return this.storage.getCapacityGC();
    }

    public float receiveEnergyGC(float amount, boolean simulate) {
        return this.storage.receiveEnergyGC(amount, simulate);
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.storage.readFromNBT(nbt);
    }

    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        this.storage.writeToNBT(nbt);
    }
}
