/*
 * A schematic page for the tier-three rocket. Its ids come from
 * ConfigManagerAsteroids.idSchematicRocketT3, it requires MarsItems.schematic subtype 0, and it
 * opens this mod's tier-three GUI and container.
 */
package zaldarex.SolarSystem.core.coremod.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.coremod.gui.GSGuiSchematicTier3Rocket;
import zaldarex.SolarSystem.core.coremod.gui.StringDecryptor;
import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicTier3Rocket;

import micdoodle8.mods.galacticraft.planets.asteroids.ConfigManagerAsteroids;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier3Rocket extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return ConfigManagerAsteroids.idSchematicRocketT3;
	}

	/**
	 * Page id plus the same decrypted-string hash offset as the other pages, so the asteroid
	 * config value drives both ids.
	 */
	@Override
	public int getGuiID()
	{
		return ConfigManagerAsteroids.idSchematicRocketT3 + StringDecryptor.decrypt("").hashCode();
	}

	/**
	 * Uses MarsItems.schematic subtype 0, while the tier-two page uses GCItems.schematic subtype
	 * 1; the two differ in both item and subtype.
	 */
	@Override
	public ItemStack getRequiredItem()
	{
		return new ItemStack(MarsItems.schematic, 1, 0);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		return new GSGuiSchematicTier3Rocket(player.field_71071_by, x, y, z);
	}

	/**
	 * Gets the same inventory and coordinates as getResultScreen, keeping the two sides' arguments
	 * matched.
	 */
	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new GSContainerSchematicTier3Rocket(player.field_71071_by, x, y, z);
	}
}
