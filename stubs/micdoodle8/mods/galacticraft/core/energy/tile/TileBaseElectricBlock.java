// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy.tile;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A powered machine: each server tick it first draws energy from the battery in its battery slot, then,
 * while shouldUseEnergy(), uses up to storage.getMaxExtract() energy; hasEnoughEnergyToRun tells whether
 * it has energy left and is not disabled (so a machine without energy stops).
 */
public class TileBaseElectricBlock extends TileBaseUniversalElectrical {
    public boolean hasEnoughEnergyToRun;
    public boolean disabled = false;
    public int disableCooldown = 0;

    /** Whether the machine is working this tick (and so uses energy). */
    public boolean shouldUseEnergy() {
        return false;
    }

    public ForgeDirection getElectricInputDirection() {
        return null;
    }

    /** The stack in the machine's battery slot, or null. */
    public ItemStack getBatteryInSlot() {
        return null;
    }

    public int getScaledElecticalLevel(int i) {
        float max = this.getMaxEnergyStoredGC();
        return max <= 0 ? 0 : (int) Math.floor(this.getEnergyStoredGC() * i / max);
    }

    public void func_145845_h() {
        boolean remote = this.field_145850_b != null && this.field_145850_b.field_72995_K;
        if (!remote) {
            ItemStack battery = this.getBatteryInSlot();
            if (battery != null && battery.func_77973_b() instanceof IItemElectric && this.getEnergyStoredGC() < this.getMaxEnergyStoredGC()) {
                IItemElectric item = (IItemElectric) battery.func_77973_b();
                float wanted = this.storage.receiveEnergyGC(this.storage.getMaxReceive(), true);
                this.storage.receiveEnergyGC(item.discharge(battery, wanted, true), false);
            }
            if (this.shouldUseEnergy()) {
                this.storage.extractEnergyGC(this.storage.getMaxExtract(), false);
            }
        }
        this.hasEnoughEnergyToRun = this.getEnergyStoredGC() > 0.1F && !this.disabled;
        super.func_145845_h();
        if (!remote && this.disableCooldown > 0) {
            this.disableCooldown--;
        }
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.disabled = nbt.func_74767_n("disabled");
        this.disableCooldown = nbt.func_74762_e("disabledCooldown");
    }

    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74757_a("disabled", this.disabled);
        nbt.func_74768_a("disabledCooldown", this.disableCooldown);
    }
}
