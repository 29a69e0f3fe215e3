/*
 * Tier 7 rocket schematic item, a GSItemRocketSchematic that only changes string decoding to
 * ProteusStrings.decrypt.
 */
package zaldarex.SolarSystem.moons.proteus.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemRocketSchematic;

public class Tier7Schematic extends GSItemRocketSchematic {

	@Override
	protected String decode(String encoded) {
		return ProteusStrings.decrypt(encoded);
	}
}
