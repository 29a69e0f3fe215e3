/*
 * Builds one batch of vertical translucent strips, one for each block column within 8 blocks of
 * the viewer. Each strip runs from 24 blocks above the column's height value up to the cloud
 * height. The texture scrolls with the shared CloudProviderVenus.cloudTickCounter.
 */
package zaldarex.SolarSystem.planets.venus.dimension.sky;

import zaldarex.SolarSystem.planets.venus.dimension.VenusStringCipherA;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * Venus's weather: the acid rain falling from the clouds around the viewer, which boils away high above
 * the ground and never reaches it.
 */
public class WeatherProviderVenus extends IRenderHandler
{
	private static final ResourceLocation locationRainPng = new ResourceLocation(VenusStringCipherA.decrypt(""));

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		Entity viewer = mc.field_71451_h;
		double x = viewer.field_70142_S + (viewer.field_70165_t - viewer.field_70142_S) * partialTicks;
		double y = viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * partialTicks;
		double z = viewer.field_70136_U + (viewer.field_70161_v - viewer.field_70136_U) * partialTicks;
		float top = world.field_73011_w.func_76571_f();
		// Scrolls one texture unit every 16 ticks, driven by the tick count that
		// CloudProviderVenus keeps.
		float fall = (CloudProviderVenus.cloudTickCounter + partialTicks) / 16.0F;
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		mc.field_71446_o.func_110577_a(locationRainPng);
		tessellator.func_78382_b();
		tessellator.func_78369_a(0.9F, 0.8F, 0.2F, 0.4F);

		// Covers 17 by 17 columns, from floor(x) minus 8 to floor(x) plus 8 inclusive.
		for (int cx = MathHelper.func_76128_c(x) - 8; cx <= MathHelper.func_76128_c(x) + 8; ++cx)
		{
			for (int cz = MathHelper.func_76128_c(z) - 8; cz <= MathHelper.func_76128_c(z) + 8; ++cz)
			{
				float bottom = world.func_72976_f(cx, cz) + 24.0F;

				// A column whose height value plus 24 reaches the cloud height gets no strip.
				if (bottom < top)
				{
					double dx = cx + 0.5D - x;
					double dz = cz + 0.5D - z;
					// The 0.01 keeps the divisor above zero when the viewer stands on a column
					// centre. (sx, sz) is perpendicular to the direction to the column, so each
					// strip faces the viewer with a half-width of about 0.5. For dx 3 and dz 4 the
					// length is 10.01 and (sx, sz) is about (-0.40, 0.30).
					double length = Math.sqrt(dx * dx + dz * dz) * 2.0D + 0.01D;
					double sx = -dz / length;
					double sz = dx / length;
					tessellator.func_78374_a(dx - sx, bottom - y, dz - sz, 0.0D, bottom / 4.0F + fall);
					tessellator.func_78374_a(dx + sx, bottom - y, dz + sz, 1.0D, bottom / 4.0F + fall);
					tessellator.func_78374_a(dx + sx, top - y, dz + sz, 1.0D, top / 4.0F + fall);
					tessellator.func_78374_a(dx - sx, top - y, dz - sz, 0.0D, top / 4.0F + fall);
				}
			}
		}

		tessellator.func_78381_a();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
	}
}
