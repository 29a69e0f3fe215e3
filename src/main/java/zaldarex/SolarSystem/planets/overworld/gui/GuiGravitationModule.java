/*
 * Implements GuiElectricMachine's two hooks for TileEntityGravitationModule. The module counts as
 * running while hasEnoughEnergyToRun is set, and its per-tick figure is the storage's
 * getMaxExtract value in that case and 0 otherwise.
 */
package zaldarex.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGravitationModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class GuiGravitationModule extends GuiElectricMachine<TileEntityGravitationModule>
{
	private static final ResourceLocation gravitationModuleTexture = new ResourceLocation(StringDecoder.decode(""), StringDecoder.decode(""));

	public GuiGravitationModule(InventoryPlayer par1InventoryPlayer, TileEntityGravitationModule tileEntity)
	{
		super(new ContainerGravitationModule(par1InventoryPlayer, tileEntity), tileEntity, gravitationModuleTexture);
	}

	@Override
	protected boolean isRunning()
	{
		return this.tileEntity.hasEnoughEnergyToRun;
	}

	@Override
	protected float energyPerTick()
	{
		// Example: with hasEnoughEnergyToRun false, the status takes the red branch and the
		// per-tick line shows 0 as formatted by getEnergyDisplayS.
		return this.tileEntity.hasEnoughEnergyToRun ? this.tileEntity.storage.getMaxExtract() : 0;
	}
}
