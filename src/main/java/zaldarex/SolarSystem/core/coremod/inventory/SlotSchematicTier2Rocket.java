package zaldarex.SolarSystem.core.coremod.inventory;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier2Rocket extends Slot {

	private final int index;
	private final int x;
	private final int y;
	private final int z;
	private final EntityPlayer player;

	public SlotSchematicTier2Rocket(IInventory par1iInventory, int par2, int par3, int par4, int x, int y, int z, EntityPlayer player) {
		super(par1iInventory, par2, par3, par4);
		this.index = par2;
		this.x = x;
		this.y = y;
		this.z = z;
		this.player = player;
	}

	@Override
	public void func_75218_e() {
		if (this.player instanceof EntityPlayerMP) {
			for (int playerIndex = 0; playerIndex < this.player.field_70170_p.field_73010_i.size(); playerIndex++) {
				EntityPlayerMP otherPlayer = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(playerIndex);

				if (otherPlayer.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g) {

					final double dx = this.x - otherPlayer.field_70165_t;
					final double dy = this.y - otherPlayer.field_70163_u;
					final double dz = this.z - otherPlayer.field_70161_v;

					if (dx * dx + dy * dy + dz * dz < 400.0D) {
						GalacticraftCore.packetPipeline.sendTo(new PacketSimple(EnumSimplePacket.C_SPAWN_SPARK_PARTICLES,
								new Object[] { this.x, this.y, this.z }), otherPlayer);
					}
				}
			}
		}
	}

	@Override
	public boolean func_75214_a(ItemStack par1ItemStack) {
		switch (this.index) {

		case 1:
			return par1ItemStack.func_77973_b() == GCItems.partNoseCone;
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
			return par1ItemStack.func_77973_b() == MarsItems.marsItemBasic && par1ItemStack.func_77960_j() == 3;
		case 12:
		case 16:
			return par1ItemStack.func_77973_b() == GCItems.rocketEngine && par1ItemStack.func_77960_j() == 1;
		case 13:
		case 14:
		case 17:
		case 18:
			return par1ItemStack.func_77973_b() == GCItems.partFins;
		case 15:
			return par1ItemStack.func_77973_b() == GCItems.rocketEngine && par1ItemStack.func_77960_j() == 0;
		case 19:
		case 20:
		case 21:
			return true;
		case 22:
			return par1ItemStack.func_77973_b() == GCItems.rocketTier1;
		case 23:
		case 24:
		case 25:
		case 26:
			return true;
		}
		return false;
	}

	@Override
	public int func_75219_a() {
		return 1;
	}
}
