/*
 * A rocket-schematic item whose only change to the inherited schematic behaviour is its string
 * decoding, which it hands to a static helper.
 */
package zaldarex.SolarSystem.planets.ceres.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemRocketSchematic;

public class Tier4Schematic extends GSItemRocketSchematic {

	@Override
	protected String decode(String encoded) {
		return ItemModuleSmallCanister$ItemBlocksCeres.decryptString(encoded);
	}
}
