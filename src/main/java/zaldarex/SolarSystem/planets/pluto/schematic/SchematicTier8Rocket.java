/*
 * Describes the NASA workbench schematic page for the tier 8 rocket. The Tier8Schematic item
 * unlocks it. It opens a GUI on the client and a matching container on both sides, and both are
 * built over the player's inventory at the workbench position.
 */
package zaldarex.SolarSystem.planets.pluto.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.coremod.schematic.GSSchematicPage;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.pluto.gui.GuiSchematicTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.inventory.ContainerSchematicTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.inventory.SchematicTier8RocketStrings;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier8Rocket extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return GSConfigSchematics.idSchematicRocketT8;
	}

	@Override
	public int getGuiID()
	{
		// Adds the config constant to the hash of a decoded string and recomputes the sum on every
		// call. If the sum passes Integer.MAX_VALUE, int addition wraps without warning.
		return GSConfigSchematics.NASA_WORKBENCH_TIER_8_ROCKET + SchematicTier8RocketStrings.decrypt("").hashCode();
	}

	@Override
	public ItemStack getRequiredItem()
	{
		return new ItemStack(GSItems.Tier8Schematic, 1);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		return new GuiSchematicTier8Rocket(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new ContainerSchematicTier8Rocket(player.field_71071_by, x, y, z);
	}
}
