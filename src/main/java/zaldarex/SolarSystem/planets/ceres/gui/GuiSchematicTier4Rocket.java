/*
 * Screen for the tier 4 rocket schematic. It builds its own ContainerSchematicTier4Rocket from the
 * player's inventory and the workbench coordinates. It gives GSGuiSchematicRocket a background
 * texture, the Tier4Rocket item and a decoder, ContainerStrings.decrypt.
 */
package zaldarex.SolarSystem.planets.ceres.gui;

import zaldarex.SolarSystem.core.coremod.gui.GSGuiSchematicRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerSchematicTier4Rocket;
import zaldarex.SolarSystem.planets.ceres.inventory.ContainerStrings;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class GuiSchematicTier4Rocket extends GSGuiSchematicRocket {
	/**
	 * Decoded once, when the class loads, and shared by every screen instance.
	 */
	private static final ResourceLocation tier4SchematicTexture = new ResourceLocation(ContainerStrings.decrypt(""), ContainerStrings.decrypt(""));

	public GuiSchematicTier4Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
		// The container is created here, not passed in, so each screen gets a new one for the same
		// coordinates.
		super(new ContainerSchematicTier4Rocket(par1InventoryPlayer, x, y, z));
	}

	@Override
	protected ResourceLocation getTexture() {
		return GuiSchematicTier4Rocket.tier4SchematicTexture;
	}

	@Override
	protected Item getRocketItem() {
		return GSItems.Tier4Rocket;
	}

	@Override
	protected String decode(String encoded) {
		return ContainerStrings.decrypt(encoded);
	}
}
