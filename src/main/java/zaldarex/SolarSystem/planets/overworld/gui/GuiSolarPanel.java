/*
 * Implements GuiElectricMachine's hooks for TileEntitySolarPanel, basing both the running status
 * and the per-tick figure on generatedGJperTick.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarPanel;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class GuiSolarPanel extends GuiElectricMachine<TileEntitySolarPanel>
{
	private static final ResourceLocation solarPanelTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));

	public GuiSolarPanel(InventoryPlayer par1InventoryPlayer, TileEntitySolarPanel tileEntity)
	{
		super(new ContainerSolarPanel(par1InventoryPlayer, tileEntity), tileEntity, solarPanelTexture);
	}

	@Override
	protected boolean isRunning()
	{
		// Strictly above zero: a value of 0 or below shows as not running, while energyPerTick
		// still passes the raw value through.
		return this.tileEntity.generatedGJperTick > 0;
	}

	@Override
	protected float energyPerTick()
	{
		return this.tileEntity.generatedGJperTick;
	}
}
