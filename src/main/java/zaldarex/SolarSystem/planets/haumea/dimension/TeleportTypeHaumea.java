/*
 * Implements Galacticraft's ITeleportType for arrivals in this dimension. Players arrive at the x
 * and z recorded in their GCPlayerStats, and other entities at their field_70165_t and
 * field_70161_v. Both start at height 250 when ConfigManagerCore.disableLander is set, otherwise
 * 900. With landers disabled, a para chest position is chosen near the player at height 220,
 * offset by doubles fetched through ReflectiveCall. Otherwise onSpaceDimensionChanged adds landing
 * balloons, and the teleport cooldown keeps that handling from repeating at once.
 */
package zaldarex.SolarSystem.planets.haumea.dimension;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.entities.EntityLandingBalloons;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class TeleportTypeHaumea implements ITeleportType
{
    @Override
    public boolean useParachute()
    {
        return false;
    }

    @Override
    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
    {
        // A null player gives null instead of a position.
        if (player != null)
        {
            final GCPlayerStats stats = GCPlayerStats.get(player);

            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250D : 900D, stats.coordsTeleportedFromZ);
        }

        return null;
    }

    @Override
    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {
        return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250D : 900D, entity.field_70161_v);
    }

    @Override
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
        // A position is returned only when landers are disabled; otherwise the result is null.
        if (ConfigManagerCore.disableLander)
        {
            // Maps a returned value r in [0,1) to an offset in [-5,5): r = 0.75 gives (1.5 - 1) *
            // 5 = 2.5.
            double x = (ReflectiveCall.invokeDouble(rand) * 2.0D - 1.0D) * 5.0D;
            double z = (ReflectiveCall.invokeDouble(rand) * 2.0D - 1.0D) * 5.0D;
            return new Vector3(player.field_70165_t + x, 220.0D, player.field_70161_v + z);
        }
        return null;
    }

    @Override
    public void onSpaceDimensionChanged(World newWorld, EntityPlayerMP player, boolean ridingAutoRocket)
    {
        // Skipped when riding an auto rocket, when there is no player, or while the cooldown is
        // above zero. Setting it to 10 at the end stops an immediate second call from repeating
        // the work.
        if (!ridingAutoRocket && player != null && GCPlayerStats.get(player).teleportCooldown <= 0)
        {
            if (player.field_71075_bZ.field_75100_b)
            {
                player.field_71075_bZ.field_75100_b = false;
            }

            // Balloons are added only when newWorld.field_72995_K is false and landers are
            // enabled.
            if (!newWorld.field_72995_K && !ConfigManagerCore.disableLander)
            {
                EntityLandingBalloons balloons = new EntityLandingBalloons(player);
                newWorld.func_72838_d(balloons);
            }

            GCPlayerStats.get(player).teleportCooldown = 10;
        }

    }

    @Override
    public void setupAdventureSpawn(EntityPlayerMP player)
    {
    }

    /**
     * Looks up a no-argument method by reflection, walking up the superclasses,
     * caches it and calls it on the given target.
     */
    private static class ReflectiveCall
    {
        /**
         * One slot for the resolved Method; once set, later calls skip the lookup loop.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static double invokeDouble(Object target)
        {
            try
            {
                Class<?> owner = null;
                // Class and method names come from decodeString. A NoSuchMethodException moves the
                // search to the superclass and retries, and running past the top of the hierarchy
                // rethrows it. A failing Class.forName is not caught here and reaches the outer
                // handler.
                while (cachedMethod[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(TeleportTypeHaumea$ChunkProviderHaumea.decodeString(""));
                        }
                        cachedMethod[0] = owner.getDeclaredMethod(TeleportTypeHaumea$ChunkProviderHaumea.decodeString(""));
                        ((Method) cachedMethod[0]).setAccessible(true);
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
                    // The result is cast to Double and unboxed, so a null or non-Double return
                    // throws. A failure inside the called method is unwrapped to its cause.
                    return (Double) ((Method) cachedMethod[0]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // Any Throwable, checked or not, leaves unchanged through sneakyThrow, so callers
                // get the original exception without a throws clause.
                throw ReflectiveCall.<RuntimeException>sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // The cast to T is erased, which lets a checked exception escape a method that
            // declares only T. The RuntimeException return type lets callers write throw.
            throw (T) thrown;
        }
    }
}
