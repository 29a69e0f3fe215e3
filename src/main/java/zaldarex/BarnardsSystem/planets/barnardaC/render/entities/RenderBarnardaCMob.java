/*
 * Client-side renderer bound to one texture per instance; its model is fixed on the first draw and
 * reused for every later one.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.render.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.models.ModelCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.models.ModelTentacles;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

/** Draws the crawler or the tentacles with its model, built when first drawn. */
@SideOnly(Side.CLIENT)
public class RenderBarnardaCMob extends RenderLiving
{
	private final ResourceLocation texture;

	public RenderBarnardaCMob(ResourceLocation texture)
	{
		// No model yet; 0.5F is the shadow size handed to RenderLiving.
		super(null, 0.5F);
		this.texture = texture;
	}

	@Override
	public void func_76986_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
	{
		// The null check makes the choice once per renderer, so an instance keeps the model of the
		// first entity it drew. Anything that is not an EntityCrawler gets ModelTentacles.
		if (this.field_77045_g == null)
		{
			this.field_77045_g = entity instanceof EntityCrawler ? new ModelCrawler() : new ModelTentacles();
		}

		super.func_76986_a(entity, x, y, z, yaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// The constructor's texture, whatever entity is passed.
		return this.texture;
	}
}
