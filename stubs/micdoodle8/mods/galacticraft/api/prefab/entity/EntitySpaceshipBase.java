// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.entity;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A ship: after ignite() it counts timeUntilLaunch down (from getPreLaunchWait()) and then launches;
 * while launched, timeSinceLaunch counts up and the ship moves by its motion each tick (subclasses set the
 * motion); above the world's exit height it has reached the atmosphere. rollAmplitude and shipDamage (hit shake) wear off by one each tick.
 */
public abstract class EntitySpaceshipBase extends Entity implements IPacketReceiver {
    public enum EnumLaunchPhase {
        UNIGNITED,
        IGNITED,
        LAUNCHED;
    }

    /** An EnumLaunchPhase ordinal. */
    public int launchPhase = EnumLaunchPhase.UNIGNITED.ordinal();
    public int timeUntilLaunch;
    public float timeSinceLaunch;
    public int rollAmplitude;
    public float shipDamage;

    public EntitySpaceshipBase(World world) {
        super(world);
    }

    /** Ticks between ignition and launch. */
    public int getPreLaunchWait() {
        return 400;
    }

    public boolean getLaunched() {
        return this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal();
    }

    /** Starts the countdown (only from UNIGNITED). */
    public void ignite() {
        if (this.launchPhase == EnumLaunchPhase.UNIGNITED.ordinal()) {
            this.launchPhase = EnumLaunchPhase.IGNITED.ordinal();
            this.timeUntilLaunch = this.getPreLaunchWait();
        }
    }

    /** Called once when the countdown ends. */
    public void onLaunch() {
    }

    /** Height the ship is moved up by on its launch pad. */
    public double getOnPadYOffset() {
        return 0.0D;
    }

    /** Height of the pivot the ship (and its rider) turns about. */
    public float getRotateOffset() {
        return 0.0F;
    }

    /** Called each tick the launched ship is above its world's exit height. */
    public abstract void onReachAtmosphere();

    /** Called when a player riding the ship changes dimension with it. */
    public void onTeleport(EntityPlayerMP player) {
    }

    /** Adds what the ship drops when broken to the list and returns it. */
    public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems) {
        return droppedItems;
    }

    /** Drops getItemsDropped() at the ship's position. */
    public void dropShipAsItem() {
        if (this.field_70170_p == null || this.field_70170_p.field_72995_K) {
            return;
        }
        for (ItemStack stack : this.getItemsDropped(new ArrayList<ItemStack>())) {
            if (stack != null) {
                this.func_70099_a(stack, 0.0F);
            }
        }
    }

    /** entityInit */
    protected void func_70088_a() {
    }

    /** onUpdate */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.launchPhase == EnumLaunchPhase.IGNITED.ordinal()) {
            if (this.timeUntilLaunch > 0) {
                this.timeUntilLaunch--;
            }
            if (this.timeUntilLaunch <= 0) {
                this.launchPhase = EnumLaunchPhase.LAUNCHED.ordinal();
                this.onLaunch();
            }
        } else if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal()) {
            this.timeSinceLaunch++;
            if (this.field_70163_u > (this.field_70170_p.field_73011_w instanceof IExitHeight ? ((IExitHeight) this.field_70170_p.field_73011_w).getYCoordinateToTeleport() : 1200.0D)) {
                this.onReachAtmosphere();
            }
        }
        if (this.rollAmplitude > 0) {
            this.rollAmplitude--;
        }
        if (this.shipDamage > 0) {
            this.shipDamage = Math.max(0.0F, this.shipDamage - 1.0F);
        }
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("launchPhase", this.launchPhase);
        nbt.func_74768_a("timeUntilLaunch", this.timeUntilLaunch);
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound nbt) {
        this.launchPhase = nbt.func_74762_e("launchPhase");
        this.timeUntilLaunch = nbt.func_74762_e("timeUntilLaunch");
    }
}
