/*
 * Sets up crater terrain for Pluto. PlutoBlocks metadata 0, 4 and 5 are used as the grass, dirt
 * and stone layers, and one cave generator is the only extra world generator. The constructor
 * builds a PlutoBlocks dungeon and adds a RoomBossPluto boss room and a treasure room that uses
 * the tier 8 chest and Pluto glowstone. The height modifiers and crater probability tune the
 * shared terrain code, and EntityEvolvedEnderman is the only monster listed.
 */
package zaldarex.SolarSystem.planets.pluto.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSMapGenCaves;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSRoomTreasure;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;
import zaldarex.SolarSystem.planets.pluto.world.gen.BiomeDecoratorPlutoOre;
import zaldarex.SolarSystem.planets.pluto.world.gen.dungeon.RoomBossPluto;

import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraftforge.common.util.ForgeDirection;

public class ChunkProviderPluto extends ChunkProviderSpaceCraters
{
	/**
	 * Created once per provider, and the same instance goes into every list that
	 * getWorldGenerators returns.
	 */
	private final MapGenBaseMeta caveGenerator = new GSMapGenCaves(GSBlocks.PlutoBlocks);
	public ChunkProviderPluto(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		// Must come before the room additions below, since they go into this generator's lists.
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.PlutoBlocks, 3, 8, 16, 5);
		this.dungeonGenerator.bossRooms.add(new RoomBossPluto(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		// The treasure room places GSBlocks.PlutoTChestT8 and GSBlocks.PlutoGlowStone.
		this.dungeonGenerator.treasureRooms.add(new GSRoomTreasure(null, 0, 0, 0, ForgeDirection.UNKNOWN, GSBlocks.PlutoTChestT8, GSBlocks.PlutoGlowStone));
	}

	@Override
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		// Returns a new list on each call, holding only the shared cave generator.
		List<MapGenBaseMeta> generators = Lists.newArrayList();
		generators.add(this.caveGenerator);
		return generators;
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		// Returns a new decorator on every call.
		return new BiomeDecoratorPlutoOre();
	}

	@Override
	public int getCraterProbability()
	{
		return 300;
	}

	@Override
	public double getHeightModifier()
	{
		return 20;
	}

	@Override
	public double getMountainHeightModifier()
	{
		return 15;
	}

	@Override
	public double getSmallFeatureHeightModifier()
	{
		return 10;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 15;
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
		return new BlockMetaPair(GSBlocks.PlutoBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.PlutoBlocks, (byte) 4);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(GSBlocks.PlutoBlocks, (byte) 5);
	}
}
