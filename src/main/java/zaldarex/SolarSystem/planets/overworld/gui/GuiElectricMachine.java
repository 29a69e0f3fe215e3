/*
 * Shared screen for machines with one energy bar. A subclass supplies the container, the tile and
 * a texture, plus the isRunning and energyPerTick hooks, and this class handles the layout.
 * func_73866_w_ places the energy tooltip region and a battery hint relative to the centred panel.
 * func_146979_b writes the name, the status and the per-tick figure from the two hooks.
 * func_146976_a rebuilds the energy tooltip and the bar from the tile on each call.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOverworldMachine;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.container.GuiContainerGC;
import micdoodle8.mods.galacticraft.core.client.gui.element.GuiElementInfoRegion;
import micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/** A one-slot machine's screen: its energy bar, whether it runs and the energy it makes or uses a tick. */
@SideOnly(Side.CLIENT)
public abstract class GuiElectricMachine<T extends TileEntityOverworldMachine> extends GuiContainerGC
{
	/**
	 * Bound at the start of each func_146976_a call; every subclass passes its own texture.
	 */
	private final ResourceLocation texture;
	/**
	 * Placed at x+96,y+24 with size 56 by 9, one pixel larger on each side than the 54 by 7 bar at
	 * x+97,y+25.
	 */
	private GuiElementInfoRegion electricInfoRegion = new GuiElementInfoRegion(0, 0, 56, 9, null, 0, 0, this);
	protected T tileEntity;

	protected GuiElectricMachine(Container container, T tileEntity, ResourceLocation texture)
	{
		super(container);
		this.tileEntity = tileEntity;
		this.texture = texture;
	}

	/**
	 * Both hooks are read on every func_146979_b call, so they follow the tile's current fields.
	 */
	protected abstract boolean isRunning();

	protected abstract float energyPerTick();

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// Integer division centres the panel: for 427 and 176, x is 125.
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.electricInfoRegion.tooltipStrings = new ArrayList<String>();
		this.electricInfoRegion.xPosition = x + 96;
		this.electricInfoRegion.yPosition = y + 24;
		this.electricInfoRegion.parentWidth = this.field_146294_l;
		this.electricInfoRegion.parentHeight = this.field_146295_m;
		this.infoRegions.add(this.electricInfoRegion);
		List<String> battery = new ArrayList<String>();
		battery.add(GCCoreUtil.translate(StringDecoder.decode("")));
		// Battery hint at x+151,y+56, one pixel around a slot at 152,57 such as the one
		// ContainerGravitationModule adds.
		this.infoRegions.add(new GuiElementInfoRegion(x + 151, y + 56, 18, 18, battery, this.field_146294_l, this.field_146295_m, this));
	}

	@Override
	protected void func_146979_b(int par1, int par2)
	{
		this.field_146289_q.func_78276_b(EnumColor.WHITE + this.tileEntity.func_145825_b(), 45, 4, 4210752);
		// Green when isRunning holds, red otherwise.
		String status = this.isRunning() ? EnumColor.BRIGHT_GREEN + GCCoreUtil.translate(StringDecoder.decode("")) : EnumColor.RED + GCCoreUtil.translate(StringDecoder.decode(""));
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + status, 8, 45, 4210752);
		// The energyPerTick value is formatted by getEnergyDisplayS and followed by a decrypted
		// suffix, so a value of 0 still shows as a formatted figure.
		String energy = EnergyDisplayHelper.getEnergyDisplayS(this.energyPerTick()) + StringDecoder.decode("");
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")) + StringDecoder.decode("") + energy, 8, 56, 4210752);
		// The label's y works out to field_147000_g - 92, the same offset GuiConverterSurface
		// uses.
		this.field_146289_q.func_78276_b(EnumColor.WHITE + GCCoreUtil.translate(StringDecoder.decode("")), 8, this.field_147000_g - 94 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float par1, int par2, int par3)
	{
		this.field_146297_k.field_71446_o.func_110577_a(this.texture);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = (this.field_146294_l - this.field_146999_f) / 2;
		int y = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(x, y, 0, 0, this.field_146999_f, this.field_147000_g);

		List<String> tooltip = new ArrayList<String>();
		tooltip.add(GCCoreUtil.translate(StringDecoder.decode("")));
		EnergyDisplayHelper.getEnergyDisplayTooltip(this.tileEntity.getEnergyStoredGC(), this.tileEntity.getMaxEnergyStoredGC(), tooltip);
		this.electricInfoRegion.tooltipStrings = tooltip;

		// The bar appears only when stored energy is above zero; getScaledElecticalLevel(54) gives
		// its width, so 54 is the full length.
		if (this.tileEntity.getEnergyStoredGC() > 0)
			this.func_73729_b(x + 97, y + 25, 176, 0, this.tileEntity.getScaledElecticalLevel(54), 7);
	}
}
