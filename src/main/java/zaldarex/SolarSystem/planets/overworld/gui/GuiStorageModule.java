/*
 * Client screen for TileEntityStorageModule over ContainerStorageModule. func_73866_w_ adds two
 * fixed-text hint regions, for charge and discharge, and none of the tile's values feed any
 * tooltip. func_146979_b writes the centred name, the stored energy and the capacity as formatted
 * text, and func_146976_a lays out a thin bar from getScaledElecticalLevel(72).
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiStorageModule extends GuiContainerGC
{
	private static final ResourceLocation storageModuleTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
	private TileEntityStorageModule tileEntity;

	public GuiStorageModule(InventoryPlayer par1InventoryPlayer, TileEntityStorageModule tileEntity)
	{
		super(new ContainerStorageModule(par1InventoryPlayer, tileEntity));
		this.tileEntity = tileEntity;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		List<String> charge = new ArrayList<String>();
		charge.add(GCCoreUtil.translate(StringDecoder.decode("")));
		// Both hints are 18 by 18 at x+32; the first starts at y+23 and the second 24 rows lower,
		// at y+47.
		this.infoRegions.add(new GuiElementInfoRegion(x + 32, y + 23, 18, 18, charge, this.field_146294_l, this.field_146295_m, this));
		List<String> discharge = new ArrayList<String>();
		discharge.add(GCCoreUtil.translate(StringDecoder.decode("")));
		this.infoRegions.add(new GuiElementInfoRegion(x + 32, y + 47, 18, 18, discharge, this.field_146294_l, this.field_146295_m, this));
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		// The name is centred on half the panel: a width of 176 and a 60-pixel name give 88 - 30 =
		// 58.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + this.tileEntity.func_145825_b(), this.field_146999_f / 2 - this.field_146289_q.func_78256_a(this.tileEntity.func_145825_b()) / 2, 4, 4210752);
		String stored = EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.getEnergyStoredGC());
		String capacity = EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.getMaxEnergyStoredGC());
		// Both values are centred on x = 87 (122 - 35): the stored energy in yellow at y 30, and
		// the capacity ten rows below it.
		this.field_146289_q.func_78276_b(EnumColor.YELLOW + stored, 122 - this.field_146289_q.func_78256_a(stored) / 2 - 35, 30, 4210752);
		this.field_146289_q.func_78276_b(EnumColor.WHITE + StringDecoder.decode("") + capacity, 122 - this.field_146289_q.func_78256_a(capacity) / 2 - 35, 40, 4210752);
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")), 14, this.field_147000_g - 94 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float par1, int par2, int par3)
	{
		this.field_146297_k.field_71446_o.func_110577_a(storageModuleTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);
		// Drawn on every call, even with zero stored energy, unlike GuiElectricMachine and
		// GuiConverterSurface, which check for a positive value first. The bar is 3 rows high and
		// 72 is its full width.
		this.func_73729_b(x + 52, y + 52, 176, 0, this.tileEntity.getScaledElecticalLevel(72), 3);
	}
}
