/*
 * Item form of a block. On the client it reports a build event to Galacticraft's client handler
 * for the fuel loader. It also adds tooltip text when the block implements
 * GSItemBlockDesc$IBlockShiftDesc. With left Shift held, the tooltip shows the block's shift text.
 * Otherwise it may show an energy line taken from a temporary tile entity, then a hint line naming
 * a key from the game settings.
 */
package zaldarex.SolarSystem.core.registers.items;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import micdoodle8.mods.galacticraft.core.blocks.BlockAdvancedTile;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;
import micdoodle8.mods.galacticraft.core.proxy.ClientProxyCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class GSItemBlockDesc extends ItemBlock {

	public GSItemBlockDesc(Block block) {
		super(block);
	}

	@Override
	public void func_77622_d(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer) {

		// Returns at once unless the world's field_72995_K flag is true.
		if (!par2World.field_72995_K) {
			return;
		}

		if (par3EntityPlayer instanceof EntityPlayerSP) {
			if (this.field_150939_a == GCBlocks.fuelLoader) {
				ClientProxyCore.playerClientHandler.onBuild(4, (EntityPlayerSP) par3EntityPlayer);
			} else if (this.field_150939_a == GCBlocks.fuelLoader) {
				ClientProxyCore.playerClientHandler.onBuild(6, (EntityPlayerSP) par3EntityPlayer);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4) {
		
		// Nothing is added unless the block implements the description interface and
		// showDescription returns true for the stack's func_77960_j value.
		if (this.field_150939_a instanceof GSItemBlockDesc$IBlockShiftDesc) {
			if (((GSItemBlockDesc$IBlockShiftDesc) this.field_150939_a).showDescription(itemStack.func_77960_j())) {
				if (((GSItemBlockDesc$IBlockShiftDesc) this.field_150939_a).getDescription(itemStack.func_77960_j()) != null) {
					// The description and the width 150 go to func_78271_c, and every string it
					// returns is added. A null description is skipped.
					list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(((GSItemBlockDesc$IBlockShiftDesc) this.field_150939_a).getDescription(itemStack.func_77960_j()), 150));
				}

				if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
					list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(((GSItemBlockDesc$IBlockShiftDesc) this.field_150939_a).getShiftDescription(itemStack.func_77960_j()), 150));
				} else {

					if (this.field_150939_a instanceof BlockTileGC) {
						// & 12 keeps only bits 2 and 3 of the value, so 5 becomes 4 and 13 becomes
						// 12. This block type is given a null world.
						TileEntity tile = ((BlockTileGC) this.field_150939_a).createTileEntity(null, itemStack.func_77960_j() & 12);
						if (tile instanceof TileBaseElectricBlock) {
							float maxExtract = ((TileBaseElectricBlock) tile).storage.getMaxExtract();
							// The line appears only for a positive max extract and shows
							// maxExtract * 20, so 10 is shown as 200.
							if (maxExtract > 0) {
								list.add(EnumChatFormatting.GREEN + GCCoreUtil.translateWithFormat(GSItemBlockDesc$GSItems.decrypt(""), EnergyDisplayHelper.getEnergyDisplayS(maxExtract * 20)));
							}
						}
					} else if (this.field_150939_a instanceof BlockAdvancedTile) {

						// Same check for the other block base class, this time with the player's
						// field_70170_p as the world.
						TileEntity tile = ((BlockAdvancedTile) this.field_150939_a).createTileEntity(player.field_70170_p, itemStack.func_77960_j() & 12);
						if (tile instanceof TileBaseElectricBlock) {
							float maxExtract = ((TileBaseElectricBlock) tile).storage.getMaxExtract();
							if (maxExtract > 0) {
								list.add(EnumChatFormatting.GREEN + GCCoreUtil.translateWithFormat(GSItemBlockDesc$GSItems.decrypt(""), EnergyDisplayHelper.getEnergyDisplayS(maxExtract * 20)));
							}
						}
					}

					// Added whenever Shift is not held, after any energy line. The key name comes
					// from GameSettings.func_74298_c applied to a key setting's func_151463_i
					// value.
					list.add(EnumChatFormatting.DARK_AQUA + GCCoreUtil.translateWithFormat(GSItemBlockDesc$GSItems.decrypt(""), GameSettings.func_74298_c(FMLClientHandler.instance().getClient().field_71474_y.field_74311_E.func_151463_i())));
				}
			}
		}
	}
}
