/*
 * ChunkProviderSpaceLakes is configured for Enceladus with water and ice at level 64, its own cave
 * generator, ores from BiomeDecoratorEnceladusOre, and evolved endermen as the only monsters. The
 * constructor replaces the inherited dungeonGenerator with one walled in EnceladusBlocks metadata
 * 3. It gives that generator one prototype room per list, each with a null dungeon, zero position
 * and an UNKNOWN direction.
 */
package zaldarex.SolarSystem.moons.enceladus.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceLakes;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSRoomTreasure;
import zaldarex.SolarSystem.moons.enceladus.world.gen.BiomeDecoratorEnceladusOre;
import zaldarex.SolarSystem.moons.enceladus.world.gen.dungeon.RoomBossEnceladus;
import zaldarex.SolarSystem.moons.enceladus.world.gen.dungeon.RoomSpawnerEnceladus;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraftforge.common.util.ForgeDirection;

public class ChunkProviderEnceladus extends ChunkProviderSpaceLakes
{
	/**
	 * One cave generator belongs to each provider; getWorldGenerators returns it in a new list on
	 * every call.
	 */
	private final MapGenBaseMeta caveGenerator = new GSMapGenCaves(GSBlocks.EnceladusBlocks);
	public ChunkProviderEnceladus(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		// Arguments are wall block, wall metadata 3, range 8, and hallways 16 long and 5 high.
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.EnceladusBlocks, 3, 8, 16, 5);
		this.dungeonGenerator.otherRooms.add(new RoomSpawnerEnceladus(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		this.dungeonGenerator.bossRooms.add(new RoomBossEnceladus(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		// The treasure room takes the tier 6 chest and Enceladus glowstone as its corner light.
		this.dungeonGenerator.treasureRooms.add(new GSRoomTreasure(null, 0, 0, 0, ForgeDirection.UNKNOWN, GSBlocks.EnceladusTChestT6, GSBlocks.EnceladusGlowStone));
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		List<MapGenBaseMeta> generators = Lists.newArrayList();
		generators.add(this.caveGenerator);
		return generators;
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorEnceladusOre();
	}

	@Override
	public double getHeightModifier()
	{
		return 12.0;
	}

	@Override
	public int getWaterLevel()
	{
		// Level 64 together with the two flags below lets both water and ice form.
		return 64;
	}

	@Override
	public boolean canGenerateWaterBlock()
	{
		return true;
	}

	@Override
	public boolean canGenerateIceBlock()
	{
		return true;
	}

	@Override
	protected BlockMetaPair getWaterBlock()
	{
		return new BlockMetaPair(Blocks.field_150355_j, (byte) 0);
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		return evolvedMonsters(EntityEvolvedEnderman.class);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return false;
	}

	@Override
	protected BlockMetaPair getGrassBlock()
	{
		return new BlockMetaPair(GSBlocks.EnceladusBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		// The dirt layer is Blocks.field_150403_cj, the same block the Callisto decorator spreads,
		// not an Enceladus block.
		return new BlockMetaPair(Blocks.field_150403_cj, (byte) 0);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(GSBlocks.EnceladusBlocks, (byte) 1);
	}
}
