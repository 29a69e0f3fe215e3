/*
 * Crafting matrix for the tier 8 rocket with 27 slots, decoding its strings through
 * SchematicTier8RocketStrings.
 */
package zaldarex.SolarSystem.planets.pluto.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSInventorySchematicRocket;

import net.minecraft.inventory.Container;

public class InventorySchematicTier8Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier8Rocket(Container container)
	{
		super(container, 27);
	}

	@Override
	protected String decode(String encoded)
	{
		return SchematicTier8RocketStrings.decrypt(encoded);
	}
}
