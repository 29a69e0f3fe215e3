/*
 * Client screen for the tier 8 rocket schematic. It wraps a ContainerSchematicTier8Rocket made for
 * the player inventory and coordinates, and gives GSGuiSchematicRocket its texture, result item
 * and SchematicTier8RocketStrings decoding.
 */
package zaldarex.SolarSystem.planets.pluto.gui;

import zaldarex.SolarSystem.core.coremod.gui.GSGuiSchematicRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.pluto.inventory.ContainerSchematicTier8Rocket;
import zaldarex.SolarSystem.planets.pluto.inventory.SchematicTier8RocketStrings;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class GuiSchematicTier8Rocket extends GSGuiSchematicRocket {
	/**
	 * Built once when the class loads, from two strings passed through
	 * SchematicTier8RocketStrings.decrypt.
	 */
	private static final ResourceLocation tier8SchematicTexture = new ResourceLocation(SchematicTier8RocketStrings.decrypt(""), SchematicTier8RocketStrings.decrypt(""));

	public GuiSchematicTier8Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
		super(new ContainerSchematicTier8Rocket(par1InventoryPlayer, x, y, z));
	}

	@Override
	protected ResourceLocation getTexture() {
		return GuiSchematicTier8Rocket.tier8SchematicTexture;
	}

	@Override
	protected Item getRocketItem() {
		return GSItems.Tier8Rocket;
	}

	@Override
	protected String decode(String encoded) {
		return SchematicTier8RocketStrings.decrypt(encoded);
	}
}
