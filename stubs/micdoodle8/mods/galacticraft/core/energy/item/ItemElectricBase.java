// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy.item;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * An item that holds a charge: the charge lives in the stack's NBT ("electricity"), and the damage bar
 * shows it (damage 100 = empty, 0 = full). Transfers are limited to transferMax per call.
 */
public abstract class ItemElectricBase extends Item implements IItemElectric {
    public float transferMax;

    public ItemElectricBase() {
        super();
        this.func_77625_d(1);
        this.func_77656_e(100);
        this.setMaxTransfer();
    }

    protected void setMaxTransfer() {
        this.transferMax = 200;
    }

    public abstract float getMaxElectricityStored(ItemStack theItem);

    public float recharge(ItemStack itemStack, float energy, boolean doReceive) {
        float room = Math.max(this.getMaxElectricityStored(itemStack) - this.getElectricityStored(itemStack), 0);
        float accepted = Math.max(0, Math.min(Math.min(energy, room), this.transferMax));
        if (doReceive) {
            this.setElectricity(itemStack, this.getElectricityStored(itemStack) + accepted);
        }
        return accepted;
    }

    public float discharge(ItemStack itemStack, float energy, boolean doTransfer) {
        float given = Math.max(0, Math.min(Math.min(this.getElectricityStored(itemStack), energy), this.transferMax));
        if (doTransfer) {
            this.setElectricity(itemStack, this.getElectricityStored(itemStack) - given);
        }
        return given;
    }

    public int getTierGC(ItemStack itemStack) {
        return 1;
    }

    public void setElectricity(ItemStack itemStack, float joules) {
        if (itemStack.func_77978_p() == null) {
            itemStack.func_77982_d(new NBTTagCompound());
        }
        float max = this.getMaxElectricityStored(itemStack);
        float charge = Math.max(0, Math.min(joules, max));
        itemStack.func_77978_p().func_74776_a("electricity", charge);
        itemStack.func_77964_b(max <= 0 ? 100 : (int) (100 - charge / max * 100));
    }

    public float getTransfer(ItemStack itemStack) {
        return Math.min(this.transferMax, this.getMaxElectricityStored(itemStack) - this.getElectricityStored(itemStack));
    }

    public float getElectricityStored(ItemStack itemStack) {
        if (itemStack.func_77978_p() == null) {
            return 0;
        }
        return itemStack.func_77978_p().func_74760_g("electricity");
    }
}
