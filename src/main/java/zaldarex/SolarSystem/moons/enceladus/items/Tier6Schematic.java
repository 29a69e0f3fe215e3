/*
 * The tier 6 rocket schematic item; it only supplies StringDecoder to GSItemRocketSchematic.
 */
package zaldarex.SolarSystem.moons.enceladus.items;

import zaldarex.SolarSystem.core.coremod.items.GSItemRocketSchematic;

public class Tier6Schematic extends GSItemRocketSchematic {

	@Override
	protected String decode(String encoded) {
		return StringDecoder.decrypt(encoded);
	}
}
