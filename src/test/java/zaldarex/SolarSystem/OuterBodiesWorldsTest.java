package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.coremod.bodies.BodiesInfo;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.core.world.gen.WorldProviderSpaceGS;
import zaldarex.SolarSystem.moons.enceladus.dimension.ChunkProviderEnceladus;
import zaldarex.SolarSystem.moons.enceladus.dimension.WorldChunkManagerEnceladus;
import zaldarex.SolarSystem.moons.enceladus.dimension.WorldProviderEnceladus;
import zaldarex.SolarSystem.moons.enceladus.world.gen.BiomeDecoratorEnceladusOre;
import zaldarex.SolarSystem.moons.miranda.dimension.ChunkProviderMiranda;
import zaldarex.SolarSystem.moons.miranda.dimension.WorldChunkManagerMiranda;
import zaldarex.SolarSystem.moons.miranda.dimension.WorldProviderMiranda;
import zaldarex.SolarSystem.moons.oberon.dimension.ChunkProviderOberon;
import zaldarex.SolarSystem.moons.oberon.dimension.WorldChunkManagerOberon;
import zaldarex.SolarSystem.moons.oberon.dimension.WorldProviderOberon;
import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeDecoratorOberonOre;
import zaldarex.SolarSystem.moons.proteus.dimension.ChunkProviderProteus;
import zaldarex.SolarSystem.moons.proteus.dimension.WorldProviderProteus;
import zaldarex.SolarSystem.moons.titan.dimension.ChunkProviderTitan;
import zaldarex.SolarSystem.moons.titan.dimension.WorldChunkManagerTitan;
import zaldarex.SolarSystem.moons.titan.dimension.WorldProviderTitan;
import zaldarex.SolarSystem.moons.triton.dimension.ChunkProviderTriton;
import zaldarex.SolarSystem.moons.triton.dimension.WorldChunkManagerTriton;
import zaldarex.SolarSystem.moons.triton.dimension.WorldProviderTriton;
import zaldarex.SolarSystem.moons.triton.world.gen.BiomeDecoratorTritonOre;
import zaldarex.SolarSystem.planets.haumea.dimension.ChunkProviderHaumea;
import zaldarex.SolarSystem.planets.haumea.dimension.WorldChunkManagerHaumea;
import zaldarex.SolarSystem.planets.haumea.dimension.WorldProviderHaumea;
import zaldarex.SolarSystem.planets.haumea.world.gen.BiomeGenBaseHaumea;
import zaldarex.SolarSystem.planets.haumea.world.gen.MapGenCavesHaumea;
import zaldarex.SolarSystem.planets.kuiperbelt.dimension.ChunkProviderKuiper;
import zaldarex.SolarSystem.planets.kuiperbelt.dimension.WorldChunkManagerKuiper;
import zaldarex.SolarSystem.planets.kuiperbelt.dimension.WorldProviderKuiper;
import zaldarex.SolarSystem.planets.makemake.dimension.ChunkProviderMakemake;
import zaldarex.SolarSystem.planets.makemake.dimension.WorldChunkManagerMakemake;
import zaldarex.SolarSystem.planets.makemake.dimension.WorldProviderMakemake;
import zaldarex.SolarSystem.planets.pluto.dimension.ChunkProviderPluto;
import zaldarex.SolarSystem.planets.pluto.dimension.WorldProviderPluto;
import zaldarex.SolarSystem.planets.pluto.world.gen.BiomeDecoratorPlutoOre;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.DimensionManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The worlds of Enceladus, Titan, Oberon, Miranda, Triton, Proteus, Pluto, Haumea, Makemake and the
 * Kuiper belt, as SolarSystemPlanets registers them and the host makes them from the registered class.
 */
public class OuterBodiesWorldsTest
{
	private static final long SEED = 42L;

	@BeforeClass
	public static void start()
	{
		if (GSBlocks.TitanBlocks == null)
		{
			GSBlocks.initialize();
		}
		if (GSFluids.BlockLiquidMethane == null)
		{
			GSFluids.initialize();
		}
		if (SolarSystemPlanets.titanSaturn == null)
		{
			try
			{
				SolarSystemPlanets.init();
			}
			catch (Throwable stop)
			{
				assertTrue(stop instanceof ClassNotFoundException);
			}
		}
	}

	/** The provider the host makes for the dimension, in a world of its own. */
	private static WorldProvider world(int dimension)
	{
		WorldProvider provider = DimensionManager.createProviderFor(dimension);
		new World(provider, SEED);
		return provider;
	}

	private static int count(Chunk chunk, Block block, int meta)
	{
		int found = 0;
		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				for (int y = 0; y < 256; y++)
				{
					if (chunk.func_150810_a(x, y, z) == block && chunk.func_76628_c(x, y, z) == meta)
					{
						found++;
					}
				}
			}
		}
		return found;
	}

	private static void assertRegistered(CelestialBody body, int tier, int dimension, Class<? extends WorldProvider> providerClass)
	{
		assertEquals(tier, body.getTierRequirement());
		assertEquals(dimension, body.getDimensionID());
		assertSame(body, GalaxyRegistry.getCelestialBodyFromDimensionID(dimension));
		assertSame(providerClass, DimensionManager.providers.get(DimensionManager.getProviderType(dimension)));
	}

	@Test
	public void eachBodyIsRegisteredWithItsTierAndDimension()
	{
		assertRegistered(SolarSystemPlanets.enceladusSaturn, 5, GSConfigDimensions.dimensionIDEnceladus, WorldProviderEnceladus.class);
		assertRegistered(SolarSystemPlanets.titanSaturn, 5, GSConfigDimensions.dimensionIDTitan, WorldProviderTitan.class);
		assertRegistered(SolarSystemPlanets.oberonUranus, 6, GSConfigDimensions.dimensionIDOberon, WorldProviderOberon.class);
		assertRegistered(SolarSystemPlanets.mirandaUranus, 6, GSConfigDimensions.dimensionIDMiranda, WorldProviderMiranda.class);
		assertRegistered(SolarSystemPlanets.tritonNeptune, 6, GSConfigDimensions.dimensionIDTriton, WorldProviderTriton.class);
		assertRegistered(SolarSystemPlanets.proteusNeptune, 6, GSConfigDimensions.dimensionIDProteus, WorldProviderProteus.class);
		assertRegistered(SolarSystemPlanets.planetPluto, 7, GSConfigDimensions.dimensionIDPluto, WorldProviderPluto.class);
		assertRegistered(SolarSystemPlanets.planetHaumea, 7, GSConfigDimensions.dimensionIDHaumea, WorldProviderHaumea.class);
		assertRegistered(SolarSystemPlanets.planetMakemake, 7, GSConfigDimensions.dimensionIDMakemake, WorldProviderMakemake.class);
		assertRegistered(SolarSystemPlanets.planetKuiper, 7, GSConfigDimensions.dimensionIDKuiperBelt, WorldProviderKuiper.class);
	}

	private static void assertAnswersFor(int dimension, CelestialBody body, Class<?> chunkProvider, Class<?> chunkManager)
	{
		WorldProviderSpaceGS provider = (WorldProviderSpaceGS) world(dimension);
		int index = BodiesInfo.bodies.indexOf(body);
		assertSame(body, provider.getCelestialBody());
		assertEquals(BodiesInfo.gravityPlanet.get(index), provider.getGravity(), 0.0F);
		assertEquals(BodiesInfo.dayPlanet.get(index).longValue(), provider.getDayLength());
		assertEquals(BodiesInfo.tempPlanet.get(index), provider.getThermalLevelModifier(), 0.0F);
		assertEquals(BodiesInfo.breathablePlanet.get(index), provider.hasBreathableAtmosphere());
		assertSame(chunkProvider, provider.getChunkProviderClass());
		assertSame(chunkManager, provider.getWorldChunkManagerClass());
		assertSame(chunkManager, provider.field_76578_c.getClass());
	}

	@Test
	public void theProviderTheHostMakesAnswersForItsBody()
	{
		assertAnswersFor(GSConfigDimensions.dimensionIDEnceladus, SolarSystemPlanets.enceladusSaturn, ChunkProviderEnceladus.class, WorldChunkManagerEnceladus.class);
		assertAnswersFor(GSConfigDimensions.dimensionIDTitan, SolarSystemPlanets.titanSaturn, ChunkProviderTitan.class, WorldChunkManagerTitan.class);
		assertAnswersFor(GSConfigDimensions.dimensionIDOberon, SolarSystemPlanets.oberonUranus, ChunkProviderOberon.class, WorldChunkManagerOberon.class);
		assertAnswersFor(GSConfigDimensions.dimensionIDMiranda, SolarSystemPlanets.mirandaUranus, ChunkProviderMiranda.class, WorldChunkManagerMiranda.class);
		assertAnswersFor(GSConfigDimensions.dimensionIDHaumea, SolarSystemPlanets.planetHaumea, ChunkProviderHaumea.class, WorldChunkManagerHaumea.class);
		assertAnswersFor(GSConfigDimensions.dimensionIDMakemake, SolarSystemPlanets.planetMakemake, ChunkProviderMakemake.class, WorldChunkManagerMakemake.class);
		assertAnswersFor(GSConfigDimensions.dimensionIDKuiperBelt, SolarSystemPlanets.planetKuiper, ChunkProviderKuiper.class, WorldChunkManagerKuiper.class);
		assertEquals(150, ((WorldProviderSpaceGS) world(GSConfigDimensions.dimensionIDTitan)).AtmosphericPressure());
	}

	/** Chunk (0, 0) of the provider holds the body's surface and its stone, and populating it runs. */
	private static void assertOwnBlocks(IChunkProvider generator, Block surface, int surfaceMeta, Block stone, int stoneMeta)
	{
		Chunk chunk = generator.func_73154_d(0, 0);
		assertTrue(count(chunk, surface, surfaceMeta) > 0);
		assertTrue(count(chunk, stone, stoneMeta) > 0);
		generator.func_73153_a(generator, 0, 0);
	}

	@Test
	public void theChunkProviderGeneratesTheBodysOwnBlocks()
	{
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDEnceladus).func_76555_c(), GSBlocks.EnceladusBlocks, 0, GSBlocks.EnceladusBlocks, 1);
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDTitan).func_76555_c(), GSBlocks.TitanBlocks, 0, GSBlocks.TitanBlocks, 2);
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDOberon).func_76555_c(), GSBlocks.OberonBlocks, 0, GSBlocks.OberonBlocks, 2);
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDMiranda).func_76555_c(), GSBlocks.MirandaBlocks, 0, GSBlocks.MirandaBlocks, 2);
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDHaumea).func_76555_c(), GSBlocks.HaumeaBlocks, 0, GSBlocks.HaumeaBlocks, 0);
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDMakemake).func_76555_c(), GSBlocks.MakemakeBlocks, 0, GSBlocks.MakemakeBlocks, 1);
		assertOwnBlocks(world(GSConfigDimensions.dimensionIDKuiperBelt).func_76555_c(), Blocks.field_150403_cj, 0, Blocks.field_150348_b, 0);

		World world = new World(null, SEED);
		assertOwnBlocks(new ChunkProviderTriton(world, SEED, false), GSBlocks.TritonBlocks, 0, GSBlocks.TritonBlocks, 2);
		assertOwnBlocks(new ChunkProviderProteus(world, SEED, false), GSBlocks.ProteusBlocks, 0, GSBlocks.ProteusBlocks, 2);
		assertOwnBlocks(new ChunkProviderPluto(world, SEED, false), GSBlocks.PlutoBlocks, 0, GSBlocks.PlutoBlocks, 5);
	}

	@Test
	public void theChunkManagerLaysOutTheBodysBiomes()
	{
		BiomeGenBase[] titan = world(GSConfigDimensions.dimensionIDTitan).field_76578_c.func_76933_b(null, -40, 25, 16, 16);
		BiomeGenBase[] haumea = world(GSConfigDimensions.dimensionIDHaumea).field_76578_c.func_76933_b(null, -40, 25, 16, 16);
		BiomeGenBase[] triton = new WorldChunkManagerTriton().func_76933_b(null, -40, 25, 16, 16);
		for (int i = 0; i < 256; i++)
		{
			assertSame(GSBiomeGenBase.GSSpaceDefault, titan[i]);
			assertSame(BiomeGenBaseHaumea.Haumea, haumea[i]);
			assertSame(GSBiomeGenBase.GSSpace, triton[i]);
		}
		Chunk chunk = world(GSConfigDimensions.dimensionIDHaumea).func_76555_c().func_73154_d(0, 0);
		assertEquals(BiomeGenBaseHaumea.Haumea.field_76756_M, chunk.func_76605_m()[0] & 255);
	}

	/** Fills a world's box with stone of the block and meta and decorates chunk (0, 0). */
	private static int decorate(BiomeDecoratorSpace decorator, Block stone, int stoneMeta, Block ore, int oreMeta)
	{
		World world = new World(null, SEED);
		for (int x = 0; x < 32; x++)
		{
			for (int z = 0; z < 32; z++)
			{
				for (int y = 1; y < 80; y++)
				{
					world.func_147465_d(x, y, z, stone, stoneMeta, 2);
				}
			}
		}
		decorator.decorate(world, new Random(SEED), 0, 0);
		int found = 0;
		for (int x = 0; x < 32; x++)
		{
			for (int z = 0; z < 32; z++)
			{
				for (int y = 1; y < 80; y++)
				{
					if (world.func_147439_a(x, y, z) == ore && world.func_72805_g(x, y, z) == oreMeta)
					{
						found++;
					}
				}
			}
		}
		return found;
	}

	@Test
	public void theOreDecoratorsPutEachBodysOreInItsStone()
	{
		assertTrue(decorate(new BiomeDecoratorTritonOre(), GSBlocks.TritonBlocks, 2, GSBlocks.TritonBlocks, 3) > 0);
		assertTrue(decorate(new BiomeDecoratorOberonOre(), GSBlocks.OberonBlocks, 2, GSBlocks.OberonBlocks, 3) > 0);
		assertTrue(decorate(new BiomeDecoratorPlutoOre(), GSBlocks.PlutoBlocks, 5, GSBlocks.PlutoBlocks, 2) > 0);
		assertTrue(decorate(new BiomeDecoratorEnceladusOre(), GSBlocks.EnceladusBlocks, 1, GSBlocks.EnceladusBlocks, 2) > 0);
	}

	@Test
	public void haumeaCavesLeaveBedrockAndLiquidsAlone()
	{
		World world = new World(null, SEED);
		int carved = 0;
		for (int chunkX = 0; chunkX < 6; chunkX++)
		{
			Block[] blocks = new Block[65536];
			byte[] metadata = new byte[65536];
			for (int column = 0; column < 256; column++)
			{
				blocks[column * 256] = Blocks.field_150357_h;
				for (int y = 1; y < 80; y++)
				{
					blocks[column * 256 + y] = y < 40 ? GSBlocks.HaumeaBlocks : Blocks.field_150355_j;
				}
			}
			new MapGenCavesHaumea().generate(null, world, chunkX, 0, blocks, metadata);
			for (int column = 0; column < 256; column++)
			{
				assertSame(Blocks.field_150357_h, blocks[column * 256]);
				for (int y = 1; y < 80; y++)
				{
					Block block = blocks[column * 256 + y];
					if (y >= 40)
					{
						assertSame(Blocks.field_150355_j, block);
					}
					else if (block != GSBlocks.HaumeaBlocks)
					{
						assertNull(block);
						carved++;
					}
				}
			}
		}
		assertTrue(carved > 0);
	}
}
