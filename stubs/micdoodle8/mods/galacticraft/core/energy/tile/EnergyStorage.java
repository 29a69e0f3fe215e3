// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy.tile;

import net.minecraft.nbt.NBTTagCompound;

/** A plain energy buffer (Galacticraft units, gJ) with a capacity and per-call transfer limits. */
public class EnergyStorage {
    protected float energy;
    protected float capacity;
    protected float maxReceive;
    protected float maxExtract;

    public EnergyStorage(float capacity, float maxTransfer) {
        this(capacity, maxTransfer, maxTransfer);
    }

    public EnergyStorage(float capacity, float maxReceive, float maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    public EnergyStorage readFromNBT(NBTTagCompound nbt) {
        this.energy = Math.min(this.capacity, Math.max(0, nbt.func_74762_e("EnergyF")) / 1000.0F);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("EnergyF", (int) Math.round(Math.max(0, this.energy) * 1000.0D));
        return nbt;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
        if (this.energy > capacity) {
            this.energy = capacity;
        }
    }

    public void setMaxTransfer(float maxTransfer) {
        this.maxReceive = maxTransfer;
        this.maxExtract = maxTransfer;
    }

    public void setMaxReceive(float maxReceive) {
        this.maxReceive = maxReceive;
    }

    public void setMaxExtract(float maxExtract) {
        this.maxExtract = maxExtract;
    }

    public float getMaxReceive() {
        return this.maxReceive;
    }

    public float getMaxExtract() {
        return this.maxExtract;
    }

    public void setEnergyStored(float energy) {
        this.energy = Math.max(0, Math.min(this.capacity, energy));
    }

    /** Takes in up to min(amount, maxReceive); returns the amount accepted (stored unless simulate). */
    public float receiveEnergyGC(float amount, boolean simulate) {
        float accepted = Math.max(0, Math.min(this.capacity - this.energy, Math.min(this.maxReceive, amount)));
        if (!simulate) {
            this.energy += accepted;
        }
        return accepted;
    }

    /** Gives up to min(amount, maxExtract); returns the amount given (removed unless simulate). */
    public float extractEnergyGC(float amount, boolean simulate) {
        float given = Math.max(0, Math.min(this.energy, Math.min(this.maxExtract, amount)));
        if (!simulate) {
            this.energy -= given;
        }
        return given;
    }

    public float getEnergyStoredGC() {
        return this.energy;
    }

    public float getCapacityGC() {
        return this.capacity;
    }
}
