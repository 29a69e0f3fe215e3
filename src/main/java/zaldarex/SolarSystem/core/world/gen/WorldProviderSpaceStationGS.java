/*
 * Stations narrow WorldProviderSpaceGS in these ways. The chunk manager is
 * WorldChunkManagerSpaceGS. Players and entities alike arrive at (0.5, 65, 0.5), wherever they
 * came from. No parachute chest is made, and the balloon-and-cooldown arrival step becomes a
 * no-op. Teleport height is 1200 instead of 800, and solar energy 1.5 instead of 1.
 */
package zaldarex.SolarSystem.core.world.gen;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.WorldChunkManager;

/** A space station's world: open space, and everyone arrives on the station's deck at the world's centre. */
public abstract class WorldProviderSpaceStationGS extends WorldProviderSpaceGS
{
	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerSpaceGS.class;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return 1.5D;
	}

	@Override
	public double getYCoordinateToTeleport()
	{
		return 1200.0D;
	}

	@Override
	public boolean useParachute()
	{
		return false;
	}

	@Override
	public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
	{
		return new Vector3(0.5D, 65.0D, 0.5D);
	}

	@Override
	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
	{
		return new Vector3(0.5D, 65.0D, 0.5D);
	}

	@Override
	public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
	{
		return null;
	}

	@Override
	public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean ridingAutoRocket)
	{
	}
}
