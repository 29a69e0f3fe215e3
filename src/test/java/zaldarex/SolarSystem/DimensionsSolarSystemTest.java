package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.io.world.gen.BiomeGenBaseIo;
import zaldarex.SolarSystem.moons.io.world.gen.layer.GenLayerIo;
import zaldarex.SolarSystem.moons.titan.dimension.ChunkProviderTitan;
import zaldarex.SolarSystem.planets.mercury.dimension.ChunkProviderMercury;
import zaldarex.SolarSystem.planets.venus.dimension.ChunkProviderVenus;
import zaldarex.SolarSystem.planets.venus.dimension.WorldChunkManagerVenus;
import zaldarex.SolarSystem.planets.venus.dimension.WorldProviderVenus;
import zaldarex.SolarSystem.satellites.venus.dimension.ChunkProviderVenusSS;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraftforge.common.DimensionManager;

/** The Solar System's bodies as SolarSystemPlanets registers them, and their worlds as the host makes them. */
public class DimensionsSolarSystemTest
{
	@BeforeClass
	public static void start()
	{
		if (GSBlocks.VenusBlocks == null)
		{
			GSBlocks.initialize();
		}
		if (GSFluids.BlockLiquidMethane == null)
		{
			GSFluids.initialize();
		}
		GSConfigDimensions.enableMercury = GSConfigDimensions.enableVenus = GSConfigDimensions.enableCeres = GSConfigDimensions.enablePhobos
				= GSConfigDimensions.enableDeimos = GSConfigDimensions.enableIo = GSConfigDimensions.enableEuropa = GSConfigDimensions.enableGanymede
				= GSConfigDimensions.enableCallisto = GSConfigDimensions.enableTitan = GSConfigDimensions.enableMarsSS = GSConfigDimensions.enableVenusSS = true;
		try
		{
			SolarSystemPlanets.init();
		}
		catch (Throwable stop)
		{
			assertTrue(stop instanceof ClassNotFoundException);
		}
	}

	/** The world the host makes for a registered dimension: its provider from the registered class. */
	private static World world(int dimensionID)
	{
		return new World(DimensionManager.createProviderFor(dimensionID), 1234L);
	}

	@Test
	public void bodiesAreRegisteredWithTierAndDimension()
	{
		Object[][] bodies = {
			{ SolarSystemPlanets.planetMercury, 3, GSConfigDimensions.dimensionIDMercury },
			{ SolarSystemPlanets.planetVenus, 2, GSConfigDimensions.dimensionIDVenus },
			{ SolarSystemPlanets.planetCeres, 3, GSConfigDimensions.dimensionIDCeres },
			{ SolarSystemPlanets.phobosMars, 2, GSConfigDimensions.dimensionIDPhobos },
			{ SolarSystemPlanets.deimosMars, 2, GSConfigDimensions.dimensionIDDeimos },
			{ SolarSystemPlanets.ioJupiter, 4, GSConfigDimensions.dimensionIDIo },
			{ SolarSystemPlanets.europaJupiter, 4, GSConfigDimensions.dimensionIDEuropa },
			{ SolarSystemPlanets.ganymedeJupiter, 4, GSConfigDimensions.dimensionIDGanymede },
			{ SolarSystemPlanets.callistoJupiter, 4, GSConfigDimensions.dimensionIDCallisto },
			{ SolarSystemPlanets.marsSpaceStation, 2, GSConfigDimensions.dimensionIDMarsOrbit },
			{ SolarSystemPlanets.venusSpaceStation, 2, GSConfigDimensions.dimensionIDVenusOrbit } };
		List<CelestialBody> registered = new ArrayList<CelestialBody>();
		registered.addAll(GalaxyRegistry.getRegisteredPlanetList());
		registered.addAll(GalaxyRegistry.getRegisteredMoonList());
		registered.addAll(GalaxyRegistry.getRegisteredSatelliteList());
		for (Object[] entry : bodies)
		{
			CelestialBody body = (CelestialBody) entry[0];
			int dimensionID = (Integer) entry[2];
			assertEquals(entry[1], body.getTierRequirement());
			assertEquals(dimensionID, body.getDimensionID());
			assertTrue(registered.contains(body));
			assertSame(body.getWorldProvider(), DimensionManager.providers.get(DimensionManager.getProviderType(dimensionID)));
		}
		assertTrue(GalacticraftRegistry.getTeleportTypeForDimension(WorldProviderVenus.class) instanceof WorldProviderVenus);
	}

	@Test
	public void worldProviderAnswersForItsBody()
	{
		World world = world(GSConfigDimensions.dimensionIDVenus);
		WorldProviderVenus provider = (WorldProviderVenus) world.field_73011_w;
		assertSame(SolarSystemPlanets.planetVenus, provider.getCelestialBody());
		assertEquals(0.008F, provider.getGravity(), 0.0F);
		assertEquals(192000L, provider.getDayLength());
		assertEquals(3.0F, provider.getThermalLevelModifier(), 0.0F);
		assertFalse(provider.hasBreathableAtmosphere());
		assertEquals(90, provider.AtmosphericPressure());
		assertSame(ChunkProviderVenus.class, provider.getChunkProviderClass());
		assertTrue(world.func_72959_q() instanceof WorldChunkManagerVenus);
		assertTrue(provider.func_76555_c() instanceof ChunkProviderVenus);
		assertFalse(provider.canSpaceshipTierPass(1));
		assertTrue(provider.canSpaceshipTierPass(2));
	}

	@Test
	public void craterChunkIsMadeOfTheBodysBlocks()
	{
		World world = world(GSConfigDimensions.dimensionIDMercury);
		IChunkProvider chunkProvider = world.field_73011_w.func_76555_c();
		assertTrue(chunkProvider instanceof ChunkProviderMercury);
		Chunk chunk = chunkProvider.func_73154_d(3, -2);
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				assertSame(Blocks.field_150357_h, chunk.func_150810_a(x, 0, z));
				int top = topOf(chunk, x, z);
				assertSame(GSBlocks.MercuryBlocks, chunk.func_150810_a(x, top, z));
				assertEquals(0, chunk.func_76628_c(x, top, z));
				assertSame(GSBlocks.MercuryBlocks, chunk.func_150810_a(x, 1, z));
			}
		}
		assertEquals(GSBiomeGenBase.GSSpace.field_76756_M, chunk.func_76605_m()[0] & 255);
	}

	@Test
	public void craterProbabilityZeroMakesNoCraters()
	{
		World world = world(GSConfigDimensions.dimensionIDVenus);
		Chunk chunk = world.field_73011_w.func_76555_c().func_73154_d(0, 0);
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				assertTrue(topOf(chunk, x, z) > 20);
			}
		}
	}

	@Test
	public void lakeChunkFillsItsHollowsWithTheBodysLiquid()
	{
		World world = world(GSConfigDimensions.dimensionIDTitan);
		ChunkProviderTitan chunkProvider = (ChunkProviderTitan) world.field_73011_w.func_76555_c();
		int lakeColumns = 0;
		for (int cx = 0; cx < 16 && lakeColumns == 0; ++cx)
		{
			Chunk chunk = chunkProvider.func_73154_d(cx, cx);
			for (int x = 0; x < 16; ++x)
			{
				for (int z = 0; z < 16; ++z)
				{
					int top = topOf(chunk, x, z);
					if (chunk.func_150810_a(x, top, z) == GSFluids.BlockLiquidMethane)
					{
						assertEquals(chunkProvider.getWaterLevel(), top);
						assertSame(GSBlocks.TitanBlocks, chunk.func_150810_a(x, 1, z));
						++lakeColumns;
					}
					else
					{
						assertSame(GSBlocks.TitanBlocks, chunk.func_150810_a(x, top, z));
					}
				}
			}
		}
		assertTrue(lakeColumns > 0);
	}

	@Test
	public void decorationPutsTheBodysOresIntoItsStone()
	{
		World world = world(GSConfigDimensions.dimensionIDVenus);
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				for (int y = 1; y < 64; ++y)
				{
					world.func_147465_d(x, y, z, GSBlocks.VenusBlocks, 1, 2);
				}
			}
		}
		world.field_73011_w.func_76555_c().func_73153_a(null, 0, 0);
		Set<Integer> metas = new HashSet<Integer>();
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				for (int y = 1; y < 64; ++y)
				{
					metas.add(world.func_72805_g(x, y, z));
				}
			}
		}
		assertTrue(metas.contains(2));
		assertTrue(metas.contains(3));
	}

	@Test
	public void chunkManagerLaysOutTheBodysBiomes()
	{
		World venus = world(GSConfigDimensions.dimensionIDVenus);
		assertSame(GSBiomeGenBase.GSSpaceDefault, venus.func_72959_q().func_76935_a(100, -300));

		GenLayer blockScale = GenLayerIo.makeTheWorld(1234L)[1];
		int io = 0;
		int ash = 0;
		for (int id : blockScale.func_75904_a(-512, -512, 1024, 1024))
		{
			io += id == BiomeGenBaseIo.Io.field_76756_M ? 1 : 0;
			ash += id == BiomeGenBaseIo.IoAsh.field_76756_M ? 1 : 0;
		}
		assertEquals(1024 * 1024, io + ash);
		assertTrue(ash > 0 && io > ash);
	}

	@Test
	public void spaceStationChunkHoldsItsStation()
	{
		World world = world(GSConfigDimensions.dimensionIDVenusOrbit);
		IChunkProvider chunkProvider = world.field_73011_w.func_76555_c();
		assertTrue(chunkProvider instanceof ChunkProviderVenusSS);
		chunkProvider.func_73153_a(chunkProvider, 0, 0);
		assertSame(GCBlocks.spaceStationBase, world.func_147439_a(0, 63, 0));
		assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(-10, 62, -3));
		chunkProvider.func_73153_a(chunkProvider, 1, 0);
		assertTrue(world.func_147437_c(16, 62, -3));
	}

	private static int topOf(Chunk chunk, int x, int z)
	{
		int y = 255;
		while (y > 0 && chunk.func_150810_a(x, y, z) == Blocks.field_150350_a)
		{
			--y;
		}
		return y;
	}
}
