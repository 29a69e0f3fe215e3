/*
 * Crafting matrix for the tier 7 rocket schematic, created by ContainerSchematicTier7Rocket with
 * itself as owner. It passes 27 to its parent and decodes strings through
 * SlotSchematicTier7Rocket$InventorySchematicTier7Rocket.decrypt.
 */
package zaldarex.SolarSystem.moons.proteus.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSInventorySchematicRocket;

import net.minecraft.inventory.Container;

public class InventorySchematicTier7Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier7Rocket(Container container)
	{
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return SlotSchematicTier7Rocket$InventorySchematicTier7Rocket.decrypt(encoded);
	}
}
