/*
 * Checks what each grid index of the larger benches may hold: func_75214_a maps the slot's grid
 * index to a part code, and the subclass's isPart decides which item counts as that part.
 * isRocketPart is a ready isPart for the mod's RocketParts item. Every slot is capped at one item,
 * and on the server every change sends spark particles to players within 20 blocks of the stored
 * coordinates in the same dimension.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import zaldarex.SolarSystem.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** A rocket workbench slot: the part its index takes, one at a time, and sparks for the players near the bench. */
public abstract class GSSlotSchematicRocket extends Slot
{
	/**
	 * Each part code equals the first grid index that takes that part: nose cone 1, plates from 2,
	 * booster 12, fin 13, engine 15, previous rocket 22.
	 */
	protected static final int NOSE_CONE = 1;
	protected static final int PLATE = 2;
	protected static final int BOOSTER = 12;
	protected static final int FIN = 13;
	protected static final int ENGINE = 15;
	protected static final int ROCKET = 22;

	/**
	 * Grid index kept for the switch in func_75214_a.
	 */
	private final int index;
	/**
	 * Block coordinates from the container; sparks appear here and distance is measured from here.
	 */
	private final int x;
	private final int y;
	private final int z;
	private final EntityPlayer player;

	public GSSlotSchematicRocket(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
	{
		super(inventory, index, xPosition, yPosition);
		this.index = index;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}

	@Override
	public void func_75218_e()
	{
		// Only runs when the slot's player is an EntityPlayerMP, that is, on the server.
		if (this.player instanceof EntityPlayerMP)
		{
			for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); ++i)
			{
				final EntityPlayerMP playerMP = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(i);

				// Players in another dimension get no sparks, however close their coordinates.
				if (playerMP.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g)
				{
					final double deltaX = this.x - playerMP.field_70165_t;
					final double deltaY = this.y - playerMP.field_70163_u;
					final double deltaZ = this.z - playerMP.field_70161_v;

					// Compares squared distance with 400: a player at offset (12, 0, 15) gives 144
					// + 225 = 369 and sees sparks, while one at (12, 0, 16) gives exactly 400 and
					// does not.
					if (deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ < 20 * 20)
					{
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(EnumSimplePacket.C_SPAWN_SPARK_PARTICLES, new Object[] { this.x, this.y, this.z }), playerMP);
					}
				}
			}
		}
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		switch (this.index)
		{
		case 1:
			return this.isPart(NOSE_CONE, stack);
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
			return this.isPart(PLATE, stack);
		case 12:
		case 16:
			return this.isPart(BOOSTER, stack);
		case 13:
		case 14:
		case 17:
		case 18:
			return this.isPart(FIN, stack);
		case 15:
			return this.isPart(ENGINE, stack);
		case 19:
		case 20:
		case 21:
			// Grid 19 to 21 and 23 to 26 accept any item.
			return true;
		case 22:
			return this.isPart(ROCKET, stack);
		case 23:
		case 24:
		case 25:
		case 26:
			return true;
		default:
			// Grid index 0 and anything past 26 accept nothing.
			return false;
		}
	}

	@Override
	public int func_75219_a()
	{
		// Each grid slot holds at most one item.
		return 1;
	}

	protected abstract boolean isPart(int part, ItemStack stack);

	/**
	 * Matches parts by the RocketParts damage value (nose cone 0, engine 1, booster 2, fin 3),
	 * plating as the plate item with damage 0, and any other code, such as ROCKET, as
	 * previousRocket of any damage.
	 */
	protected static boolean isRocketPart(int part, ItemStack stack, Item plate, Item previousRocket)
	{
		switch (part)
		{
		case NOSE_CONE:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 0;
		case PLATE:
			return stack.func_77973_b() == plate && stack.func_77960_j() == 0;
		case BOOSTER:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 2;
		case FIN:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 3;
		case ENGINE:
			return stack.func_77973_b() == GSItems.RocketParts && stack.func_77960_j() == 1;
		default:
			return stack.func_77973_b() == previousRocket;
		}
	}
}
