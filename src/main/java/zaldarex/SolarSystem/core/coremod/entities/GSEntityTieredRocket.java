/*
 * Defines a 2.2-wide, 11-tall rocket built on the Galacticraft tiered rocket. Each tick it shows
 * flames on the client while ignited or launched, sets its climb speed, and burns fuel at a rate
 * set by the world's fuel multiplier; once launched and out of fuel, it sinks on the server. On
 * teleport it copies its cargo, type, item and fuel into the player's stats, and when dropped it
 * yields its rocket item with the fuel amount in NBT. Subclasses supply the rocket item and
 * decode, which names the particles.
 */
package zaldarex.SolarSystem.core.coremod.entities;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** A tiered rocket of this mod: its flight, fuel use, flame particles, teleport and drop; a tier adds its numbers and item. */
public abstract class GSEntityTieredRocket extends EntityTieredRocket
{
    public GSEntityTieredRocket(World par1World)
    {
        super(par1World);
        this.func_70105_a(2.2F, 11.0F);
        this.field_70129_M = 1.5F;
    }

    public GSEntityTieredRocket(World par1World, double par2, double par4, double par6, IRocketType.EnumRocketType rocketType)
    {
        super(par1World, par2, par4, par6);
        this.func_70105_a(2.2F, 11.0F);
        this.rocketType = rocketType;
        this.cargoItems = new ItemStack[this.func_70302_i_()];
        this.field_70129_M = 1.5F;
    }

    public GSEntityTieredRocket(World par1World, double par2, double par4, double par6, boolean b, IRocketType.EnumRocketType rocketType, ItemStack[] cargoItems)
    {
        this(par1World, par2, par4, par6, rocketType);
        this.cargoItems = cargoItems;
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
        super.func_70071_h_();

        // count sets how often pre-launch flames show. With fewer than 100 ticks left they show
        // every tick; otherwise about one tick in timeUntilLaunch/100, so 350 ticks left gives
        // count 3.
        int count = 1;
        if (this.timeUntilLaunch >= 100)
        {
            count = Math.abs(this.timeUntilLaunch / 100);
        }

        // Groups as launched OR (ignited AND the random roll), so a launched rocket spawns flames
        // every tick.
        if (this.getLaunched() || this.launchPhase == EnumLaunchPhase.IGNITED.ordinal() && this.field_70146_Z.nextInt(count) == 0)
        {
            if (!ConfigManagerCore.disableSpaceshipParticles && this.hasValidFuel())
            {
                if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
                {
                    this.spawnParticles(this.getLaunched());
                }
            }
        }

        if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal() && this.hasValidFuel())
        {
            if (!this.landing)
            {
                // Climb speed ramps up linearly to full over 150 ticks after launch. With pitch 0,
                // cos(-180 degrees) is -1, so the vertical speed is 2.5 times factor, e.g. 1.25 at
                // tick 75.
                double factor = Math.min(this.timeSinceLaunch / 150.0F, 1.0D);
                if (factor != 0.0D)
                {
                    this.field_70181_x = -factor * 2.5D * Math.cos((this.field_70125_A - 180.0F) / 57.2957795D);
                }
            }
            else
            {
                // While landing, the vertical speed loses 0.008 each tick, a steady downward pull.
                this.field_70181_x -= 0.008D;
            }

            double fuelFactor = 1;

            if (this.field_70170_p.field_73011_w instanceof IGalacticraftWorldProvider)
            {
                fuelFactor = ((IGalacticraftWorldProvider) this.field_70170_p.field_73011_w).getFuelUsageMultiplier();

                // A zero or negative multiplier is treated as 1.
                if (fuelFactor <= 0.0D)
                {
                    fuelFactor = 1.0D;
                }
            }

            // Fuel is removed every floor(2 / fuelFactor) ticks: a multiplier of 1 means every 2
            // ticks, 0.5 every 4 ticks, and 2 every tick.
            if (this.timeSinceLaunch % MathHelper.func_76128_c(2.0D * (1D / fuelFactor)) == 0.0F)
            {
                this.removeFuel(1);

                if (!this.hasValidFuel())
                {
                    this.stopRocketSound();
                }
            }
        }
        else if (!this.hasValidFuel() && this.getLaunched() && !this.field_70170_p.field_72995_K
                && Math.abs(Math.sin(this.timeSinceLaunch / 1000.0F)) / 10 != 0)
        {
            // After launch with no fuel, the server subtracts |sin(t/1000)|/20 from the vertical
            // speed each tick, about 0.005 at t 100.
            this.field_70181_x -= Math.abs(Math.sin(this.timeSinceLaunch / 1000.0F)) / 20;
        }
    }

    @Override
    public void onTeleport(EntityPlayerMP player)
    {
        // Nothing is stored if no server player is found.
        EntityPlayerMP playerBase = PlayerUtil.getPlayerBaseServerFromPlayer(player, false);

        if (playerBase != null)
        {
            final GCPlayerStats stats = GCPlayerStats.get(playerBase);

            // Without cargo, the player gets a fresh two-slot array instead.
            if (this.cargoItems == null || this.cargoItems.length == 0)
            {
                stats.rocketStacks = new ItemStack[2];
            }
            else
            {
                stats.rocketStacks = this.cargoItems;
            }

            stats.rocketType = this.rocketType.getIndex();
            stats.rocketItem = this.getRocketItem();
            stats.fuelLevel = this.fuelTank.getFluidAmount();
        }
    }

    protected void spawnParticles(boolean launched)
    {
        if (!this.field_70128_L)
        {
            // The exhaust point lies 3.2 blocks along the rocket's axis, from its yaw and pitch in
            // radians. With pitch 0, x and z are 0 and y is -3.2, directly below the rocket.
            double x = 3.2 * Math.cos(this.field_70177_z / 57.2957795D) * Math.sin(this.field_70125_A / 57.2957795D);
            double z = 3.2 * Math.sin(this.field_70177_z / 57.2957795D) * Math.sin(this.field_70125_A / 57.2957795D);
            double y = 3.2 * Math.cos((this.field_70125_A - 180.0F) / 57.2957795D);

            if (this.landing && this.targetVec != null)
            {
                // While landing, the flame length scales with the height above the target divided
                // by 60, so 30 blocks up halves it; the floor of 1 keeps the scale at 1/60 or
                // more.
                double difference = Math.max(this.field_70163_u - this.targetVec.y, 1.0D);
                x *= difference / 60D;
                y *= difference / 60D;
                z *= difference / 60D;
            }

            double py = this.field_70167_r + (this.field_70163_u - this.field_70167_r) + y;
            double px = this.field_70165_t + x;
            double pz = this.field_70161_v + z;
            Vector3 particleSpeedVec = new Vector3(x, y, z);
            // Four side offsets, rotated by 315 minus yaw about the exhaust direction, each seed a
            // flame cluster, and a fifth cluster sits at the exhaust point itself.
            Vector3[] offsets = {
                new Vector3(y * 0.3D, -x * 0.1D, z * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec),
                new Vector3(x * 0.3D, -z * 0.1D, y * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec),
                new Vector3(-y * 0.3D, x * 0.1D, z * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec),
                new Vector3(x * 0.3D, z * 0.1D, -y * 0.3D).rotate(315.0F - this.field_70177_z, particleSpeedVec) };

            for (Vector3 offset : offsets)
            {
                // The speed is cloned before translate, so the vector shared by the loop is not
                // the one translated.
                this.makeFlame(px + offset.x, py + offset.y, pz + offset.z, particleSpeedVec.clone().translate(offset), launched);
            }

            this.makeFlame(px, py, pz, new Vector3(x, y, z), launched);
        }
    }

    private void makeFlame(double x, double y, double z, Vector3 particleSpeed, boolean launched)
    {
        // The rider is passed along as the particles' extra data.
        Object[] rider = new Object[] { this.field_70153_n };

        for (int i = 0; i < 4; ++i)
        {
            // i runs over the four corners: 0 is (+,+), 1 is (-,+), 2 is (-,-) and 3 is (+,-).
            // Each sits 0.3 to 0.4 out, since nextDouble()/10 is below 0.1.
            double sx = i == 0 || i == 3 ? 1 : -1;
            double sz = i < 2 ? 1 : -1;
            Vector3 position = new Vector3(x + sx * (0.4 - this.field_70146_Z.nextDouble() / 10), y, z + sz * (0.4 - this.field_70146_Z.nextDouble() / 10));
            // Before launch, the corner flames are pushed outward by 0.5 and down by 0.3,
            // spreading across the pad; after launch they follow the exhaust speed.
            GalacticraftCore.proxy.spawnParticle(this.decode(""), position, launched ? particleSpeed : new Vector3(particleSpeed.x + sx * 0.5D, particleSpeed.y - 0.3D, particleSpeed.z + sz * 0.5D), rider);
        }

        // When launched, five more flames use the exhaust speed, one at the center and one 0.4 out
        // along each horizontal axis. Otherwise four spread outward at 0.8 and drop at 0.3.
        if (launched)
        {
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x, y, z), particleSpeed, rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x + 0.4, y, z), particleSpeed, rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x - 0.4, y, z), particleSpeed, rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x, y, z + 0.4), particleSpeed, rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x, y, z - 0.4), particleSpeed, rider);
        }
        else
        {
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x + 0.4, y, z), new Vector3(particleSpeed.x + 0.8D, particleSpeed.y - 0.3D, particleSpeed.z), rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x - 0.4, y, z), new Vector3(particleSpeed.x - 0.8D, particleSpeed.y - 0.3D, particleSpeed.z), rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x, y, z + 0.4), new Vector3(particleSpeed.x, particleSpeed.y - 0.3D, particleSpeed.z + 0.8D), rider);
            GalacticraftCore.proxy.spawnParticle(this.decode(""), new Vector3(x, y, z - 0.4), new Vector3(particleSpeed.x, particleSpeed.y - 0.3D, particleSpeed.z - 0.8D), rider);
        }
    }

    @Override
    public boolean func_70300_a(EntityPlayer par1EntityPlayer)
    {
        // Usable only while alive and within a squared distance of 64, that is, 8 blocks.
        return !this.field_70128_L && par1EntityPlayer.func_70068_e(this) <= 64.0D;
    }

    @Override
    public void onPadDestroyed()
    {
        // Only a rocket that has not yet launched drops itself and dies when its pad breaks.
        if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal())
        {
            this.dropShipAsItem();
            this.func_70106_y();
        }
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
        super.getItemsDropped(droppedItems);
        // The dropped item's metadata is the rocket type index, and its fuel is kept in the
        // RocketFuel tag.
        ItemStack rocket = new ItemStack(this.getRocketItem(), 1, this.rocketType.getIndex());
        rocket.func_77982_d(new NBTTagCompound());
        rocket.func_77978_p().func_74768_a("RocketFuel", this.fuelTank.getFluidAmount());
        droppedItems.add(rocket);
        return droppedItems;
    }

    protected abstract Item getRocketItem();

    protected abstract String decode(String encoded);
}
