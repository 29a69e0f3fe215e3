package zaldarex.SolarSystem.core.render.model;

import net.minecraft.client.model.ModelBiped;

/** The player's model under RenderPlayerGS: the body, the armour and the thermal padding, each grown by its scale. */
public class ModelPlayerGS extends ModelBiped
{
	/**
	 * Every box grows outward by scale on each side. Layers built with larger scales sit over the
	 * body.
	 */
	public ModelPlayerGS(float scale)
	{
		super(scale);
	}
}
