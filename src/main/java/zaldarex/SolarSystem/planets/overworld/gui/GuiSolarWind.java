/*
 * Implements GuiElectricMachine's hooks for TileEntitySolarWind, basing both the running status
 * and the per-tick figure on generatedGJperTick.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarWind;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class GuiSolarWind extends GuiElectricMachine<TileEntitySolarWind>
{
	private static final ResourceLocation solarWindTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));

	public GuiSolarWind(InventoryPlayer par1InventoryPlayer, TileEntitySolarWind tileEntity)
	{
		super(new ContainerSolarWind(par1InventoryPlayer, tileEntity), tileEntity, solarWindTexture);
	}

	@Override
	protected boolean isRunning()
	{
		// Only a positive generatedGJperTick counts as running; energyPerTick returns the field
		// unchanged, even when it is negative.
		return this.tileEntity.generatedGJperTick > 0;
	}

	@Override
	protected float energyPerTick()
	{
		return this.tileEntity.generatedGJperTick;
	}
}
