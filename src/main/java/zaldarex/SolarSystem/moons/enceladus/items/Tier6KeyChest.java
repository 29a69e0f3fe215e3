/*
 * The tier 6 chest key item, which hands its key types and tier 6 to GSItemKeyChest.
 */
package zaldarex.SolarSystem.moons.enceladus.items;

import zaldarex.SolarSystem.core.items.GSItemKeyChest;

public class Tier6KeyChest extends GSItemKeyChest
{
	/**
	 * A single decoded entry, built at class load before any constructor reads it.
	 */
	public static String[] keyTypes = new String[] { StringDecoder.decrypt("") };

	public Tier6KeyChest()
	{
		super(keyTypes, 6);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecoder.decrypt(hidden);
	}
}
