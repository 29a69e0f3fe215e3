/*
 * Tests dungeon generation against one fixed seed, so every helper finds the same dungeon site and
 * the same layout. site picks the first dungeon chunk of the first region, and the two generate
 * overloads build the chunks around it into a fresh World: one through a body's chunk provider,
 * one by writing a GSMapGenDungeon's block arrays in directly. find then pulls the first tile
 * entity of a given class out of the world so the tests can check the blocks around it. The
 * Proteus helper goes on through a player, a boss kill and a key to the treasure chest's contents,
 * which count tallies.
 */
package zaldarex.SolarSystem.core.world.gen.dungeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceGS;
import zaldarex.SolarSystem.moons.enceladus.dimension.ChunkProviderEnceladus;
import zaldarex.SolarSystem.moons.io.dimension.ChunkProviderIo;
import zaldarex.SolarSystem.moons.io.tile.TileEntityDungeonSpawnerIO;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomChestsIo;
import zaldarex.SolarSystem.moons.io.world.gen.dungeon.RoomTreasureIo;
import zaldarex.SolarSystem.moons.proteus.dimension.ChunkProviderProteus;
import zaldarex.SolarSystem.moons.proteus.entities.EntityEvolvedBossSlime;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityDungeonSpawnerProteus;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;
import zaldarex.SolarSystem.planets.ceres.dimension.ChunkProviderCeres;
import zaldarex.SolarSystem.planets.pluto.dimension.ChunkProviderPluto;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityDungeonSpawnerPluto;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** Dungeons laid out by GSMapGenDungeon from the bodies' rooms, written into a world chunk by chunk as a chunk provider does. */
public class DungeonTest
{
	/**
	 * One seed shared by site, both generate overloads and the World constructors, so the site
	 * scanned for is the one the generator lays out.
	 */
	private static final long SEED = 4242L;

	@BeforeClass
	public static void register() throws Throwable
	{
		CoreTestSetup.registries();
	}

	/**
	 * Scans chunk coordinates from 0 up to SPACING on both axes, x outer and z inner, and returns
	 * the first pair MapGenDungeon accepts as a site; returns null when none in that square is
	 * one.
	 */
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

	/** Generates and populates every chunk in reach of the dungeon site of the first region through the body's chunk provider. */
	private static void generate(ChunkProviderSpaceGS provider)
	{
		int[] site = site();
		// Covers 17 by 17 chunks, eight on each side of the site, so the provider sees every chunk
		// a dungeon centred there can reach.
		for (int cx = site[0] - 8; cx <= site[0] + 8; cx++)
		{
			for (int cz = site[1] - 8; cz <= site[1] + 8; cz++)
			{
				// The first provider call runs for a chunk before the second one on that same
				// chunk, inside the one pass, so each chunk's second step runs while its later
				// neighbours are still ungenerated.
				provider.func_73154_d(cx, cz);
				provider.func_73153_a(provider, cx, cz);
			}
		}
	}

	/** Generates every chunk in reach of the dungeon site of the first region, copies them into the world, then populates. */
	private static World generate(GSMapGenDungeon dungeon)
	{
		// A world with a null provider, seeded like the dungeon so the layout matches site().
		World world = new World(null, SEED);
		int[] site = site();
		for (int cx = site[0] - dungeon.RANGE; cx <= site[0] + dungeon.RANGE; cx++)
		{
			for (int cz = site[1] - dungeon.RANGE; cz <= site[1] + dungeon.RANGE; cz++)
			{
				// One column-major chunk buffer of 16 x 16 x 256 entries, filled fresh for every
				// chunk; null entries mean the generator left that spot alone.
				Block[] blocks = new Block[16 * 16 * 256];
				byte[] metas = new byte[blocks.length];
				// The chunk's block origin is its chunk coordinate times 16, the form in which
				// generateUsingArrays receives the position.
				dungeon.generateUsingArrays(world, SEED, cx * 16, 30, cz * 16, cx, cz, blocks, metas);
				for (int i = 0; i < blocks.length; i++)
				{
					if (blocks[i] != null)
					{
						// Unpacks index = x * 4096 + z * 256 + y: for i = 4934 this gives x = 1, y
						// = 70, z = 3 within the chunk, then offsets x and z by the chunk origin;
						// the final 2 is the block-update flag.
						world.func_147465_d(cx * 16 + i / 4096, i % 256, cz * 16 + i / 256 % 16, blocks[i], metas[i], 2);
					}
				}
			}
		}

		// Runs once, after every chunk's blocks are in the world, with a Random on the same seed
		// so the tile entities come out the same on every run.
		dungeon.handleTileEntities(new Random(SEED));
		return world;
	}

	/**
	 * Returns the first loaded tile entity that is an instance of tileClass, in the world's list
	 * order, or null when none is.
	 */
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
		// Builds a dungeon of Io blocks by hand, without a chunk provider, so the test controls
		// exactly which room kinds it may use.
		GSMapGenDungeon dungeon = new GSMapGenDungeon(GSBlocks.IoBlocks, 8, 8, 16, 6);
		// Adds one room to each list, so every room the dungeon picks comes from these two kinds.
		dungeon.otherRooms.add(new RoomChestsIo(null, 0, 0, 0, null));
		dungeon.treasureRooms.add(new RoomTreasureIo(null, 0, 0, 0, null));
		World world = generate(dungeon);

		TileEntityIOTreasureChest treasure = find(world, TileEntityIOTreasureChest.class);
		assertNotNull(treasure);
		// The treasure tile must sit on the tier-5 Io treasure chest block and stay locked to a
		// tier-5 key.
		assertTrue(world.func_147439_a(treasure.field_145851_c, treasure.field_145848_d, treasure.field_145849_e) == GSBlocks.IoTChestT5);
		assertTrue(treasure.locked);
		assertEquals(5, treasure.getTierOfKeyRequired());
		// Checks the block directly below the chest is an Io dungeon block.
		assertTrue(world.func_147439_a(treasure.field_145851_c, treasure.field_145848_d - 1, treasure.field_145849_e) == GSBlocks.IoBlocks);

		TileEntityChest chest = find(world, TileEntityChest.class);
		assertNotNull(chest);
		// Checks the neighbour one step along +x from the plain chest.
		assertTrue(world.func_147439_a(chest.field_145851_c + 1, chest.field_145848_d, chest.field_145849_e) == Blocks.field_150411_aY);
	}

	/** Generates the Proteus dungeon, walks a player into the boss room, kills the boss, picks up its key and opens the treasure chest with it: what the chest holds. */
	private static IInventory treasureAfterTheBossIsKilled()
	{
		// Generates the whole Proteus area through its real chunk provider, then finds the boss
		// spawner and the tier-7 treasure chest in it.
		World world = new World(null, SEED);
		generate(new ChunkProviderProteus(world, SEED, false));
		TileEntityDungeonSpawnerProteus spawner = find(world, TileEntityDungeonSpawnerProteus.class);
		TileEntityProteusTreasureChest chest = find(world, TileEntityProteusTreasureChest.class);
		assertTrue(world.func_147439_a(chest.field_145851_c, chest.field_145848_d, chest.field_145849_e) == GSBlocks.ProteusTChestT7);

		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		// Puts the player three blocks into the spawner's room on x and z and one above its floor.
		player.func_70107_b(spawner.roomCoords.x + 3, spawner.roomCoords.y + 1, spawner.roomCoords.z + 3);
		world.func_72838_d(player);
		// The first world tick lets the spawner act on the player; get(0) then needs at least one
		// boss slime in the world.
		world.func_72939_s();
		EntityEvolvedBossSlime boss = (EntityEvolvedBossSlime) world.func_72872_a(EntityEvolvedBossSlime.class, null).get(0);
		// 1000 damage in one hit; the following tick lets the world process the death before the
		// spawner's flag is read.
		boss.func_70097_a(DamageSource.field_76377_j, 1000.0F);
		world.func_72939_s();
		assertTrue(boss.field_70128_L && spawner.isBossDefeated);
		int slimeBalls = 0;
		for (Object item : world.func_72872_a(EntityItem.class, null))
		{
			ItemStack dropped = ((EntityItem) item).func_92059_d();
			// Adds up the stack sizes of the slime-ball drops, not the count of stacks, and must
			// reach at least 8.
			slimeBalls += dropped.func_77973_b() == Items.field_151123_aH ? dropped.field_77994_a : 0;
			if (dropped.func_77973_b() == GSItems.Tier7KeyChest)
			{
				// Puts the dropped key into the player's selected hotbar slot, the held item the
				// chest block is activated with.
				player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, dropped);
			}
		}
		assertTrue(slimeBalls >= 8);

		// The chest is activated twice: the first result is not checked, and only the second must
		// report success.
		GSBlocks.ProteusTChestT7.func_149727_a(world, chest.field_145851_c, chest.field_145848_d, chest.field_145849_e, player, 1, 0.5F, 0.5F, 0.5F);
		assertTrue(GSBlocks.ProteusTChestT7.func_149727_a(world, chest.field_145851_c, chest.field_145848_d, chest.field_145849_e, player, 1, 0.5F, 0.5F, 0.5F));
		// Returns the chest inventory shown by the container the second activation left open on
		// the player.
		return ((ContainerChest) player.field_71070_bA).func_85151_d();
	}

	private static int count(IInventory inventory, Item item)
	{
		int found = 0;
		for (int slot = 0; slot < inventory.func_70302_i_(); slot++)
		{
			// Counts non-empty slots, not items: a null item counts every filled slot, otherwise
			// only slots holding that item, so a stack of 5 counts as 1.
			found += inventory.func_70301_a(slot) != null && (item == null || inventory.func_70301_a(slot).func_77973_b() == item) ? 1 : 0;
		}
		return found;
	}

	@Test
	public void killedBossDiesDropsItsKeyAndPutsItsTiersLootIfAnyIntoTheTreasureChestThatKeyOpens() throws Throwable
	{
		// as the start leaves it: init stops at Tier8RocketRecipe.java:22, before ZaldaRex.init registers the dungeon loot
		assertEquals(0, count(treasureAfterTheBossIsKilled(), null));

		// Registers tier-7 loot and generates a fresh world, so the second chest shows what one
		// registered stack adds.
		GalacticraftRegistry.addDungeonLoot(7, new ItemStack(GSItems.Tier7Schematic, 1, 0));
		IInventory treasure = treasureAfterTheBossIsKilled();
		assertEquals(1, count(treasure, null));
		assertEquals(1, count(treasure, GSItems.Tier7Schematic));
	}

	@Test
	public void eachBodysDungeonHoldsItsBossSpawnerAndTreasureChest() throws Throwable
	{
		// Io and Pluto each get their own world from the same seed, and each must hold its body's
		// spawner and treasure chest.
		World io = new World(null, SEED);
		generate(new ChunkProviderIo(io, SEED, false));
		assertNotNull(find(io, TileEntityDungeonSpawnerIO.class));
		assertNotNull(find(io, TileEntityIOTreasureChest.class));
		World pluto = new World(null, SEED);
		generate(new ChunkProviderPluto(pluto, SEED, false));
		assertNotNull(find(pluto, TileEntityDungeonSpawnerPluto.class));
		assertNotNull(find(pluto, TileEntityPlutoTreasureChest.class));

		// For Ceres and Enceladus the string CoreTestSetup.stopAtHiddenName returns for the
		// generation run must contain the named boss-room frame.
		assertTrue(CoreTestSetup.stopAtHiddenName(() -> generate(new ChunkProviderCeres(new World(null, SEED), SEED, false))).contains("RoomBossCeres.java:53"));
		assertTrue(CoreTestSetup.stopAtHiddenName(() -> generate(new ChunkProviderEnceladus(new World(null, SEED), SEED, false))).contains("RoomBossEnceladus.java:54"));
	}
}
