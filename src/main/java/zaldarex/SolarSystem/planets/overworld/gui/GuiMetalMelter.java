/*
 * Draws a client-side container screen for an assembly-machine tile entity, showing its name, a
 * running or idle status, a process progress bar, an energy bar and tooltips. The constructor sets
 * field_147000_g, and func_73866_w_ uses it to position three tooltip regions. func_146976_a
 * redraws the background each frame and rebuilds the energy and progress tooltip text from the
 * tile's live values. func_146979_b then draws the text labels on top.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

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
public class GuiMetalMelter extends GuiContainerGC
{
	/**
	 * Texture location built from two decoded strings; it is bound before every background draw,
	 * which then copies the full panel and all bar pieces from it.
	 */
	private static final ResourceLocation electricFurnaceTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
	private TileEntityAssemblyMachine tileEntity;
	/**
	 * A 56 by 9 region that func_73866_w_ positions; func_146976_a replaces its tooltip with
	 * energy text on every draw.
	 */
	private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
	/**
	 * A 52 by 25 region over the progress area; its single tooltip line is rebuilt each draw with
	 * the current percentage.
	 */
	private GuiElementInfoRegion processInfoRegion = new GuiElementInfoRegion(0, 0, 52, 25, null, 0, 0, this);

	public GuiMetalMelter(InventoryPlayer par1InventoryPlayer, TileEntityAssemblyMachine tileEntity)
	{
		super(new ContainerAssemblyMachine(par1InventoryPlayer, tileEntity));
		this.tileEntity = tileEntity;
		// Set before func_73866_w_ runs, because every vertical offset there and the background
		// height depend on field_147000_g.
		this.field_147000_g = 199;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
		// Example: with field_146294_l 400 and field_146999_f 176, x is (400 - 176) / 2 + 17 =
		// 129.
		this.electricInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 17;
		this.electricInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 95;
		this.electricInfoRegion.parentWidth = this.field_146294_l;
		this.electricInfoRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.electricInfoRegion);
		List<String> list = new ArrayList<String>();
		list.add(GCCoreUtil.translate(StringDecoder.decode("")));
		list.add(GCCoreUtil.translate(StringDecoder.decode("")));
		// An 18 by 18 region with two fixed translated lines; it is not kept in a field, so its
		// text never changes after it is added.
		this.infoRegions.add(new GuiElementInfoRegion((this.field_146294_l - this.field_146999_f) / 2 + 77, (this.field_146295_m - this.field_147000_g) / 2 + 93, 18, 18, list, this.field_146294_l, this.field_146295_m, this));

		this.processInfoRegion.tooltipStrings = new ArrayList<String>();
		this.processInfoRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 77;
		this.processInfoRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 30;
		this.processInfoRegion.parentWidth = this.field_146294_l;
		this.processInfoRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.processInfoRegion);
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		// Tile name from func_145825_b, drawn at (13, 5) in colour 4210752.
		this.field_146289_q.func_78276_b("" + EnumColor.WHITE + this.tileEntity.func_145825_b(), 13, 5, 4210752);
		String colourMessage;
		// Status is chosen only by whether processTicks is above zero: green text while
		// processing, orange otherwise.
		if(tileEntity.processTicks > 0) {
			colourMessage = EnumColor.BRIGHT_GREEN + GCCoreUtil.translate(StringDecoder.decode(""));
		}else {
			colourMessage = EnumColor.ORANGE + GCCoreUtil.translate(StringDecoder.decode(""));
		}
		String message = EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + colourMessage;
		// Centres the line on x = 135 by subtracting half its width; a 60-pixel message starts at
		// 105.
		this.field_146289_q.func_78276_b(message, 135 - this.field_146289_q.func_78256_a(message) / 2 , 95, 4210752);
		// The y position follows field_147000_g, so with 199 this label sits at 108.
		this.field_146289_q.func_78276_b("" + EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")), 15, this.field_147000_g - 91, 4210752);

	}

	@Override
	protected void func_146976_a(float f, int var1, int var2)
	{
		this.field_146297_k.field_71446_o.func_110577_a(electricFurnaceTexture);
		// Resets the colour to opaque white so that no earlier tint affects the texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int var5 = (this.field_146294_l - this.field_146999_f) / 2;
		int var6 = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(var5, var6, 0, 0, this.field_146999_f, this.field_147000_g);
		List<String> tooltip = new ArrayList<String>();

		String displayText = GCCoreUtil.translate(StringDecoder.decode(""));
		tooltip.add(displayText);
		// The helper appends the energy lines after the heading line already in the list.
		EnergyDisplayHelper.getEnergyDisplayTooltip(this.tileEntity.getEnergyStoredGC(), this.tileEntity.getMaxEnergyStoredGC(), tooltip);
		this.electricInfoRegion.tooltipStrings = tooltip;

		int scale = 0;
		if (this.tileEntity.processTicks > 0)
		{
			// Whole percent of completion, truncated: 30 of 120 ticks gives 25.
			scale = (int) ((double) this.tileEntity.processTicks / (double) this.tileEntity.processTimeRequired * 100);
		}
		List<String> tooltips = new ArrayList<String>();
		tooltips.clear();
		tooltips.add(GCCoreUtil.translate(StringDecoder.decode("")) +  StringDecoder.decode("") + scale + StringDecoder.decode(""));
		this.processInfoRegion.tooltipStrings = tooltips;
		
		if (this.tileEntity.processTicks > 0)
		{            
			// Bar width scales to at most 54 pixels: 30 of 120 ticks gives 13.5, truncated to 13.
			this.func_73729_b(var5 + 77, var6 + 38, 176, 13, (int) (((double) this.tileEntity.processTicks / (double) this.tileEntity.processTimeRequired) * 54), 17);
		}
		
		if (this.tileEntity.getEnergyStoredGC() > 0)
		{ 
			// Energy bar width comes from the tile, scaled to 54 pixels, at x offset 18; the 11 by
			// 10 icon is drawn only while energy is above zero.
			this.func_73729_b(var5 + 116 - 98, var6 + 96, 176, 30, this.tileEntity.getScaledElecticalLevel(54), 7);
			this.func_73729_b(var5 + 4, var6 + 95, 176, 37, 11, 10);
		}
		
		// Overlay appears past the halfway point, using integer division: with 120 required it
		// needs 61 ticks or more, and with 121 it needs 61 as well (121 / 2 is 60).
		if(this.tileEntity.processTicks > (this.tileEntity.processTimeRequired / 2) ) {
			this.func_73729_b(var5 + 91, var6 + 31, 176, 0, 17, 13);
		}
	}
}
