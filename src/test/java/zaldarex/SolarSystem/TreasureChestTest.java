/*
 * Checks the dungeons' treasure chests with registries filled once by setup. Each test sets chest
 * blocks into fresh worlds at 0, 64, 0 and drives them through use, which puts an item in the
 * player's selected slot and activates the block as that player. The tests cover which key opens
 * each tier, saving and loading contents and lock through NBT, and two adjacent chests opening
 * together.
 */
package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import micdoodle8.mods.galacticraft.api.item.IKeyable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

/** The dungeons' treasure chests, placed as GSBlocks registers them and used by a player. */
public class TreasureChestTest
{
	@BeforeClass
	public static void register() throws Throwable
	{
		CoreTestSetup.registries();
	}

	private static boolean use(World world, Block block, EntityPlayerMP player, ItemStack held)
	{
		// Puts held, or null for an empty hand, into the selected slot, then activates the block
		// at 0, 64, 0 with side 1 and hit 0.5. The boolean result is returned for callers that
		// check it.
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, held);
		return block.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F);
	}

	@Test
	public void chestOpensWithTheKeyOfItsTierOnly()
	{
		// Parallel arrays: chest index tier pairs with key index tier, and the required key tier
		// is 4 + tier, from 4 to 8.
		Block[] chests = { GSBlocks.CeresTChestT4, GSBlocks.IoTChestT5, GSBlocks.EnceladusTChestT6, GSBlocks.ProteusTChestT7, GSBlocks.PlutoTChestT8 };
		Item[] keys = { GSItems.Tier4KeyChest, GSItems.Tier5KeyChest, GSItems.Tier6KeyChest, GSItems.Tier7KeyChest, GSItems.Tier8KeyChest };

		for (int tier = 0; tier < chests.length; tier++)
		{
			World world = new World(null, 1L);
			world.func_147449_b(0, 64, 0, chests[tier]);
			IKeyable chest = (IKeyable) world.func_147438_o(0, 64, 0);
			EntityPlayerMP player = new EntityPlayerMP(world, "player");
			player.func_70107_b(0.5D, 65.0D, 0.5D);

			assertEquals(4 + tier, chest.getTierOfKeyRequired());
			// First an empty hand, then the next tier's key, wrapping from tier 8 back to tier 4
			// through (tier + 1) % 5; neither may leave a ContainerChest open.
			use(world, chests[tier], player, null);
			use(world, chests[tier], player, new ItemStack(keys[(tier + 1) % keys.length], 1, 0));
			assertFalse(player.field_71070_bA instanceof ContainerChest);

			// The right key is used up, leaving the held slot empty. From then on an empty-handed
			// use must succeed and open a container on this very chest.
			use(world, chests[tier], player, new ItemStack(keys[tier], 1, 0));
			assertNull("the key is used up", player.field_71071_by.func_70448_g());
			assertTrue(use(world, chests[tier], player, null));
			assertTrue(player.field_71070_bA instanceof ContainerChest);
			assertSame(chest, ((ContainerChest) player.field_71070_bA).func_85151_d());
		}
	}

	@Test
	public void chestKeepsItsContentsAndLockThroughNbt()
	{
		// Four chests with tiers 4 to 7, each paired by index with its expected tile class and
		// key.
		Class<?>[] tiles = { TileEntityCeresTreasureChest.class, TileEntityIOTreasureChest.class, TileEntityEnceladusTreasureChest.class,
			TileEntityProteusTreasureChest.class };
		Block[] chests = { GSBlocks.CeresTChestT4, GSBlocks.IoTChestT5, GSBlocks.EnceladusTChestT6, GSBlocks.ProteusTChestT7 };
		Item[] keys = { GSItems.Tier4KeyChest, GSItems.Tier5KeyChest, GSItems.Tier6KeyChest, GSItems.Tier7KeyChest };

		for (int i = 0; i < chests.length; i++)
		{
			World world = new World(null, 1L);
			world.func_147449_b(0, 64, 0, chests[i]);
			TileEntity tile = world.func_147438_o(0, 64, 0);
			assertSame(tiles[i], tile.getClass());
			// The chest is unlocked with its key before filling. Slot 3 then gets 5 of one item
			// and slot 26 a full stack of 64, and the tile is written to NBT.
			use(world, chests[i], new EntityPlayerMP(world, "player"), new ItemStack(keys[i], 1, 0));
			((IInventory) tile).func_70299_a(3, new ItemStack(Items.field_151045_i, 5, 0));
			((IInventory) tile).func_70299_a(26, new ItemStack(Items.field_151042_j, 64, 0));
			NBTTagCompound nbt = new NBTTagCompound();
			tile.func_145841_b(nbt);

			// A fresh tile from the block's createTileEntity reads that NBT back, so the round
			// trip runs through the block's own tile class.
			TileEntity loaded = chests[i].createTileEntity(world, 0);
			loaded.func_145839_a(nbt);
			IInventory inventory = (IInventory) loaded;
			assertSame(Items.field_151045_i, inventory.func_70301_a(3).func_77973_b());
			assertEquals(5, inventory.func_70301_a(3).field_77994_a);
			assertEquals(64, inventory.func_70301_a(26).field_77994_a);
			// Slot 0 was never filled and must come back null, and the tier must come back as 4 +
			// i.
			assertNull(inventory.func_70301_a(0));
			assertEquals(4 + i, ((IKeyable) loaded).getTierOfKeyRequired());
			assertFalse("unlocked stays unlocked", ((IKeyable) loaded).onActivatedWithoutKey(new EntityPlayerMP(world, "player"), 1));
		}
	}

	@Test
	public void twoChestsSideBySideOpenAsOneLargeChest()
	{
		World world = new World(null, 1L);
		world.func_147449_b(0, 64, 0, GSBlocks.CeresTChestT4);
		world.func_147449_b(1, 64, 0, GSBlocks.CeresTChestT4);
		EntityPlayerMP player = new EntityPlayerMP(world, "player");
		// Using the key on the chest at 0, 64, 0 must also unlock its neighbour at 1, 64, 0.
		use(world, GSBlocks.CeresTChestT4, player, new ItemStack(GSItems.Tier4KeyChest, 1, 0));
		assertFalse(((TileEntityCeresTreasureChest) world.func_147438_o(1, 64, 0)).locked);

		use(world, GSBlocks.CeresTChestT4, player, null);
		// The opened inventory must report 54 slots, the two chests combined.
		assertEquals(54, ((ContainerChest) player.field_71070_bA).func_85151_d().func_70302_i_());
	}
}
