/*
 * A 27-slot inventory tile that stays locked until a key of its tier is used, and then works like
 * a vanilla chest, with double-chest neighbours, a lid animation and opening sounds. The subclass
 * passes its block class and its own class, so a neighbour counts only when both the block and the
 * tile match, and it supplies decode for its strings. The lock state and tier are saved to NBT
 * together with the items. The open-player count reaches clients as block event 1. addBossLoot is
 * the static entry a boss calls on death to put one loot stack into the nearest chest of its tier.
 */
package zaldarex.SolarSystem.core.tile;

import cpw.mods.fml.relauncher.Side;

import java.util.List;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.item.IKeyable;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;
import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/** A dungeon's treasure chest (T: the body's own chest class): locked until a key of its tier is used on it; it then opens like a chest. */
public abstract class GSTileEntityTreasureChest<T extends GSTileEntityTreasureChest<T>> extends TileEntityAdvanced implements IInventory, IKeyable
{
	private final Class<? extends Block> blockClass;
	private final Class<T> chestClass;
	/**
	 * Always 27 slots; func_145839_a replaces this array with a new one sized by func_70302_i_.
	 */
	private ItemStack[] chestContents = new ItemStack[27];
	/**
	 * Cleared by func_145836_u, so the four neighbour fields are looked up again on the next tick
	 * after a change.
	 */
	public boolean adjacentChestChecked = false;
	public T adjacentChestZNeg;
	public T adjacentChestXPos;
	public T adjacentChestXNeg;
	public T adjacentChestZPos;
	public float lidAngle;
	public float prevLidAngle;
	/**
	 * Players with this chest open, which drives the lid. It is changed by func_70295_k_,
	 * func_70305_f, block event 1 and the periodic recount in func_145845_h.
	 */
	public int numUsingPlayers;
	private int ticksSinceSync;

	@NetworkedField(targetSide = Side.CLIENT)
	public boolean locked = true;
	public int tier;

	protected GSTileEntityTreasureChest(int tier, Class<? extends Block> blockClass, Class<T> chestClass)
	{
		this.tier = tier;
		this.blockClass = blockClass;
		this.chestClass = chestClass;
	}

	protected abstract String decode(String hidden);

	/** What a dungeon's boss does when it dies: one item of its tier's dungeon loot, if it has any, goes into a random slot of the nearest treasure chest of that tier. */
	public static void addBossLoot(Entity boss, int tier)
	{
		IInventory chest = null;
		double closest = Double.MAX_VALUE;

		// Scans every loaded tile entity in the boss's world, and any IKeyable inventory of the
		// tier qualifies, not only this class. The squared distance is fine for picking the
		// nearest.
		for (Object tile : boss.field_70170_p.field_147482_g)
		{
			double distance = boss.func_70092_e(((TileEntity) tile).field_145851_c + 0.5D, ((TileEntity) tile).field_145848_d + 0.5D, ((TileEntity) tile).field_145849_e + 0.5D);

			if (tile instanceof IKeyable && tile instanceof IInventory && ((IKeyable) tile).getTierOfKeyRequired() == tier && distance < closest)
			{
				chest = (IInventory) tile;
				closest = distance;
			}
		}

		List<ItemStack> loot = GalacticraftRegistry.getDungeonLoot(tier);

		// Does nothing when no chest of the tier exists or the loot list is empty. Otherwise a
		// random slot is set, replacing what was there, to a copy of one random loot stack, so the
		// registry's stack itself is never handed out.
		if (chest != null && !loot.isEmpty())
		{
			chest.func_70299_a(boss.field_70170_p.field_73012_v.nextInt(chest.func_70302_i_()), loot.get(boss.field_70170_p.field_73012_v.nextInt(loot.size())).func_77946_l());
		}
	}

	@Override
	public int func_70302_i_()
	{
		return 27;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return this.chestContents[slot];
	}

	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		if (this.chestContents[slot] == null)
		{
			return null;
		}

		ItemStack stack;

		// Takes the whole stack when count covers it; otherwise it splits. Example: 10 items and
		// count 4 returns 4 and leaves 6.
		if (this.chestContents[slot].field_77994_a <= count)
		{
			stack = this.chestContents[slot];
			this.chestContents[slot] = null;
		}
		else
		{
			stack = this.chestContents[slot].func_77979_a(count);

			if (this.chestContents[slot].field_77994_a == 0)
			{
				this.chestContents[slot] = null;
			}
		}

		this.func_70296_d();
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Empties the slot without calling func_70296_d, unlike func_70298_a and func_70299_a.
		ItemStack stack = this.chestContents[slot];
		this.chestContents[slot] = null;
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		this.chestContents[slot] = stack;

		// A stack over 64 is trimmed in place, so the caller's stack object changes too.
		if (stack != null && stack.field_77994_a > this.func_70297_j_())
		{
			stack.field_77994_a = this.func_70297_j_();
		}

		this.func_70296_d();
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		this.locked = nbt.func_74767_n("locked");
		this.tier = nbt.func_74762_e("tier");
		NBTTagList items = nbt.func_150295_c("Items", 10);
		// A fresh array drops anything held before the load. Slots are read as unsigned bytes, and
		// any index past 26 is ignored; for example, byte -1 becomes 255.
		this.chestContents = new ItemStack[this.func_70302_i_()];

		for (int i = 0; i < items.func_74745_c(); ++i)
		{
			NBTTagCompound item = items.func_150305_b(i);
			int slot = item.func_74771_c("Slot") & 255;

			if (slot < this.chestContents.length)
			{
				this.chestContents[slot] = ItemStack.func_77949_a(item);
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		nbt.func_74757_a("locked", this.locked);
		nbt.func_74768_a("tier", this.tier);
		NBTTagList items = new NBTTagList();

		for (int i = 0; i < this.chestContents.length; ++i)
		{
			if (this.chestContents[i] != null)
			{
				NBTTagCompound item = new NBTTagCompound();
				// Only non-empty slots are written, each tagged with the index that the read side
				// uses.
				item.func_74774_a("Slot", (byte) i);
				this.chestContents[i].func_77955_b(item);
				items.func_74742_a(item);
			}
		}

		nbt.func_74782_a("Items", items);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Usable only while this tile is still the one at its position and the player's squared
		// distance to the centre is at most 64, that is 8 blocks.
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_145836_u()
	{
		super.func_145836_u();
		this.adjacentChestChecked = false;
	}

	public void checkForAdjacentChests()
	{
		if (!this.adjacentChestChecked)
		{
			this.adjacentChestChecked = true;
			this.adjacentChestXNeg = this.chestAt(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e);
			this.adjacentChestXPos = this.chestAt(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e);
			this.adjacentChestZNeg = this.chestAt(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1);
			this.adjacentChestZPos = this.chestAt(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1);
		}
	}

	private T chestAt(int x, int y, int z)
	{
		Block block = this.field_145850_b.func_147439_a(x, y, z);
		return this.blockClass.isInstance(block) && this.chestClass.isInstance(this.field_145850_b.func_147438_o(x, y, z)) ? this.chestClass.cast(this.field_145850_b.func_147438_o(x, y, z)) : null;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		this.checkForAdjacentChests();
		++this.ticksSinceSync;

		// Runs on the server only, while someone has the chest open, every 200 ticks, staggered by
		// position. It counts players within 5 blocks whose open chest container is this chest or
		// a double chest holding it. Example: a chest at 10, 64, 3 sums to 77, so it recounts when
		// ticksSinceSync is 123, 323 and so on.
		if (!this.field_145850_b.field_72995_K && this.numUsingPlayers != 0 && (this.ticksSinceSync + this.field_145851_c + this.field_145848_d + this.field_145849_e) % 200 == 0)
		{
			this.numUsingPlayers = 0;
			float range = 5.0F;
			List<?> players = this.field_145850_b.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(this.field_145851_c - range, this.field_145848_d - range, this.field_145849_e - range, this.field_145851_c + 1 + range, this.field_145848_d + 1 + range, this.field_145849_e + 1 + range));

			for (Object player : players)
			{
				if (((EntityPlayer) player).field_71070_bA instanceof ContainerChest)
				{
					IInventory inventory = ((ContainerChest) ((EntityPlayer) player).field_71070_bA).func_85151_d();

					if (inventory == this || inventory instanceof InventoryLargeChest && ((InventoryLargeChest) inventory).func_90010_a(this))
					{
						++this.numUsingPlayers;
					}
				}
			}
		}

		this.prevLidAngle = this.lidAngle;
		float step = 0.05F;

		// Sounds play only from a chest with no neighbour on its -x or -z side, so a double chest
		// plays them once.
		if (this.numUsingPlayers > 0 && this.lidAngle == 0.0F && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
		{
			this.playChestSound();
		}

		if (this.numUsingPlayers == 0 && this.lidAngle > 0.0F || this.numUsingPlayers > 0 && this.lidAngle < 1.0F)
		{
			float previous = this.lidAngle;
			// Moves the lid 0.05 per tick, clamped to 0..1, so a full open or close takes 20
			// ticks.
			this.lidAngle = Math.max(0.0F, Math.min(1.0F, this.lidAngle + (this.numUsingPlayers > 0 ? step : -step)));

			// The closing sound plays on the tick the lid passes below half-open.
			if (this.lidAngle < 0.5F && previous >= 0.5F && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
			{
				this.playChestSound();
			}
		}
	}

	private void playChestSound()
	{
		// Shifted half a block toward a +x or +z neighbour, so a double chest's sound comes from
		// its middle.
		double x = this.field_145851_c + 0.5D + (this.adjacentChestXPos != null ? 0.5D : 0.0D);
		double z = this.field_145849_e + 0.5D + (this.adjacentChestZPos != null ? 0.5D : 0.0D);
		this.field_145850_b.func_72908_a(x, this.field_145848_d + 0.5D, z, this.decode(""), 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
	}

	@Override
	public boolean func_145842_c(int id, int value)
	{
		// Event 1 carries the open count sent by func_70295_k_ and func_70305_f; other ids go to
		// the parent.
		if (id == 1)
		{
			this.numUsingPlayers = value;
			return true;
		}

		return super.func_145842_c(id, value);
	}

	@Override
	public void func_70295_k_()
	{
		// A negative count is reset to 0 before this player is added.
		if (this.numUsingPlayers < 0)
		{
			this.numUsingPlayers = 0;
		}

		++this.numUsingPlayers;
		this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
	}

	@Override
	public void func_70305_f()
	{
		// Counts down only while the block here is still of the chest's block class.
		if (this.blockClass.isInstance(this.func_145838_q()))
		{
			--this.numUsingPlayers;
			this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
		}
	}

	@Override
	public void func_145843_s()
	{
		super.func_145843_s();
		// Removing the tile also clears the neighbour cache.
		this.func_145836_u();
	}

	@Override
	public String func_145825_b()
	{
		return GCCoreUtil.translate(this.decode(""));
	}

	@Override
	public boolean func_145818_k_()
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}

	@Override
	public int getTierOfKeyRequired()
	{
		return this.tier;
	}

	@Override
	public boolean onValidKeyActivated(EntityPlayer player, ItemStack key, int face)
	{
		// Also unlocks each directly adjacent matching chest, so both halves of a double chest
		// open with one key.
		if (this.locked)
		{
			this.locked = false;
			this.checkForAdjacentChests();

			for (GSTileEntityTreasureChest<?> chest : new GSTileEntityTreasureChest<?>[] { this.adjacentChestXNeg, this.adjacentChestXPos, this.adjacentChestZNeg, this.adjacentChestZPos })
			{
				if (chest != null)
				{
					chest.locked = false;
				}
			}

			// Only the server uses up one item from the player's current stack, clearing the slot
			// at 0, and returns true. The client unlocks locally and falls through to false.
			if (!this.field_145850_b.field_72995_K)
			{
				if (--player.field_71071_by.func_70448_g().field_77994_a == 0)
				{
					player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
				}

				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onActivatedWithoutKey(EntityPlayer player, int face)
	{
		// A locked chest consumes the click on both sides; the client also tells the server about
		// the failed unlock and the tier it needs.
		if (this.locked)
		{
			if (player.field_70170_p.field_72995_K)
			{
				GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(EnumSimplePacket.S_ON_FAILED_CHEST_UNLOCK, new Object[] { this.getTierOfKeyRequired() }));
			}

			return true;
		}

		return false;
	}

	@Override
	public boolean canBreak()
	{
		return false;
	}

	@Override
	public double getPacketRange()
	{
		return 20.0D;
	}

	@Override
	public int getPacketCooldown()
	{
		return 3;
	}

	@Override
	public boolean isNetworkedTile()
	{
		return true;
	}
}
