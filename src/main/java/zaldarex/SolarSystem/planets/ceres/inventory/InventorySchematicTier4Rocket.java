/*
 * Crafting matrix for the tier 4 rocket schematic: passes its container and 27 to
 * GSInventorySchematicRocket and decodes through InventoryStrings.decrypt.
 */
package zaldarex.SolarSystem.planets.ceres.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSInventorySchematicRocket;

import net.minecraft.inventory.Container;

public class InventorySchematicTier4Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier4Rocket(Container container)
	{
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return InventoryStrings.decrypt(encoded);
	}
}
