/*
 * Proteus's terrain comes from a crater-style chunk provider that also carries a dungeon. The
 * constructor replaces the inherited dungeon generator with one built on Proteus blocks and adds
 * one boss room and one treasure room to it. The remaining overrides pick one cave generator, the
 * Proteus ore decorator, the evolved enderman and Proteus block metadata 0, 1 and 2 for grass,
 * dirt and stone. They also fix the crater and height figures, and func_73149_a always returns
 * false.
 */
package zaldarex.SolarSystem.moons.proteus.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSRoomTreasure;
import zaldarex.SolarSystem.moons.proteus.world.gen.BiomeDecoratorProteusOre;
import zaldarex.SolarSystem.moons.proteus.world.gen.dungeon.RoomBossProteus;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraftforge.common.util.ForgeDirection;

public class ChunkProviderProteus extends ChunkProviderSpaceCraters
{
	/**
	 * The cave generator is built once per provider and put into every list that
	 * getWorldGenerators returns.
	 */
	private final MapGenBaseMeta caveGenerator = new GSMapGenCaves(GSBlocks.ProteusBlocks);
	public ChunkProviderProteus(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		// This runs after super returns, so the field holds this Proteus dungeon generator only
		// from this line on.
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.ProteusBlocks, 3, 8, 16, 5);
		// Each room is created with a null dungeon, position 0, 0, 0 and ForgeDirection.UNKNOWN,
		// so it carries no placement of its own.
		this.dungeonGenerator.bossRooms.add(new RoomBossProteus(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		// The treasure room gets the tier 7 chest block and Proteus glow stone;
		// EntityEvolvedBossSlime drops the tier 7 key that this chest needs.
		this.dungeonGenerator.treasureRooms.add(new GSRoomTreasure(null, 0, 0, 0, ForgeDirection.UNKNOWN, GSBlocks.ProteusTChestT7, GSBlocks.ProteusGlowStone));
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
		return new BiomeDecoratorProteusOre();
	}

	@Override
	public int getCraterProbability()
	{
		// The crater figure is 120 here, against 200 for Miranda.
		return 120;
	}

	/**
	 * Proteus's four height figures (10, 5, 10, 10) are all at or below Miranda's (20, 30, 10,
	 * 25).
	 */
	@Override
	public double getHeightModifier()
	{
		return 10;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 5;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 10;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 10;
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
		return new BlockMetaPair(GSBlocks.ProteusBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.ProteusBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(GSBlocks.ProteusBlocks, (byte) 2);
	}
}
