/*
 * A schematic page for the tier-two rocket. Its ids come from
 * ConfigManagerMars.idSchematicRocketT2, it names GCItems.schematic subtype 1 as its required
 * item, and it opens this mod's tier-two GUI and container.
 */
package zaldarex.SolarSystem.core.coremod.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.coremod.gui.GSGuiSchematicTier2Rocket;
import zaldarex.SolarSystem.core.coremod.gui.StringDecryptor;
import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicTier2Rocket;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier2Rocket extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return ConfigManagerMars.idSchematicRocketT2;
	}

	/**
	 * The page id plus the decrypted-string hash offset shared by all pages in this package, so
	 * both ids follow the Mars config value.
	 */
	@Override
	public int getGuiID()
	{
		return ConfigManagerMars.idSchematicRocketT2 + StringDecryptor.decrypt("").hashCode();
	}

	/**
	 * Subtype 1 of GCItems.schematic; the tier-three page names a different item,
	 * MarsItems.schematic subtype 0.
	 */
	@Override
	public ItemStack getRequiredItem()
	{
		return new ItemStack(GCItems.schematic, 1, 1);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		return new GSGuiSchematicTier2Rocket(player.field_71071_by, x, y, z);
	}

	/**
	 * Built from the same inventory and coordinates as the client screen above.
	 */
	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new GSContainerSchematicTier2Rocket(player.field_71071_by, x, y, z);
	}
}
