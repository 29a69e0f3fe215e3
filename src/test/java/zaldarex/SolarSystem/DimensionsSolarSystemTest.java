/*
 * Checks the Solar System's registration end to end. Setup builds GSBlocks when needed and runs
 * SolarSystemPlanets.init. The tests then read the Galacticraft galaxy registry and Forge's
 * DimensionManager, and build worlds the way the host does, from the provider class registered for
 * a dimension id. They cover each body's tier and dimension, ore decoration on Venus, Io's biome
 * layers, the Venus station chunk and how arriving players land.
 */
package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.configs.GSConfigDimensions;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.ganymede.dimension.WorldProviderGanymede;
import zaldarex.SolarSystem.moons.io.world.gen.BiomeGenBaseIo;
import zaldarex.SolarSystem.moons.io.world.gen.layer.GenLayerIo;
import zaldarex.SolarSystem.planets.venus.dimension.WorldProviderVenus;
import zaldarex.SolarSystem.satellites.venus.dimension.ChunkProviderVenusSS;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.entities.EntityLandingBalloons;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraftforge.common.DimensionManager;

/** The Solar System's bodies as SolarSystemPlanets registers them, and their worlds as the host makes them. */
public class DimensionsSolarSystemTest
{
	@BeforeClass
	public static void start() throws Throwable
	{
		// Only GSBlocks is filled here, not the other registries. The null check on VenusBlocks
		// keeps a JVM that already ran another test class from initializing it twice.
		if (GSBlocks.VenusBlocks == null)
		{
			GSBlocks.initialize();
		}
		// Init runs through stopAtHiddenName, so a stop on a class lookup by name still lets the
		// tests run on what init registered before that point, while any other failure fails
		// setup.
		CoreTestSetup.stopAtHiddenName(SolarSystemPlanets::init);
	}

	/** The world the host makes for a registered dimension: its provider from the registered class. */
	private static World world(int dimensionID)
	{
		// Each call yields a fresh provider of the class registered for the id. The fixed seed
		// 1234 makes generated content repeat from run to run.
		return new World(DimensionManager.createProviderFor(dimensionID), 1234L);
	}

	@Test
	public void bodiesAreRegisteredWithTierAndDimension()
	{
		// Each row holds the body, its expected tier and its expected dimension id. The tier is a
		// boxed Integer, so assertEquals compares it with getTierRequirement as objects.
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
		// Planets, moons and satellites are merged into one list, so a body passes whichever list
		// it was registered in.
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
			// The provider class the body names must be the very class DimensionManager holds for
			// its dimension's provider type, so the body and the id lead to the same world.
			assertSame(body.getWorldProvider(), DimensionManager.providers.get(DimensionManager.getProviderType(dimensionID)));
		}
		// The teleport type registered for the Venus provider must itself be a WorldProviderVenus.
		assertTrue(GalacticraftRegistry.getTeleportTypeForDimension(WorldProviderVenus.class) instanceof WorldProviderVenus);
	}

	@Test
	public void decorationPutsTheBodysOresIntoItsStone()
	{
		// Fills chunk 0,0 from y 1 to 63 with Venus block subtype 1 as the stone for decoration to
		// work on.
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
		// Calls the world provider's chunk provider for chunk 0,0 with a null first argument, then
		// collects every metadata in the filled volume. Some subtype 1 blocks must have become
		// subtypes 2 and 3.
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
	public void ioLayersLayOutItsTwoBiomes()
	{
		// makeTheWorld returns an array of layers; index 1 is read as the block-scale layer and
		// queried over a 1024 by 1024 area starting at -512, -512.
		GenLayer blockScale = GenLayerIo.makeTheWorld(1234L)[1];
		int io = 0;
		int ash = 0;
		for (int id : blockScale.func_75904_a(-512, -512, 1024, 1024))
		{
			io += id == BiomeGenBaseIo.Io.field_76756_M ? 1 : 0;
			ash += id == BiomeGenBaseIo.IoAsh.field_76756_M ? 1 : 0;
		}
		// All 1024 * 1024 = 1048576 ids must be one of Io's two biomes, ash must appear at least
		// once, and plain Io must outnumber it.
		assertEquals(1024 * 1024, io + ash);
		assertTrue(ash > 0 && io > ash);
	}

	@Test
	public void spaceStationChunkHoldsItsStation()
	{
		// The Venus orbit provider must be a ChunkProviderVenusSS. Chunk 0,0 must hold the station
		// base at 0, 63, 0 and a DecoMetalsBlock at -10, 62, -3, which lies in chunk -1, so the
		// station reaches past the chunk being populated.
		World world = world(GSConfigDimensions.dimensionIDVenusOrbit);
		IChunkProvider chunkProvider = world.field_73011_w.func_76555_c();
		assertTrue(chunkProvider instanceof ChunkProviderVenusSS);
		chunkProvider.func_73153_a(chunkProvider, 0, 0);
		assertSame(GCBlocks.spaceStationBase, world.func_147439_a(0, 63, 0));
		assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(-10, 62, -3));
		// Populating chunk 1,0 next must leave the check at 16, 63, 0 holding, at the same height
		// one chunk east, so the station comes only from chunk 0,0.
		chunkProvider.func_73153_a(chunkProvider, 1, 0);
		assertTrue(world.func_147437_c(16, 63, 0));
	}

	@Test
	public void arrivingPlayerComesDownInBalloonsOrByParachuteWhereTheyAre()
	{
		// Venus lands players through the shared base, Ganymede through its own copy
		World world = world(GSConfigDimensions.dimensionIDVenus);
		// Both teleport types run inside the same Venus world, and each one is taken through all
		// three arrival cases.
		for (Class<? extends WorldProvider> body : Arrays.asList(WorldProviderVenus.class, WorldProviderGanymede.class))
		{
			ITeleportType arrival = GalacticraftRegistry.getTeleportTypeForDimension(body);
			EntityPlayerMP inRocket = new EntityPlayerMP(world, "player");
			// With true as the third argument, field_70154_o must stay null. A second player
			// arriving with false must end up with an EntityLandingBalloons there.
			arrival.onSpaceDimensionChanged(world, inRocket, true);
			assertNull(inRocket.field_70154_o);
			EntityPlayerMP landing = new EntityPlayerMP(world, "player");
			arrival.onSpaceDimensionChanged(world, landing, false);
			assertTrue(landing.field_70154_o instanceof EntityLandingBalloons);

			// disableLander is a static setting shared across the JVM, so finally restores it;
			// without that, a failed assertion would leave it set for later tests.
			ConfigManagerCore.disableLander = true;
			try
			{
				EntityPlayerMP parachuting = new EntityPlayerMP(world, "player");
				// With position arguments 3000, 250, -2000 set before arrival, the chest spawn
				// must lie within 5 of that x and z, so the parachute chest follows the player
				// rather than a fixed spot.
				parachuting.func_70012_b(3000.0D, 250.0D, -2000.0D, 0.0F, 0.0F);
				arrival.onSpaceDimensionChanged(world, parachuting, false);
				assertNull(parachuting.field_70154_o);
				Vector3 chest = arrival.getParaChestSpawnLocation(null, parachuting, new Random());
				assertEquals(3000.0D, chest.x, 5.0D);
				assertEquals(-2000.0D, chest.z, 5.0D);
			}
			finally
			{
				ConfigManagerCore.disableLander = false;
			}
		}
	}
}
