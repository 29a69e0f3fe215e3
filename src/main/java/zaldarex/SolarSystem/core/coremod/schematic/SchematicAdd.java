/*
 * A schematic page keyed to ConfigManagerCore.idSchematicAddSchematic whose screen and container
 * are Galacticraft's own GuiSchematicInput and ContainerSchematic. Both are built on the same
 * player inventory and block coordinates.
 */
package zaldarex.SolarSystem.core.coremod.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.coremod.gui.StringDecryptor;

import micdoodle8.mods.galacticraft.core.client.gui.screen.GuiSchematicInput;
import micdoodle8.mods.galacticraft.core.inventory.ContainerSchematic;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicAdd extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return ConfigManagerCore.idSchematicAddSchematic;
	}

	/**
	 * The GUI id is the page id plus the hash code of a decrypted string, the same expression
	 * every page in this package uses, so both ids follow one config value.
	 */
	@Override
	public int getGuiID()
	{
		return ConfigManagerCore.idSchematicAddSchematic + StringDecryptor.decrypt("").hashCode();
	}

	/**
	 * Returns null rather than a stack, whereas the tier-two and tier-three pages return real
	 * schematic stacks here.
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
		return new GuiSchematicInput(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new ContainerSchematic(player.field_71071_by, x, y, z);
	}
}
