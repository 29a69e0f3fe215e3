/*
 * The tier 6 rocket schematic screen. It builds a ContainerSchematicTier6Rocket from the player's
 * inventory and the block position, and gives the shared rocket schematic screen its texture, the
 * Tier6Rocket item and StringDecoder.
 */
package zaldarex.SolarSystem.moons.enceladus.gui;

import zaldarex.SolarSystem.core.coremod.gui.GSGuiSchematicRocket;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.inventory.ContainerSchematicTier6Rocket;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class GuiSchematicTier6Rocket extends GSGuiSchematicRocket {
	/**
	 * Decoded and built once when the class loads, then shared by every screen of this type.
	 */
	private static final ResourceLocation tier6SchematicTexture = new ResourceLocation(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

	public GuiSchematicTier6Rocket(InventoryPlayer par1InventoryPlayer, int x, int y, int z) {
		// The coordinates go unchanged into the container.
		super(new ContainerSchematicTier6Rocket(par1InventoryPlayer, x, y, z));
	}

	@Override
	protected ResourceLocation getTexture() {
		return GuiSchematicTier6Rocket.tier6SchematicTexture;
	}

	@Override
	protected Item getRocketItem() {
		return GSItems.Tier6Rocket;
	}

	@Override
	protected String decode(String encoded) {
		return StringDecoder.decrypt(encoded);
	}
}
