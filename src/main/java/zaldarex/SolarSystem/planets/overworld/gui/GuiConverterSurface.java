/*
 * Client screen for TileEntityConverterSurface over ContainerConverterSurface, on a panel 200
 * high. func_73866_w_ positions two tooltip regions kept as fields, for the energy bar and the
 * water tank, plus a fixed battery hint, all relative to the centred panel. func_146979_b writes
 * the tile name and a status that depends only on processTicks. func_146976_a binds the texture,
 * lays out the water, progress and energy bars from the tile's values, and rebuilds both field
 * regions' tooltips on each call, so they follow the tile without any separate update.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;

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
public class GuiConverterSurface extends GuiContainerGC
{
	private static final ResourceLocation converterTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
	/**
	 * At 56 by 9, placed at x+17,y+95, this region frames the 54 by 7 energy bar at x+18,y+96 with
	 * one pixel on each side.
	 */
	private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
	private GuiElementInfoRegion waterTankRegion = new GuiElementInfoRegion(0, 0, 16, 38, null, 0, 0, this);
	private TileEntityConverterSurface tileEntity;

	public GuiConverterSurface(InventoryPlayer par1InventoryPlayer, TileEntityConverterSurface tileEntity)
	{
		super(new ContainerConverterSurface(par1InventoryPlayer, tileEntity));
		this.tileEntity = tileEntity;
		// Set in the constructor, so it is already 200 when func_73866_w_ and func_146976_a centre
		// the panel. The inventory label then sits at 200 - 92 = 108.
		this.field_147000_g = 200;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Centring uses integer division: for 427 and 176, (427 - 176) / 2 = 125.
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
		this.electricInfoRegion.xPosition = x + 17;
		this.electricInfoRegion.yPosition = y + 95;
		this.electricInfoRegion.parentWidth = this.field_146294_l;
		this.electricInfoRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.electricInfoRegion);
		this.waterTankRegion.tooltipStrings = new ArrayList<String>();
		this.waterTankRegion.xPosition = x + 7;
		this.waterTankRegion.yPosition = y + 28;
		this.waterTankRegion.parentWidth = this.field_146294_l;
		this.waterTankRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.waterTankRegion);
		List<String> battery = new ArrayList<String>();
		battery.add(GCCoreUtil.translate(StringDecoder.decode("")));
		// The battery hint is an 18 by 18 region with fixed text, built anew on each call rather
		// than kept in a field.
		this.infoRegions.add(new GuiElementInfoRegion(x + 76, y + 92, 18, 18, battery, this.field_146294_l, this.field_146295_m, this));
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		this.field_146289_q.func_78276_b(EnumColor.WHITE + this.tileEntity.func_145825_b(), 60, 5, 4210752);
		// Green while processTicks is above zero, orange at zero or below; processTimeRequired
		// plays no part in the label.
		String status = this.tileEntity.processTicks > 0 ? EnumColor.BRIGHT_GREEN + GCCoreUtil.translate(StringDecoder.decode("")) : EnumColor.ORANGE + GCCoreUtil.translate(StringDecoder.decode(""));
		String message = EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + status;
		// Centred on x = 135: a 60-pixel message starts at 135 - 30 = 105.
		this.field_146289_q.func_78276_b(message, 135 - this.field_146289_q.func_78256_a(message) / 2, 95, 4210752);
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")), 8, this.field_147000_g - 92, 4210752);
	}

	@Override
	protected void func_146976_a(float par1, int par2, int par3)
	{
		this.field_146297_k.field_71446_o.func_110577_a(converterTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

		int waterLevel = this.tileEntity.getScaledWaterLevel(38);
		// The bar keeps a fixed bottom. With level 19 the destination starts at y+47 and the
		// source row at 49, 19 rows tall. Its lower edge stays at y+66, which is the tank region's
		// bottom (y+28 plus 38).
		this.func_73729_b(x + 7, y + 66 - waterLevel, 176, 68 - waterLevel, 16, waterLevel);

		if (this.tileEntity.processTicks > 0)
			this.func_73729_b(x + 96, y + 28, 176, 13, (int) ((double) this.tileEntity.processTicks / this.tileEntity.processTimeRequired * 38), 17);

		if (this.tileEntity.getEnergyStoredGC() > 0)
			this.func_73729_b(x + 18, y + 96, 176, 30, this.tileEntity.getScaledElecticalLevel(54), 7);

		List<String> energy = new ArrayList<String>();
		energy.add(GCCoreUtil.translate(StringDecoder.decode("")));
		// The tooltip lists are rebuilt on each call, showing stored over maximum energy and the
		// tank amount over its capacity.
		EnergyDisplayHelper.getEnergyDisplayTooltip(this.tileEntity.getEnergyStoredGC(), this.tileEntity.getMaxEnergyStoredGC(), energy);
		this.electricInfoRegion.tooltipStrings = energy;

		List<String> water = new ArrayList<String>();
		water.add(EnumColor.AQUA + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + this.tileEntity.waterTank.getFluidAmount() + StringDecoder.decode("") + this.tileEntity.waterTank.getCapacity());
		this.waterTankRegion.tooltipStrings = water;
	}
}
