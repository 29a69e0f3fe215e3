/*
 * A schematic page for the tier-one rocket, keyed to ConfigManagerCore.idSchematicRocketT1. It
 * opens this mod's GSGuiSchematicTier1Rocket screen on the client and the
 * GSContainerSchematicTier1Rocket container.
 */
package zaldarex.SolarSystem.core.coremod.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.coremod.gui.GSGuiSchematicTier1Rocket;
import zaldarex.SolarSystem.core.coremod.gui.StringDecryptor;
import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicTier1Rocket;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier1Rocket extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return ConfigManagerCore.idSchematicRocketT1;
	}

	/**
	 * Uses the page id plus the same decrypted-string hash offset as every other page here, so
	 * changing the config id moves both ids together.
	 */
	@Override
	public int getGuiID()
	{
		return ConfigManagerCore.idSchematicRocketT1 + StringDecryptor.decrypt("").hashCode();
	}

	/**
	 * Like SchematicAdd, it returns null instead of a required schematic stack.
	 */
	@Override
	public ItemStack getRequiredItem()
	{
		return null;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		return new GSGuiSchematicTier1Rocket(player.field_71071_by, x, y, z);
	}

	/**
	 * Gets the same inventory and coordinates as getResultScreen, so the screen and container are
	 * built from matching arguments.
	 */
	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new GSContainerSchematicTier1Rocket(player.field_71071_by, x, y, z);
	}
}
