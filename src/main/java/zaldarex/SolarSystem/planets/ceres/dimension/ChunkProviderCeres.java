/*
 * Generates Ceres' cratered terrain from CeresBlocks by filling in the hooks of
 * ChunkProviderSpaceCraters. The constructor also sets up a dungeon generator with one boss room
 * and one treasure room. The other hooks give the ore decorator, crater chance, height modifiers
 * and an evolved zombie spawn list. They also give the blocks for grass, dirt and stone.
 */
package zaldarex.SolarSystem.planets.ceres.dimension;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;
import zaldarex.SolarSystem.planets.ceres.world.gen.BiomeDecoratorCeresOre;
import zaldarex.SolarSystem.planets.ceres.world.gen.dungeon.RoomBossCeres;
import zaldarex.SolarSystem.planets.ztest.world.gen.dungeon.RoomTreasureZTest;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraftforge.common.util.ForgeDirection;

public class ChunkProviderCeres extends ChunkProviderSpaceCraters
{
	public ChunkProviderCeres(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		// Assigned after the parent constructor has returned, so this generator replaces whatever
		// value the field held then.
		this.dungeonGenerator = new GSMapGenDungeon(GSBlocks.CeresBlocks, 4, 8, 16, 5);
		// The boss list gets one RoomBossCeres and the treasure list one RoomTreasureZTest from
		// the ztest package. Each is built with a null world, coordinates 0, 0, 0 and
		// ForgeDirection.UNKNOWN.
		this.dungeonGenerator.bossRooms.add(new RoomBossCeres(null, 0, 0, 0, ForgeDirection.UNKNOWN));
		this.dungeonGenerator.treasureRooms.add(new RoomTreasureZTest(null, 0, 0, 0, ForgeDirection.UNKNOWN));
	}

	@Override
	protected BiomeDecoratorSpace getBiomeGenerator()
	{
		return new BiomeDecoratorCeresOre();
	}

	@Override
	public int getCraterProbability()
	{
		// Crater probability 150, against 250 for Triton.
		return 150;
	}

	@Override
	public double getHeightModifier()
	{
		// Ceres' height modifiers are 10, 5, 5 and 5, in the order height, mountain, small
		// feature, valley; Triton uses 15, 10, 10 and 15.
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
		return 5;
	}

	@Override
	public double getValleyHeightModifier()
	{
		return 5;
	}

	@Override
	protected SpawnListEntry[] getMonsters()
	{
		// The only monster is the evolved zombie.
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
		return new BlockMetaPair(GSBlocks.CeresBlocks, (byte) 0);
	}

	@Override
	protected BlockMetaPair getDirtBlock()
	{
		return new BlockMetaPair(GSBlocks.CeresBlocks, (byte) 1);
	}

	@Override
	protected BlockMetaPair getStoneBlock()
	{
		return new BlockMetaPair(GSBlocks.CeresBlocks, (byte) 1);
	}
}
