/*
 * A tier-5 Galacticraft rocket built on EntityTieredRocket. It fixes the tier, fuel capacity,
 * launch wait and pad offsets. Each tick it rewrites or lowers field_70181_x and burns fuel while
 * launched, and on the client it emits exhaust through spawnParticles and makeFlame. On teleport
 * it copies cargo, type and fuel into the player's GCPlayerStats, and as a dropped item it keeps
 * its fuel amount in NBT. Several calls in the tick, particle and drop code go through
 * ReflectiveCalls, which looks up each method by a name from Tier5RocketStrings or
 * Tier5RocketBossGhastStrings and caches it in a fixed slot.
 */
package zaldarex.SolarSystem.moons.io.entities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase.EnumLaunchPhase;
import micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.core.util.PlayerUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Saving and loading (func_70014_b, func_70037_a) and func_70088_a only delegate to
 * EntityTieredRocket, so cargo and fuel are persisted by the superclass alone; the tier-specific
 * behaviour is all in the overrides below.
 */
public class EntityTier5Rocket extends EntityTieredRocket
{
    /**
     * Only this one-argument constructor calls func_70105_a(2.2F, 11.0F). It does not assign
     * rocketType or cargoItems itself, unlike the positioned constructors.
     */
    public EntityTier5Rocket(World par1World)
    {
        super(par1World);
        this.func_70105_a(2.2F, 11.0F);
        this.field_70129_M = 1.5F;
    }

    public EntityTier5Rocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType)
    {
        super(par1World, par2, par4, par6);
        this.rocketType = rocketType;
        // rocketType is assigned on the line before, so it already holds the new value when
        // func_70302_i_() is evaluated. The array length is whatever that call returns, and every
        // slot starts null.
        this.cargoItems = new ItemStack[this.func_70302_i_()];
        this.field_70129_M = 1.5F;
    }

    /**
     * The boolean b is never read. The given array replaces, by reference, the one the chained
     * constructor allocated, so a null or zero-length argument is kept as is; onTeleport falls
     * back to two empty slots in that case.
     */
    public EntityTier5Rocket(World par1World, double par2, double par4, double par6, boolean b, IRocketType.EnumRocketType rocketType, ItemStack[] cargoItems)
    {
        this(par1World, par2, par4, par6, rocketType);
        this.cargoItems = cargoItems;
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
    }

    @Override
    public double func_70042_X()
    {
        return 3.75D;
    }

    @Override
    public float getRotateOffset()
    {
    	return 2.25F;
    }

    @Override
    public double getOnPadYOffset()
    {
        return 1.75D;
    }

    @Override
    public void func_70071_h_()
    {
        // The superclass tick runs before every check below, so those checks read whatever state
        // it leaves for this tick.
        super.func_70071_h_();

        // count is the bound passed to invokeIntOn below. It stays 1 while timeUntilLaunch is
        // under 100; otherwise it is invokeUnaryInt of timeUntilLaunch / 100, an integer division,
        // so 250 passes 2 and 199 passes 1.
        int count = 1;
        if (this.timeUntilLaunch >= 100)
        {
            count = ReflectiveCalls.invokeUnaryInt(this.timeUntilLaunch / 100);
        }

        // Because && binds tighter than ||, this reads getLaunched() || (ignited &&
        // invokeIntOn(...) == 0). Once launched, particles are considered on every tick; while
        // only ignited, they pass only on ticks where the reflective call on field_70146_Z with
        // count returns 0.
        if (this.getLaunched() || this.launchPhase == EnumLaunchPhase.IGNITED.ordinal() && ReflectiveCalls.invokeIntOn(this.field_70146_Z, count) == 0)
        {
            // Particles also need the config switch off and valid fuel, and they are spawned only
            // where FMLCommonHandler reports the client side.
            if (!ConfigManagerCore.disableSpaceshipParticles && this.hasValidFuel())
            {
                if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
                {
                    this.spawnParticles(this.getLaunched());
                }
            }
        }

        // Flight motion and fuel burn apply only in the LAUNCHED phase with fuel left. The else-if
        // branch further down handles a launched rocket whose fuel is gone.
        if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel())
        {
            if (!this.landing)
            {
                // factor is invokeBinaryDoubleSecond of timeSinceLaunch / 150 and 1.0. When factor
                // is exactly 0, field_70181_x is left unchanged this tick.
                double factor = ReflectiveCalls.invokeBinaryDoubleSecond(this.timeSinceLaunch / 150.0F, 1.0D);
                if (factor != 0.0D)
                {
                    // 57.2957795 is degrees per radian, so (field_70125_A - 180) is converted to
                    // radians before invokeUnaryDoubleThird. The result is scaled by -2.5 times
                    // factor and replaces field_70181_x outright instead of adding to it.
                    this.field_70181_x = -factor * 2.5D * ReflectiveCalls.invokeUnaryDoubleThird((this.field_70125_A - 180.0F) / 57.2957795D);
                }
            }
            else
            {
                // While landing, the value instead drops by 0.008 on each tick, so the change
                // accumulates over consecutive ticks.
                this.field_70181_x -= 0.008D;
            }

            // fuelFactor defaults to 1 outside an IGalacticraftWorldProvider dimension. A
            // multiplier of zero or below is also treated as 1, which keeps 1D / fuelFactor finite
            // and positive.
            double fuelFactor = 1;

            if (this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider)
            {
                fuelFactor = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();

                if (fuelFactor <= 0.0D)
                {
                	fuelFactor = 1.0D;
                }
            }

            // One unit burns whenever timeSinceLaunch is a multiple of floor(2 / fuelFactor). A
            // multiplier of 1 burns every 2 ticks, 0.5 burns every 4 ticks, and 2 burns on every
            // tick.
            if (this.timeSinceLaunch % MathHelper.func_76128_c(2.0D * (1D / fuelFactor)) == 0.0F)
            {
                this.removeFuel(1);

                // This check runs right after the burn, so the sound stops on the same tick the
                // tank runs dry.
                if (!this.hasValidFuel())
                {
                	this.stopRocketSound();
                }
            }
        }
        else if (!this.hasValidFuel() && this.getLaunched() && !this.field_70170_p.field_72995_K
                && ReflectiveCalls.invokeUnaryDoubleFirst(ReflectiveCalls.invokeUnaryDoubleSecond(this.timeSinceLaunch / 1000.0F)) / 10 != 0)
        {
            // This runs only when field_72995_K on field_70170_p is false, for a launched rocket
            // without valid fuel. It lowers field_70181_x by the nested reflective result on
            // timeSinceLaunch / 1000 divided by 20, and only when that same value divided by 10 is
            // non-zero.
            this.field_70181_x -= ReflectiveCalls.invokeUnaryDoubleFirst(ReflectiveCalls.invokeUnaryDoubleSecond(this.timeSinceLaunch / 1000.0F)) / 20;
        }
    }

    @Override
    public void onTeleport(EntityPlayerMP player)
    {
        // The lookup is made with false. A null result skips every stats update and leaves the
        // player's previous rocket data untouched.
        EntityPlayerMP playerBase =  PlayerUtil.getPlayerBaseServerFromPlayer(player, false);

        if (playerBase != null)
        {
            final GCPlayerStats stats = GCPlayerStats.get(playerBase);

            // Null or empty cargo becomes a fresh two-element array of null stacks. Otherwise the
            // stats take the rocket's own array by reference, so later writes through either side
            // show in both.
            if (this.cargoItems == null || this.cargoItems.length == 0)
            {
                stats.rocketStacks = new ItemStack[2];
            }
            else
            {
                stats.rocketStacks = this.cargoItems;
            }

            // rocketType must be non-null here, because getIndex() is called on it without a
            // check; fuelLevel below is a snapshot of the tank at teleport time.
            stats.rocketType = this.rocketType.getIndex();
            stats.rocketItem = GSItems.Tier5Rocket;
            stats.fuelLevel = this.fuelTank.getFluidAmount();
        }
    }
    
    protected void spawnParticles(boolean launched)
    {
        // Nothing is spawned once field_70128_L is true.
        if (!this.field_70128_L)
        {
            // x, z and y place the exhaust origin 3.2 units from the entity along the direction
            // given by field_70177_z and field_70125_A. Both angles are converted from degrees to
            // radians through 57.2957795, and x and z share the invokeUnaryDoubleSecond factor of
            // field_70125_A.
            double x = 3.2 * ReflectiveCalls.invokeUnaryDoubleThird(this.field_70177_z / 57.2957795D) * ReflectiveCalls.invokeUnaryDoubleSecond(this.field_70125_A / 57.2957795D);
            double z = 3.2 * ReflectiveCalls.invokeUnaryDoubleSecond(this.field_70177_z / 57.2957795D) * ReflectiveCalls.invokeUnaryDoubleSecond(this.field_70125_A / 57.2957795D);
            double y = 3.2 * ReflectiveCalls.invokeUnaryDoubleThird((this.field_70125_A - 180.0F) / 57.2957795D);
            
            // When landing with a known targetVec, all three offsets are scaled by difference /
            // 60. A difference of 30 halves them, 60 leaves them unchanged and 120 doubles them.
            if (this.landing && this.targetVec != null)
            {
                double difference = ReflectiveCalls.invokeBinaryDoubleFirst(this.field_70163_u - this.targetVec.y, 1.0D);
                x *= difference / 60D;
                y *= difference / 60D;
                z *= difference / 60D;
            }
            
            //Create flame stream
            double py = this.field_70167_r + (this.field_70163_u - this.field_70167_r) + y;
            // py, set just above, reduces to field_70163_u + y because field_70167_r cancels out.
            // px and pz shift the origin by x and z.
            double px = this.field_70165_t + x;
            double pz = this.field_70161_v + z;
            Vector3 particleSpeedVec = new Vector3(x, y, z);
            // Each side stream starts from a reordered and scaled copy of (x, y, z), rotated by
            // 315 - field_70177_z with particleSpeedVec as the second argument. Changing the yaw
            // therefore turns all four streams together.
            Vector3 particleSpeed1 = new Vector3(y * 0.3D, -x * 0.1D, z * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec);
            Vector3 particleSpeed2 = new Vector3(x * 0.3D, -z * 0.1D, y * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec);
            Vector3 particleSpeed3 = new Vector3(-y * 0.3D, x * 0.1D, z * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec);
            Vector3 particleSpeed4 = new Vector3(x * 0.3D, z * 0.1D, -y * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec);
            // Each side velocity is particleSpeedVec plus that stream's offset. particleSpeedVec
            // is cloned first so that translate leaves it unchanged for the other three streams
            // and the rotations.
            Vector3 particleSpeedRead1 = particleSpeedVec.clone().translate(particleSpeed1);
            Vector3 particleSpeedRead2 = particleSpeedVec.clone().translate(particleSpeed2);
            Vector3 particleSpeedRead3 = particleSpeedVec.clone().translate(particleSpeed3);
            Vector3 particleSpeedRead4 = particleSpeedVec.clone().translate(particleSpeed4);

            this.makeFlame(px + particleSpeed1.x, py + particleSpeed1.y, pz + particleSpeed1.z, particleSpeedRead1, this.getLaunched());
            this.makeFlame(px + particleSpeed2.x, py + particleSpeed2.y, pz + particleSpeed2.z, particleSpeedRead2, this.getLaunched());
            this.makeFlame(px + particleSpeed3.x, py + particleSpeed3.y, pz + particleSpeed3.z, particleSpeedRead3, this.getLaunched());
            this.makeFlame(px + particleSpeed4.x, py + particleSpeed4.y, pz + particleSpeed4.z, particleSpeedRead4, this.getLaunched());
            // The fifth, central stream starts at the origin itself, with a new unrotated velocity
            // vector that shares no instance with particleSpeedVec.
            this.makeFlame(px, py, pz, new Vector3(x, y, z), this.getLaunched());
        }
    }

    /**
     * launched chooses between two particle patterns around (x, y, z). Every particle name comes
     * from its own Tier5RocketStrings.decode call, and field_70153_n is the only extra argument
     * passed.
     */
    private void makeFlame(double x, double y, double z, Vector3 particleSpeed, boolean launched)
    {
        // This pattern emits nine particles, all moving at particleSpeed. Four sit at corners
        // offset 0.4 on x and z and pulled inward by a tenth of a fresh
        // invokeDoubleOn(field_70146_Z) value on each axis. The others are the centre and four
        // points 0.4 away along x or z.
        if (launched)
        {
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), particleSpeed, new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), particleSpeed, new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), particleSpeed, new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), particleSpeed, new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x, y, z), particleSpeed, new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x + 0.4, y, z), particleSpeed, new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x - 0.4, y, z), particleSpeed, new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x, y, z + 0.4), particleSpeed, new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x, y, z - 0.4), particleSpeed, new Object[] {this.field_70153_n});
        }
        else
        {
            // This pattern has no centre particle. The same eight positions get velocities pushed
            // outward, by 0.5 per axis at the corners and 0.8 along x or z at the side points, and
            // each is lowered by 0.3 in y.
            double xSpeed = particleSpeed.x;
            double ySpeed = particleSpeed.y;
            double zSpeed = particleSpeed.z;
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), new Vector3(xSpeed + 0.5D, ySpeed - 0.3D, zSpeed + 0.5D), new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), new Vector3(xSpeed - 0.5D, ySpeed - 0.3D, zSpeed + 0.5D), new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), new Vector3(xSpeed - 0.5D, ySpeed - 0.3D, zSpeed - 0.5D), new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x + 0.4 - ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10, y, z - 0.4 + ReflectiveCalls.invokeDoubleOn(this.field_70146_Z) / 10), new Vector3(xSpeed + 0.5D, ySpeed - 0.3D, zSpeed - 0.5D), new Object[] { this.field_70153_n });
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x + 0.4, y, z), new Vector3(xSpeed + 0.8D, ySpeed - 0.3D, zSpeed), new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x - 0.4, y, z), new Vector3(xSpeed - 0.8D, ySpeed - 0.3D, zSpeed), new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x, y, z + 0.4), new Vector3(xSpeed, ySpeed - 0.3D, zSpeed + 0.8D), new Object[] {this.field_70153_n});
            GalacticraftCore.proxy.spawnParticle(Tier5RocketStrings.decode(""), new Vector3(x, y, z - 0.4), new Vector3(xSpeed, ySpeed - 0.3D, zSpeed - 0.8D), new Object[] {this.field_70153_n});
        }
    }

    @Override
    public boolean func_70300_a(EntityPlayer par1EntityPlayer)
    {
        // Returns true only while field_70128_L is false and func_70068_e for the player is at
        // most 64.0.
        return !this.field_70128_L && par1EntityPlayer.func_70068_e(this) <= 64.0D;
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        // Nothing extra is written here. Any new field to save must be added both here and in
        // func_70037_a, in matching order.
        super.func_70014_b(nbt);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
    }

    @Override
    public void onPadDestroyed()
    {
        // A rocket already in the LAUNCHED phase ignores the loss of its pad. Otherwise it drops
        // itself as an item before func_70106_y is called.
        if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal())
        {
            this.dropShipAsItem();
            this.func_70106_y();
        }
    }

    @Override
    public int getRocketTier()
    {
        return 5;
    }

    @Override
    public int getFuelTankCapacity()
    {
        // This is the limit reported to the superclass. onTeleport and getItemsDropped both read
        // the current fuelTank amount, not this capacity.
        return 2300;
    }

    @Override
    public int getPreLaunchWait()
    {
        return 400;
    }

    @Override
    public float getCameraZoom()
    {
    	return 15.0F;
    }

    @Override
    public boolean defaultThirdPerson()
    {
        return true;
    }

    @Override
    public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems)
    {
        // The superclass fills droppedItems first. The rocket stack is then passed to
        // invokeBooleanOn with droppedItems as the target, and the same list object is returned.
        super.getItemsDropped(droppedItems);
        // The damage value carries rocketType's index, so rocketType must be non-null. A fresh
        // NBTTagCompound holds the current fuel amount as an int, under a key produced by
        // Tier5RocketBossGhastStrings.decode.
        ItemStack rocket = new ItemStack(GSItems.Tier5Rocket, 1, this.rocketType.getIndex());
        rocket.func_77982_d(new NBTTagCompound());
        rocket.func_77978_p().func_74768_a(Tier5RocketBossGhastStrings.decode(""), this.fuelTank.getFluidAmount());
        ReflectiveCalls.invokeBooleanOn(droppedItems, rocket);
        return droppedItems;
    }

    // Resolves each target method once by reflection, caches it and invokes it.
    private static class ReflectiveCalls
    {
        /**
         * Holds one slot per helper: 0 invokeBooleanOn, 1 invokeUnaryDoubleFirst, 2
         * invokeDoubleOn, 3 invokeUnaryDoubleThird, 4 invokeUnaryInt, 5 invokeUnaryDoubleSecond, 6
         * invokeBinaryDoubleSecond, 7 invokeIntOn, 8 invokeBinaryDoubleFirst. A slot gets its
         * Method on first use and is never cleared. The array reference is volatile but its
         * elements are not, so two threads may both run a lookup, and the later store replaces an
         * equivalent Method.
         */
        private static transient volatile Object[] methodCache = new Object[9];

        /**
         * Calls a static method that takes two doubles, cached in slot 8. Both the owner class and
         * the method name come from Tier5RocketBossGhastStrings.decode.
         */
        static double invokeBinaryDoubleFirst(double first, double second)
        {
            try
            {
                Class owner = null;
                // The loop ends only once the slot holds a Method. Each NoSuchMethodException
                // moves owner one class up, so a method declared in a superclass is still found.
                // Running past the top of the hierarchy rethrows the last exception.
                while (methodCache[8] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketBossGhastStrings.decode(""));
                        }
                        methodCache[8] = owner.getDeclaredMethod(Tier5RocketBossGhastStrings.decode(""), double.class, double.class);
                        ((Method) methodCache[8]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    // The null receiver makes this a static call. The boxed result is cast to
                    // Double and then unboxed for the return.
                    return (Double) ((Method) methodCache[8]).invoke(null, first, second);
                }
                catch (InvocationTargetException e)
                {
                    // Unwrapping here makes callers see the target's own exception instead of the
                    // reflection wrapper.
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // Any throwable, checked or not, leaves through rethrow unchanged, including
                // lookup failures such as ClassNotFoundException.
                throw rethrow(thrown);
            }
        }

        /**
         * Same lookup-and-call pattern for a static method on two doubles, cached in slot 6, with
         * names from Tier5RocketStrings.decode.
         */
        static double invokeBinaryDoubleSecond(double first, double second)
        {
            try
            {
                Class owner = null;
                while (methodCache[6] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketStrings.decode(""));
                        }
                        methodCache[6] = owner.getDeclaredMethod(Tier5RocketStrings.decode(""), double.class, double.class);
                        ((Method) methodCache[6]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[6]).invoke(null, first, second);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Static method taking and returning an int, cached in slot 4. The Integer result is
         * unboxed for the return.
         */
        static int invokeUnaryInt(int value)
        {
            try
            {
                Class owner = null;
                while (methodCache[4] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketStrings.decode(""));
                        }
                        methodCache[4] = owner.getDeclaredMethod(Tier5RocketStrings.decode(""), int.class);
                        ((Method) methodCache[4]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Integer) ((Method) methodCache[4]).invoke(null, value);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Static method on one double, cached in slot 1.
         */
        static double invokeUnaryDoubleFirst(double value)
        {
            try
            {
                Class owner = null;
                while (methodCache[1] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketStrings.decode(""));
                        }
                        methodCache[1] = owner.getDeclaredMethod(Tier5RocketStrings.decode(""), double.class);
                        ((Method) methodCache[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[1]).invoke(null, value);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Static method on one double, cached in slot 5. It is kept separate from slots 1 and 3
         * because each slot holds exactly one Method.
         */
        static double invokeUnaryDoubleSecond(double value)
        {
            try
            {
                Class owner = null;
                while (methodCache[5] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketStrings.decode(""));
                        }
                        methodCache[5] = owner.getDeclaredMethod(Tier5RocketStrings.decode(""), double.class);
                        ((Method) methodCache[5]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[5]).invoke(null, value);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Unlike the other helpers, this one uses getMethod, which searches public methods
         * including inherited ones. Its single parameter type is itself loaded with Class.forName.
         * The call is made on target with argument, and the Method is cached in slot 0.
         */
        static boolean invokeBooleanOn(Object target, Object argument)
        {
            try
            {
                Class owner = null;
                while (methodCache[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketBossGhastStrings.decode(""));
                        }
                        methodCache[0] = owner.getMethod(Tier5RocketBossGhastStrings.decode(""), Class.forName(Tier5RocketBossGhastStrings.decode("")));
                        ((Method) methodCache[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Boolean) ((Method) methodCache[0]).invoke(target, argument);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Instance method taking an int, called on target and cached in slot 7. getDeclaredMethod
         * plus the superclass walk finds it even when it is declared above target's own class.
         */
        static int invokeIntOn(Object target, int value)
        {
            try
            {
                Class owner = null;
                while (methodCache[7] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketBossGhastStrings.decode(""));
                        }
                        methodCache[7] = owner.getDeclaredMethod(Tier5RocketBossGhastStrings.decode(""), int.class);
                        ((Method) methodCache[7]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Integer) ((Method) methodCache[7]).invoke(target, value);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * No-argument instance method called on target and cached in slot 2. makeFlame calls it
         * several times per particle, so only the first call pays for the lookup.
         */
        static double invokeDoubleOn(Object target)
        {
            try
            {
                Class owner = null;
                while (methodCache[2] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketStrings.decode(""));
                        }
                        methodCache[2] = owner.getDeclaredMethod(Tier5RocketStrings.decode(""));
                        ((Method) methodCache[2]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[2]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        /**
         * Static method on one double, cached in slot 3.
         */
        static double invokeUnaryDoubleThird(double value)
        {
            try
            {
                Class owner = null;
                while (methodCache[3] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(Tier5RocketStrings.decode(""));
                        }
                        methodCache[3] = owner.getDeclaredMethod(Tier5RocketStrings.decode(""), double.class);
                        ((Method) methodCache[3]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[3]).invoke(null, value);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The cast to T is unchecked and erased, so no ClassCastException happens and the
            // original throwable propagates as is. The RuntimeException return type is never
            // produced; it lets callers write throw rethrow(...) so the compiler sees every path
            // end.
            throw (T) thrown;
        }
    }
}
