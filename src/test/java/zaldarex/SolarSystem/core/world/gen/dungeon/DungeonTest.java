package zaldarex.SolarSystem.core.world.gen.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceGS;
import zaldarex.SolarSystem.moons.proteus.dimension.ChunkProviderProteus;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomChestsIo;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomTreasureIo;
import zaldarex.SolarSystem.moons.proteus.entities.EntityEvolvedBossSlime;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityDungeonSpawnerProteus;
import zaldarex.SolarSystem.moons.proteus.world.gen.dungeon.RoomBossProteus;
import zaldarex.SolarSystem.planets.pluto.dimension.ChunkProviderPluto;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityDungeonSpawnerPluto;

import java.util.Random;

import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.junit.BeforeClass;
import org.junit.Test;

/** Dungeons laid out by GSMapGenDungeon from the bodies' rooms, written into a world chunk by chunk as a chunk provider does. */
public class DungeonTest
{
	private static final long SEED = 4242L;

	@BeforeClass
	public static void register()
	{
		if (GSBlocks.ProteusTChestT7 == null)
		{
			GSBlocks.initialize();
		}
	}

	private static int[] site()
	{
		for (int x = 0; x < MapGenDungeon.SPACING; x++)
		{
			for (int z = 0; z < MapGenDungeon.SPACING; z++)
			{
				if (MapGenDungeon.isDungeonSite(SEED, x, z))
				{
					return new int[] { x, z };
				}
			}
		}
		return null;
	}

	/** Generates and populates the site chunk through the body's chunk provider: the boss room's walls of the body's dungeon bricks, then its spawner. */
	private static <T> T bossRoomThroughChunkProvider(ChunkProviderSpaceGS provider, World world, Block bricks, Class<T> spawnerClass)
	{
		int[] site = site();
		Chunk chunk = provider.func_73154_d(site[0], site[1]);
		assertTrue(chunk.func_150810_a(4, 24, 4) == bricks && chunk.func_76628_c(4, 24, 4) == 3);
		provider.func_73153_a(provider, site[0], site[1]);
		return find(world, spawnerClass);
	}

	/** Generates every chunk in reach of the dungeon site of the first region, copies them into the world, then populates. */
	private static World generate(GSMapGenDungeon dungeon)
	{
		World world = new World(null, SEED);
		int siteX = 0;
		int siteZ = 0;
		for (int x = 0; x < MapGenDungeon.SPACING; x++)
		{
			for (int z = 0; z < MapGenDungeon.SPACING; z++)
			{
				if (MapGenDungeon.isDungeonSite(SEED, x, z))
				{
					siteX = x;
					siteZ = z;
				}
			}
		}

		for (int cx = siteX - dungeon.RANGE; cx <= siteX + dungeon.RANGE; cx++)
		{
			for (int cz = siteZ - dungeon.RANGE; cz <= siteZ + dungeon.RANGE; cz++)
			{
				Block[] blocks = new Block[16 * 16 * 256];
				byte[] metas = new byte[blocks.length];
				dungeon.generateUsingArrays(world, SEED, cx * 16, 30, cz * 16, cx, cz, blocks, metas);
				for (int i = 0; i < blocks.length; i++)
				{
					if (blocks[i] != null)
					{
						world.func_147465_d(cx * 16 + i / 4096, i % 256, cz * 16 + i / 256 % 16, blocks[i], metas[i], 2);
					}
				}
			}
		}

		dungeon.handleTileEntities(new Random(SEED));
		return world;
	}

	private static <T> T find(World world, Class<T> tileClass)
	{
		for (Object tile : world.field_147482_g)
		{
			if (tileClass.isInstance(tile))
			{
				return tileClass.cast(tile);
			}
		}
		return null;
	}

	@Test
	public void dungeonGeneratesItsRoomsWithItsTreasureChest()
	{
		GSMapGenDungeon dungeon = new GSMapGenDungeon(GSBlocks.IoBlocks, 8, 8, 16, 6);
		dungeon.otherRooms.add(new RoomChestsIo(null, 0, 0, 0, null));
		dungeon.treasureRooms.add(new RoomTreasureIo(null, 0, 0, 0, null));
		World world = generate(dungeon);

		TileEntityIOTreasureChest treasure = find(world, TileEntityIOTreasureChest.class);
		assertNotNull(treasure);
		assertTrue(world.func_147439_a(treasure.field_145851_c, treasure.field_145848_d, treasure.field_145849_e) == GSBlocks.IoTChestT5);
		assertTrue(treasure.locked);
		assertEquals(5, treasure.getTierOfKeyRequired());
		assertTrue(world.func_147439_a(treasure.field_145851_c, treasure.field_145848_d - 1, treasure.field_145849_e) == GSBlocks.IoBlocks);

		TileEntityChest chest = find(world, TileEntityChest.class);
		assertNotNull(chest);
		assertTrue(world.func_147439_a(chest.field_145851_c + 1, chest.field_145848_d, chest.field_145849_e) == Blocks.field_150411_aY);
	}

	@Test
	public void spawnerBringsItsBossWhenAPlayerEntersTheClearRoom()
	{
		GSMapGenDungeon dungeon = new GSMapGenDungeon(GSBlocks.ProteusBlocks, 4, 8, 16, 6);
		dungeon.bossRooms.add(new RoomBossProteus(null, 0, 0, 0, null));
		World world = generate(dungeon);

		TileEntityDungeonSpawnerProteus spawner = find(world, TileEntityDungeonSpawnerProteus.class);
		assertNotNull(spawner);
		world.func_72939_s();
		assertEquals(0, world.func_72872_a(EntityEvolvedBossSlime.class, null).size());

		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		player.func_70107_b(spawner.roomCoords.x + 3, spawner.roomCoords.y + 1, spawner.roomCoords.z + 3);
		world.func_72838_d(player);
		world.func_72939_s();
		world.func_72939_s();
		assertEquals(1, world.func_72872_a(EntityEvolvedBossSlime.class, null).size());
		EntityEvolvedBossSlime boss = (EntityEvolvedBossSlime) world.func_72872_a(EntityEvolvedBossSlime.class, null).get(0);
		assertTrue(boss.field_70165_t > spawner.roomCoords.x && boss.field_70165_t < spawner.roomCoords.x + spawner.roomSize.x);
	}

	@Test
	public void bodysChunkProviderGeneratesItsBossRoomWithItsSpawner()
	{
		World pluto = new World(null, SEED);
		assertNotNull(bossRoomThroughChunkProvider(new ChunkProviderPluto(pluto, SEED, false), pluto, GSBlocks.PlutoBlocks, TileEntityDungeonSpawnerPluto.class));
		World proteus = new World(null, SEED);
		assertNotNull(bossRoomThroughChunkProvider(new ChunkProviderProteus(proteus, SEED, false), proteus, GSBlocks.ProteusBlocks, TileEntityDungeonSpawnerProteus.class));
	}
}
