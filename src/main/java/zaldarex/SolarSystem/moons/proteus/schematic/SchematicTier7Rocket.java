/*
 * Tier 7 rocket page of the schematic system. It is identified by the configured page ID and needs
 * a Tier7Schematic item. It opens GuiSchematicTier7Rocket on the client and a
 * ContainerSchematicTier7Rocket, which is not client-only. Both are built from the player's
 * inventory and the workbench coordinates x, y, z.
 */
package zaldarex.SolarSystem.moons.proteus.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.configs.GSConfigSchematics;
import zaldarex.SolarSystem.core.coremod.schematic.GSSchematicPage;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.proteus.gui.GuiSchematicTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.inventory.ContainerSchematicTier7Rocket;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier7Rocket extends GSSchematicPage {

	@Override
	public int getPageID()
	{
		return GSConfigSchematics.idSchematicRocketT7;
	}

	@Override
	public int getGuiID()
	{
		// The GUI ID is the configured workbench constant plus the hash code of a decoded string,
		// so it shifts if that string changes; int addition wraps if the sum overflows.
		return GSConfigSchematics.NASA_WORKBENCH_TIER_7_ROCKET + ProteusStrings.decrypt("").hashCode();
	}

	@Override
	public ItemStack getRequiredItem()
	{
		return new ItemStack(GSItems.Tier7Schematic, 1);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z)
	{
		// field_71071_by fills the InventoryPlayer parameter of the GUI constructor, the same
		// value getResultContainer passes to the container.
		return new GuiSchematicTier7Rocket(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z)
	{
		return new ContainerSchematicTier7Rocket(player.field_71071_by, x, y, z);
	}
}
