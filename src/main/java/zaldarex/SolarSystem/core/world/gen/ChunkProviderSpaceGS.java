/*
 * Builds each chunk in a fixed order: terrain from the subclass, a 16x16 biome array, grass and
 * dirt over the top stone, the cached world generators, the subclass hook, then the dungeon. The
 * arrays are then packed into a Chunk with its biome bytes. Population reseeds the shared rand
 * from the world seed and chunk, then runs the cached decorator, the centre biome's decoration,
 * the dungeon's tile entities and the onPopulate hook. That one rand is seeded with the world
 * seed, drawn on by subclass constructors, and reseeded for each chunk and each population, so
 * every draw depends on this order.
 */
package zaldarex.SolarSystem.core.world.gen;

import zaldarex.SolarSystem.core.world.gen.biome.BiomeStringCipher0;
import zaldarex.SolarSystem.core.world.gen.dungeon.GSMapGenDungeon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The chunk generation shared by the crater and lake providers: terrain, the surface layers, the
 * world generators (caves), the chunk's biomes, decoration and the spawn lists, each from the
 * answers of the body's provider.
 */
public abstract class ChunkProviderSpaceGS implements IChunkProvider
{
	protected static final int CHUNK_HEIGHT = 256;

	protected final World worldObj;
	protected final Random rand;
	/**
	 * Built by getWorldGenerators on the first chunk and reused for every later chunk, as is
	 * decorator on the first population.
	 */
	private List<MapGenBaseMeta> generators;
	private BiomeDecoratorSpace decorator;
	/** The body's dungeon, built into its chunks and furnished when they are populated; null where it has none. */
	protected GSMapGenDungeon dungeonGenerator;

	public ChunkProviderSpaceGS(World world, long seed, boolean mapFeaturesEnabled)
	{
		this.worldObj = world;
		this.rand = new Random(seed);
	}

	/**
	 * Empty by default, so a body without an override runs no world generators.
	 */
	protected List<MapGenBaseMeta> getWorldGenerators()
	{
		return new ArrayList<MapGenBaseMeta>();
	}

	protected abstract BiomeDecoratorSpace getBiomeGenerator();

	protected BiomeGenBase[] getBiomesForGeneration()
	{
		return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
	}

	protected SpawnListEntry[] getCreatures()
	{
		return new SpawnListEntry[0];
	}

	protected abstract SpawnListEntry[] getMonsters();

	protected SpawnListEntry[] getWaterCreatures()
	{
		return new SpawnListEntry[0];
	}

	protected abstract BlockMetaPair getGrassBlock();

	protected abstract BlockMetaPair getDirtBlock();

	protected abstract BlockMetaPair getStoneBlock();

	protected boolean enableBiomeGenBaseBlock()
	{
		return false;
	}

	public abstract double getHeightModifier();

	public void onPopulate(IChunkProvider chunkProvider, int chunkX, int chunkZ)
	{
	}

	/** Fills the chunk's arrays with the body's stone up to its surface. */
	public abstract void generateTerrain(int chunkX, int chunkZ, Block[] blocks, byte[] metadata);

	/** The body's own last step on the chunk's arrays. */
	protected abstract void onChunkGenerated(int chunkX, int chunkZ, Block[] blocks, byte[] metadata);

	protected static SpawnListEntry[] evolvedMonsters(Class<? extends EntityLiving> fourth)
	{
		SpawnListEntry skeleton = new SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
		SpawnListEntry creeper = new SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
		SpawnListEntry spider = new SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
		// Four entries, each of weight 100 with groups of exactly 4; the fourth type is chosen by
		// the body.
		return new SpawnListEntry[] { skeleton, creeper, spider, new SpawnListEntry(fourth, 100, 4, 4) };
	}

	static int blockIndex(int x, int y, int z)
	{
		// Columns run x-major then z, each a run of 256 heights: x 1, z 2, y 3 gives (16 + 2) *
		// 256 + 3 = 4611. GSMapGenCaves indexes its arrays the same way.
		return (x * 16 + z) * CHUNK_HEIGHT + y;
	}

	@Override
	public Chunk func_73154_d(int chunkX, int chunkZ)
	{
		// Reseeding with only the chunk coordinates makes the surface depths drawn in
		// replaceBlocksForBiome the same each time this chunk is built.
		this.rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		Block[] blocks = new Block[16 * 16 * CHUNK_HEIGHT];
		byte[] metadata = new byte[16 * 16 * CHUNK_HEIGHT];
		this.generateTerrain(chunkX, chunkZ, blocks, metadata);
		BiomeGenBase[] biomes = this.getChunkBiomes(chunkX, chunkZ);
		// The surface is laid before the generators run, so a generator that removes only the
		// stone block, such as GSMapGenCaves, leaves these layers in place.
		this.replaceBlocksForBiome(chunkX, chunkZ, blocks, metadata, biomes);
		if (this.generators == null)
		{
			this.generators = this.getWorldGenerators();
		}
		for (MapGenBaseMeta generator : this.generators)
		{
			generator.generate(this, this.worldObj, chunkX, chunkZ, blocks, metadata);
		}
		this.onChunkGenerated(chunkX, chunkZ, blocks, metadata);
		if (this.dungeonGenerator != null)
		{
			this.dungeonGenerator.generateUsingArrays(this.worldObj, this.worldObj.func_72905_C(), chunkX * 16, 25, chunkZ * 16, chunkX, chunkZ, blocks, metadata);
		}
		Chunk chunk = new Chunk(this.worldObj, blocks, metadata, chunkX, chunkZ);
		byte[] biomeArray = chunk.func_76605_m();
		for (int i = 0; i < biomeArray.length; ++i)
		{
			biomeArray[i] = (byte) biomes[i].field_76756_M;
		}
		chunk.func_76603_b();
		return chunk;
	}

	/** The chunk's 16x16 biomes (index x + z * 16), from getBiomesForGeneration in turn. */
	protected BiomeGenBase[] getChunkBiomes(int chunkX, int chunkZ)
	{
		BiomeGenBase[] bodyBiomes = this.getBiomesForGeneration();
		BiomeGenBase[] biomes = new BiomeGenBase[256];
		for (int i = 0; i < biomes.length; ++i)
		{
			// Cycles through the body's biomes: with two, even x columns get the first and odd
			// ones the second. The array must not be empty, since i % 0 throws
			// ArithmeticException.
			biomes[i] = bodyBiomes[i % bodyBiomes.length];
		}
		return biomes;
	}

	/**
	 * Lays the surface block on the top stone of each column and the filler below it: the body's
	 * grass and dirt, or the biome's own blocks where enableBiomeGenBaseBlock is on.
	 */
	public void replaceBlocksForBiome(int chunkX, int chunkZ, Block[] blocks, byte[] metadata, BiomeGenBase[] biomes)
	{
		BlockMetaPair stone = this.getStoneBlock();
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				Block topBlock = this.getGrassBlock().getBlock();
				byte topMeta = this.getGrassBlock().getMetadata();
				Block fillerBlock = this.getDirtBlock().getBlock();
				byte fillerMeta = this.getDirtBlock().getMetadata();
				if (this.enableBiomeGenBaseBlock())
				{
					// The biomes are cast only when enableBiomeGenBaseBlock is on; each must then
					// be a GSBiomeGenBase, or the cast throws ClassCastException.
					GSBiomeGenBase biome = (GSBiomeGenBase) biomes[x + z * 16];
					topBlock = biome.field_76752_A;
					topMeta = biome.topMeta;
					fillerBlock = biome.field_76753_B;
					fillerMeta = biome.fillerMeta;
				}
				// Three or four filler blocks go under each surface block, drawn from the rand
				// reseeded for this chunk.
				int depth = 3 + this.rand.nextInt(2);
				// -1 means the next stone met is a surface. Air resets it, so stone below an
				// overhang or a crater's hollow gets its own top block, while any other non-stone
				// block, such as a liquid, is passed over without a reset. Stone up to y 70 with
				// depth 3 gives grass at 70, dirt from 69 to 67 and stone below.
				int remaining = -1;
				for (int y = CHUNK_HEIGHT - 1; y >= 0; --y)
				{
					int index = blockIndex(x, y, z);
					if (blocks[index] != stone.getBlock() || metadata[index] != stone.getMetadata())
					{
						if (blocks[index] == null)
						{
							remaining = -1;
						}
						continue;
					}
					if (remaining == -1)
					{
						blocks[index] = topBlock;
						metadata[index] = topMeta;
						remaining = depth;
					}
					else if (remaining > 0)
					{
						blocks[index] = fillerBlock;
						metadata[index] = fillerMeta;
						--remaining;
					}
				}
			}
		}
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return true;
	}

	@Override
	public void func_73153_a(IChunkProvider chunkProvider, int chunkX, int chunkZ)
	{
		// The BlockFalling flag stays set for the whole population and is cleared at its end, so
		// every block placed by the decorator, the biome, the dungeon and the hook sees it set.
		BlockFalling.field_149832_M = true;
		int x = chunkX * 16;
		int z = chunkZ * 16;
		long seed = this.worldObj.func_72905_C();
		this.rand.setSeed(seed);
		// Halving, doubling and adding 1 makes each factor odd: 10 gives 11, and -7 gives -3 * 2 +
		// 1 = -5.
		long xFactor = this.rand.nextLong() / 2L * 2L + 1L;
		long zFactor = this.rand.nextLong() / 2L * 2L + 1L;
		// The seed depends only on the world seed and the chunk coordinates, so repopulating a
		// chunk draws the same numbers.
		this.rand.setSeed(chunkX * xFactor + chunkZ * zFactor ^ seed);
		if (this.decorator == null)
		{
			this.decorator = this.getBiomeGenerator();
		}
		this.decorator.decorate(this.worldObj, this.rand, x, z);
		// Index 8 + 8 * 16 is the chunk's centre column, whose biome alone decorates the whole
		// chunk.
		this.getChunkBiomes(chunkX, chunkZ)[8 + 8 * 16].func_76728_a(this.worldObj, this.rand, x, z);
		if (this.dungeonGenerator != null)
		{
			// Runs after decoration on the same rand, so its draws follow the decorator's.
			this.dungeonGenerator.handleTileEntities(this.rand);
		}
		this.onPopulate(chunkProvider, chunkX, chunkZ);
		BlockFalling.field_149832_M = false;
	}

	@Override
	public List func_73155_a(EnumCreatureType type, int x, int y, int z)
	{
		SpawnListEntry[] entries;
		if (type == EnumCreatureType.monster)
		{
			entries = this.getMonsters();
		}
		else if (type == EnumCreatureType.creature)
		{
			entries = this.getCreatures();
		}
		else if (type == EnumCreatureType.waterCreature)
		{
			entries = this.getWaterCreatures();
		}
		else
		{
			entries = new SpawnListEntry[0];
		}
		// Returns a new ArrayList on each call; types other than the three listed get an empty
		// one.
		return new ArrayList<SpawnListEntry>(Arrays.asList(entries));
	}

	@Override
	public boolean func_73151_a(boolean saveAll, IProgressUpdate progress)
	{
		return true;
	}

	@Override
	public boolean func_73156_b()
	{
		return false;
	}

	@Override
	public boolean func_73157_c()
	{
		return true;
	}

	@Override
	public String func_73148_d()
	{
		return BiomeStringCipher0.decrypt("");
	}

	@Override
	public int func_73152_e()
	{
		return 0;
	}
}
