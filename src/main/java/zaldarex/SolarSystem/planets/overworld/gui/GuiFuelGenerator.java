/*
 * Client screen for TileEntityFuelGenerator over ContainerFuelGenerator, with a single tooltip
 * region for the fuel tank, placed in func_73866_w_. Stored energy appears only as centred text.
 * The output line switches between a red translated word and a formatted per-tick figure.
 * func_146976_a lays out the fuel bar from getScaledFuelLevel(38) and rebuilds the tank tooltip
 * from fuelTank on each call.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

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
public class GuiFuelGenerator extends GuiContainerGC
{
	private static final ResourceLocation fuelGeneratorTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));
	/**
	 * At 16 by 38 this is exactly the fuel bar's size; func_73866_w_ puts it at x+7,y+28.
	 */
	private GuiElementInfoRegion fuelTankRegion = new GuiElementInfoRegion(0, 0, 16, 38, null, 0, 0, this);
	private TileEntityFuelGenerator tileEntity;

	public GuiFuelGenerator(InventoryPlayer par1InventoryPlayer, TileEntityFuelGenerator tileEntity)
	{
		super(new ContainerFuelGenerator(par1InventoryPlayer, tileEntity));
		this.tileEntity = tileEntity;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.fuelTankRegion.tooltipStrings = new ArrayList<String>();
		this.fuelTankRegion.xPosition = (this.field_146294_l - this.field_146999_f) / 2 + 7;
		this.fuelTankRegion.yPosition = (this.field_146295_m - this.field_147000_g) / 2 + 28;
		this.fuelTankRegion.parentWidth = this.field_146294_l;
		this.fuelTankRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.fuelTankRegion);
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		this.field_146289_q.func_78276_b(EnumColor.WHITE + this.tileEntity.func_145825_b(), 45, 4, 4210752);
		String generating;

		// Zero or negative output shows the red text; only a positive generatedGJperTick is
		// formatted.
		if (this.tileEntity.generatedGJperTick <= 0)
			generating = EnumColor.RED + GCCoreUtil.translate(StringDecoder.decode(""));
		else
			generating = EnumColor.WHITE + EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.generatedGJperTick) + StringDecoder.decode("");

		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + generating, 72, 50, 4210752);
		String stored = EnergyDisplayHelper.getEnergyDisplayS(this.tileEntity.getEnergyStoredGC());
		// Centred on x = 122: a 40-pixel value starts at 102.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + stored, 122 - this.field_146289_q.func_78256_a(stored) / 2, 33, 4210752);
		// Here the label's y is field_147000_g - 91, one row lower than the - 92 on the other
		// screens.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")), 14, this.field_147000_g - 93 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float f, int i, int j)
	{
		this.field_146297_k.field_71446_o.func_110577_a(fuelGeneratorTexture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

		int scaledFuelLevel = this.tileEntity.getScaledFuelLevel(38);
		// y + 12 + 54 is y+66, the tank region's bottom. With level 10 the destination starts at
		// y+56 and the source row at 28, so the bar rises from source row 38.
		this.func_73729_b(x + 7, y + 12 + 54 - scaledFuelLevel, 176, 38 - scaledFuelLevel, 16, scaledFuelLevel);

		List<String> tooltip = new ArrayList<String>();
		// Rebuilt on each call to show the fluid amount over its capacity.
		tooltip.add(EnumColor.YELLOW + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + this.tileEntity.fuelTank.getFluidAmount() + StringDecoder.decode("") + this.tileEntity.fuelTank.getCapacity());
		this.fuelTankRegion.tooltipStrings = tooltip;
	}
}
