/*
 * Describes the workbench page for the tier 4 rocket. It names the page and GUI IDs, names the
 * schematic item a player must hold to unlock the page, and builds the matching client screen and
 * server container for a workbench position.
 */
package zaldarex.SolarSystem.planets.ceres.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.coremod.schematic.GSSchematicPage;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.ceres.gui.GuiSchematicTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerSchematicTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerStrings;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier4Rocket extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return GSConfigSchematics.idSchematicRocketT4;
	}

	@Override
	public int getGuiID()
	{
		// The GUI ID is the tier 4 workbench constant plus the hash code of the string that
		// ContainerStrings.decrypt returns. Any code that opens this GUI by ID must therefore use
		// the same sum.
		return GSConfigSchematics.NASA_WORKBENCH_TIER_4_ROCKET + ContainerStrings.decrypt("").hashCode();
	}

	@Override
	public ItemStack getRequiredItem()
	{
		return new ItemStack(GSItems.Tier4Schematic, 1);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		// This method is marked client-only. Like the container below, it is built from the
		// player's field_71071_by and the block position, so screen and container match slot for
		// slot.
		return new GuiSchematicTier4Rocket(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new ContainerSchematicTier4Rocket(player.field_71071_by, x, y, z);
	}
}
