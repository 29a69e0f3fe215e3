/*
 * Ambient generator rated GJ_PER_TICK 10 that collects only while seesSun holds.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

public class TileEntitySolarPanel extends TileEntityAmbientGenerator
{
	public static final float GJ_PER_TICK = 10;

	public TileEntitySolarPanel()
	{
		super(GJ_PER_TICK);
	}

	@Override
	protected boolean collects()
	{
		return this.seesSun();
	}

	public boolean seesSun()
	{
		// All three tests must hold: the provider is null or its field_76576_e is false,
		// func_72935_r is true, and func_72937_j is true at the panel.
		return (this.field_145850_b.field_73011_w == null || !this.field_145850_b.field_73011_w.field_76576_e)
				&& this.field_145850_b.func_72935_r()
				&& this.field_145850_b.func_72937_j(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
}
