/*
 * The tier 5 rocket schematic item; its only code of its own routes decode through
 * Tier5KeyChestStringsA.
 */
package zaldarex.SolarSystem.moons.io.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemRocketSchematic;

public class Tier5Schematic extends GSItemRocketSchematic {

	@Override
	protected String decode(String encoded) {
		return Tier5KeyChestStringsA.decrypt(encoded);
	}
}
