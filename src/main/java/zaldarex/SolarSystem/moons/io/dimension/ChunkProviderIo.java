/*
 * Io's terrain: crater generation from ChunkProviderSpaceCraters with Io's blocks, heights,
 * decorator and monsters. The constructor also installs a dungeon generator and registers one
 * chest room, one boss room and one treasure room with it.
 */
package zaldarex.SolarSystem.moons.io.dimension;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.moons.io.world.gen.BiomeDecoratorIoOre;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomBossIo;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomChestsIo;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomTreasureIo;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraftforge.common.util.ForgeDirection;

public class ChunkProviderIo extends ChunkProviderSpaceCraters
{
	public ChunkProviderIo(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		// Replaces the inherited dungeonGenerator; this must happen after super(...) and before
		// the room lists below are filled, since they belong to this new instance.
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.IoBlocks, 8, 8, 16, 5);
		// Rooms are added with no world, origin coordinates and ForgeDirection.UNKNOWN, one per
		// list.
		this.dungeonGenerator.otherRooms.add(new RoomChestsIo(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		this.dungeonGenerator.bossRooms.add(new RoomBossIo(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		this.dungeonGenerator.treasureRooms.add(new RoomTreasureIo(null, 0, 0, 0, ForgeDirection.UNKNOWN));
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorIoOre();
	}

	@Override
	public int getCraterProbability()
	{
		// 300 here against 250 on Ganymede.
		return 300;
	}

	@Override
	public double getHeightModifier()
	{
		return 12;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 30;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 5;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 15;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		return evolvedMonsters(EntityEvolvedZombie.class);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
		return new BlockMetaPair(GSBlocks.IoBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.IoBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		// Unlike Ganymede, stone has its own metadata 2, separate from dirt at 1.
		return new BlockMetaPair(GSBlocks.IoBlocks, (byte) 2);
	}
}
