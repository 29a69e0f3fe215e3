// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.entity;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * A rocket of some tier: a fuel tank of getFuelTankCapacity() millibuckets and cargo slots (its inventory)
 * whose number comes from its rocket type. Saves fuel, cargo and type in its NBT.
 */
public abstract class EntityTieredRocket extends EntitySpaceshipBase implements IRocketType, IInventory {
    public FluidTank fuelTank = new FluidTank(this.getFuelTankCapacity());
    public ItemStack[] cargoItems;
    public IRocketType.EnumRocketType rocketType;
    /** Whether it is coming down onto a target pad (targetVec) rather than going up. */
    public boolean landing;
    public BlockVec3 targetVec;

    public EntityTieredRocket(World world) {
        super(world);
    }

    /** At the top the rocket hands itself over to its rider, who goes on to choose a body, and is gone. */
    public void onReachAtmosphere() {
        if (this.field_70153_n instanceof EntityPlayerMP && !this.field_70170_p.field_72995_K) {
            this.onTeleport((EntityPlayerMP) this.field_70153_n);
        }
        this.func_70106_y();
    }

    public EntityTieredRocket(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
    }

    public int getRocketTier() {
        return 1;
    }

    /** Fuel tank size in millibuckets. */
    public int getFuelTankCapacity() {
        return 1000;
    }

    public IRocketType.EnumRocketType getType() {
        return this.rocketType;
    }

    public boolean hasValidFuel() {
        return this.fuelTank.getFluidAmount() > 0;
    }

    /** Burns amount millibuckets of fuel; returns what was left to burn. */
    public int removeFuel(int amount) {
        FluidStack drained = this.fuelTank.drain(amount, true);
        return drained == null ? 0 : drained.amount;
    }

    public void stopRocketSound() {
    }

    /** Called when the launch pad under the rocket is broken. */
    public void onPadDestroyed() {
    }

    public float getCameraZoom() {
        return 15.0F;
    }

    public boolean defaultThirdPerson() {
        return true;
    }

    /** Adds the cargo to the dropped items. */
    public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems) {
        super.getItemsDropped(droppedItems);
        if (this.cargoItems != null) {
            for (ItemStack stack : this.cargoItems) {
                if (stack != null) {
                    droppedItems.add(stack);
                }
            }
        }
        return droppedItems;
    }

    // ---- NBT ----

    /** writeEntityToNBT: fuel, cargo and rocket type. */
    protected void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        FluidStack fuel = this.fuelTank.getFluid();
        nbt.func_74768_a("FuelAmount", this.fuelTank.getFluidAmount());
        if (fuel != null && fuel.getFluid() != null) {
            nbt.func_74778_a("FuelFluid", fuel.getFluid().getName());
        }
        nbt.func_74768_a("RocketType", this.rocketType == null ? 0 : this.rocketType.getIndex());
        NBTTagList items = new NBTTagList();
        if (this.cargoItems != null) {
            for (int i = 0; i < this.cargoItems.length; i++) {
                if (this.cargoItems[i] != null) {
                    NBTTagCompound slot = new NBTTagCompound();
                    slot.func_74774_a("Slot", (byte) i);
                    this.cargoItems[i].func_77955_b(slot);
                    items.func_74742_a(slot);
                }
            }
        }
        nbt.func_74782_a("CargoItems", items);
    }

    /** readEntityFromNBT: fuel, cargo and rocket type. */
    protected void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        int type = nbt.func_74762_e("RocketType");
        IRocketType.EnumRocketType[] types = IRocketType.EnumRocketType.values();
        this.rocketType = types[type >= 0 && type < types.length ? type : 0];

        this.cargoItems = new ItemStack[this.func_70302_i_()];
        NBTTagList items = nbt.func_150295_c("CargoItems", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound slot = items.func_150305_b(i);
            int index = slot.func_74771_c("Slot") & 255;
            if (index < this.cargoItems.length) {
                this.cargoItems[index] = ItemStack.func_77949_a(slot);
            }
        }

        this.fuelTank = new FluidTank(this.getFuelTankCapacity());
        int amount = nbt.func_74762_e("FuelAmount");
        if (amount > 0) {
            String name = nbt.func_74779_i("FuelFluid");
            Fluid fluid = FluidRegistry.getFluid(name);
            this.fuelTank.fill(new FluidStack(fluid != null ? fluid : new Fluid(name), amount), true);
        }
    }

    // ---- IInventory over cargoItems ----

    /** getSizeInventory: the rocket type's cargo space (2 without a type). */
    public int func_70302_i_() {
        return this.rocketType == null ? 2 : this.rocketType.getInventorySpace();
    }

    public ItemStack func_70301_a(int slot) {
        return this.cargoItems != null && slot >= 0 && slot < this.cargoItems.length ? this.cargoItems[slot] : null;
    }

    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= count) {
            this.cargoItems[slot] = null;
            return stack;
        }
        ItemStack taken = stack.func_77979_a(count);
        if (stack.field_77994_a == 0) {
            this.cargoItems[slot] = null;
        }
        return taken;
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.func_70301_a(slot);
        if (stack != null) {
            this.cargoItems[slot] = null;
        }
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (this.cargoItems == null) {
            this.cargoItems = new ItemStack[this.func_70302_i_()];
        }
        if (slot >= 0 && slot < this.cargoItems.length) {
            this.cargoItems[slot] = stack;
        }
    }

    public String func_145825_b() {
        return "container.spaceship";
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        return 64;
    }

    public void func_70296_d() {
    }

    public boolean func_70300_a(EntityPlayer player) {
        return !this.field_70128_L;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
