/*
 * Draws the client-side screen for the geothermal generator tile: a background texture, a lava
 * level bar, heat text and a hover region showing the tank's lava amount and capacity. The
 * constructor wraps the tile in a ContainerGeothermalGenerator and creates the hover region.
 * func_73866_w_ repositions that region and registers it in infoRegions. func_146976_a redraws the
 * bar and refreshes the region's tooltip each time it runs, and func_146979_b writes the name and
 * heat text on top.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;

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
public class GuiGeothermalGenerator extends GuiContainerGC {

	private static final ResourceLocation geothermalGeneratorTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
	/**
	 * Hover area over the lava bar, 16 wide and 38 tall, starting 28 below the top of the centered
	 * panel; its bottom edge at 66 matches the fixed bottom of the bar drawn in func_146976_a.
	 */
	private GuiElementInfoRegion lavaTankRegion;

	private TileEntityGeothermalGenerator tileEntity;

	public GuiGeothermalGenerator(InventoryPlayer par1InventoryPlayer, TileEntityGeothermalGenerator tileEntity)
	{
		super(new ContainerGeothermalGenerator(par1InventoryPlayer, tileEntity));
		this.lavaTankRegion = new GuiElementInfoRegion((field_146294_l - field_146999_f) / 2 + 7,
				(field_146295_m - field_147000_g) / 2 + 28, 16, 38, new ArrayList<String>(), field_146294_l, field_146295_m, this);
		this.tileEntity = tileEntity;
	}


	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		List<String> tooltip = new ArrayList<String>();
		// A missing tank or missing fluid both read as 0, so the tooltip still builds for an empty
		// or absent tank; capacity falls back to 0 only when the tank itself is null.
		final int lavaAmount = this.tileEntity.lavaTank != null && this.tileEntity.lavaTank.getFluid() != null ? this.tileEntity.lavaTank.getFluid().amount : 0;
		final int lavaCapacity = this.tileEntity.lavaTank != null ? this.tileEntity.lavaTank.getCapacity() : 0;
		tooltip.add(EnumColor.YELLOW + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + lavaAmount + StringDecoder.decode("") + lavaCapacity);

		lavaTankRegion.tooltipStrings = tooltip;
		// Position is recomputed from the current field_146294_l and field_146295_m with the same
		// offsets as the constructor, so the region follows the panel when those values change.
		lavaTankRegion.xPosition = (field_146294_l - field_146999_f) / 2 + 7;
		lavaTankRegion.yPosition = (field_146295_m - field_147000_g) / 2 + 28;
		lavaTankRegion.parentWidth = field_146294_l;
		lavaTankRegion.parentHeight = field_146295_m;
		infoRegions.add(lavaTankRegion);
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		// Shifts the heat line up: 68 + -18 places it at y 50.
		int yAxis = -18;
		this.field_146289_q.func_78276_b(EnumColor.WHITE + this.tileEntity.func_145825_b(), 45, 4, 4210752);
		String heatReading = EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode(""));
				
		this.field_146289_q.func_78276_b(heatReading, 122 - this.field_146289_q.func_78256_a(heatReading) / 2, 33, 4210752);

		// There are three heat cases. Zero or less gets its own message. Below 60 is shown as a
		// percentage of 60. At 60 or more, the first 60 is subtracted before EnergyDisplayHelper
		// formats it, so 75 displays as 15.
		if (this.tileEntity.heatGJperTick <= 0)
			heatReading = EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode(""));
		else if (this.tileEntity.heatGJperTick < 60)
			heatReading = EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + ((int) (this.tileEntity.heatGJperTick / 60 * 100))+StringDecoder.decode("");
		else
			heatReading = EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.heatGJperTick - 60) + StringDecoder.decode("");
		
		// For zero or less, this replaces the text chosen above with a red message, so the red
		// version is what gets drawn.
		if (this.tileEntity.heatGJperTick <= 0)
			heatReading = EnumColor.RED + GCCoreUtil.translate(StringDecoder.decode(""));
		
	
		
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + heatReading, 72, 68+yAxis, 4210752);


		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")), 14, this.field_147000_g - 93 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float f, int i, int j)
	{
		this.field_146297_k.field_71446_o.func_110577_a(geothermalGeneratorTexture);
		// Resets the color to opaque white before the panel texture is drawn, so earlier tinting
		// does not carry over.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);

		// Bar height in pixels, out of 38. With 19, the bar is drawn at panel top + 12 + 54 - 19 =
		// 47 and sampled from texture v = 38 - 19 = 19, 19 pixels tall, so it grows upward from a
		// fixed bottom at 66.
		int scaledFuelLevel = this.tileEntity.getScaledFuelLevel(38);

		this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2 + 7, (this.field_146295_m - this.field_147000_g) / 2 + 12 + 54 - scaledFuelLevel, 176, 38 - scaledFuelLevel, 16, scaledFuelLevel);
		// Rebuilding the tooltip on each background draw keeps the hover text matched to the
		// tank's current contents, not to the values read in func_73866_w_.
		List<String> tooltip = new ArrayList<String>();
		final int lavaAmount = this.tileEntity.lavaTank != null && this.tileEntity.lavaTank.getFluid() != null ? this.tileEntity.lavaTank.getFluid().amount : 0;
		final int lavaCapacity = this.tileEntity.lavaTank != null ? this.tileEntity.lavaTank.getCapacity() : 0;
		tooltip.add(EnumColor.YELLOW + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + lavaAmount + StringDecoder.decode("") + lavaCapacity);
		lavaTankRegion.tooltipStrings = tooltip;
	}
}
