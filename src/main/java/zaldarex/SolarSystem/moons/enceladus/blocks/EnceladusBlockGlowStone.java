/*
 * GSBlockGlowStone is built with 2, and its decode hook passes each hidden string through the
 * Enceladus StringDecoder.decrypt.
 */
package zaldarex.SolarSystem.moons.enceladus.blocks;

import zaldarex.SolarSystem.core.blocks.GSBlockGlowStone;
import zaldarex.SolarSystem.moons.enceladus.items.StringDecoder;

public class EnceladusBlockGlowStone extends GSBlockGlowStone
{
	public EnceladusBlockGlowStone()
	{
		super(2);
	}

	@Override
	protected String decode(String hidden)
	{
		return StringDecoder.decrypt(hidden);
	}
}
