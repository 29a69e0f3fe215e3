/*
 * Tier 1 bench grid of 22 stacks; its container's slots use grid indices 1 to 20 of them.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import net.minecraft.inventory.Container;

public class InventorySchematicTier1Rocket extends GSInventorySchematicRocket
{
	public InventorySchematicTier1Rocket(Container container)
	{
		super(container, 22);
	}

	@Override
	protected String decode(String encoded)
	{
		return SlotSchematicTier3Rocket$SlotSchematicTier2Rocket.decode(encoded);
	}
}
