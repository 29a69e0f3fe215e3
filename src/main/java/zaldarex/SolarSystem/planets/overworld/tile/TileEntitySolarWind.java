/*
 * Ambient generator rated 15. It collects only in an IGalacticraftWorldProvider world without a
 * breathable atmosphere, and only when func_72937_j is true at its position.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

public class TileEntitySolarWind extends TileEntityAmbientGenerator
{
	public static final float GJ_PER_TICK = 15;

	public TileEntitySolarWind()
	{
		super(GJ_PER_TICK);
	}

	@Override
	protected boolean collects()
	{
		return this.catchesWind();
	}

	public boolean catchesWind()
	{
		return this.field_145850_b.field_73011_w instanceof IGalacticraftWorldProvider
				&& !((IGalacticraftWorldProvider) this.field_145850_b.field_73011_w).hasBreathableAtmosphere()
				&& this.field_145850_b.func_72937_j(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
}
