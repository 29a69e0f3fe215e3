// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** How players, entities and their parachest arrive in a world. */
public interface ITeleportType {
    boolean useParachute();

    Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player);

    Vector3 getEntitySpawnLocation(WorldServer world, Entity entity);

    Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand);

    void onSpaceDimensionChanged(World newWorld, EntityPlayerMP player, boolean ridingAutoRocket);

    void setupAdventureSpawn(EntityPlayerMP player);
}
