/*
 * Draws three stacked, textured quad sheets around the viewer each frame. onClientTick copies the
 * world time into the static cloudTickCounter. render turns that count into a drift along X, and
 * WeatherProviderVenus reads the same count for its rain scroll.
 */
package zaldarex.SolarSystem.planets.venus.dimension.sky;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import zaldarex.SolarSystem.planets.venus.dimension.VenusStringCipherA;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * Venus's clouds: three thick yellow layers over each other, drifting with the world's time, which this
 * renderer takes at the end of each client tick while it is on FML's bus.
 */
public class CloudProviderVenus extends IRenderHandler
{
	private static final ResourceLocation locationCloudsPng = new ResourceLocation(VenusStringCipherA.decrypt(""));
	/**
	 * Shared tick count, cast from the long world time. It stays 0 until a client tick ends with a
	 * world loaded.
	 */
	public static int cloudTickCounter = 0;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		WorldClient world = FMLClientHandler.instance().getClient().field_71441_e;

		if (event.phase == TickEvent.Phase.END && world != null)
		{
			cloudTickCounter = (int) world.func_72820_D();
		}
	}

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		Entity viewer = mc.field_71451_h;
		// Interpolated viewer X plus a drift of 0.03 blocks per tick. After 1000 ticks the clouds
		// have moved 30 blocks.
		double x = viewer.field_70169_q + (viewer.field_70165_t - viewer.field_70169_q) * partialTicks + (cloudTickCounter + partialTicks) * 0.03D;
		double z = viewer.field_70166_s + (viewer.field_70161_v - viewer.field_70166_s) * partialTicks;
		float y = (float) (viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * partialTicks);
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the translucent layers blend
		// over the sky.
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		mc.field_71446_o.func_110577_a(locationCloudsPng);

		for (int layer = 0; layer < 3; ++layer)
		{
			double period = 3072.0D * (layer + 1);
			// Each layer repeats its texture over a wider span (3072, 6144 and 9216 blocks) and is
			// offset by 1000 blocks per layer, so the layers don't line up. u and v are the
			// fraction of that span.
			double u = (x + layer * 1000.0D) % period / period;
			double v = (z + layer * 1000.0D) % period / period;
			// Layers sit 12 blocks apart above the provider's cloud height, measured relative to
			// the viewer's Y.
			float height = world.field_73011_w.func_76571_f() - y + 0.33F + layer * 12.0F;
			tessellator.func_78382_b();
			tessellator.func_78369_a(0.95F, 0.8F - layer * 0.1F, 0.35F, 0.85F);

			// A 16 by 16 grid of 32-block quads covers 512 by 512 blocks centred on the viewer.
			for (int i = -256; i < 256; i += 32)
			{
				for (int j = -256; j < 256; j += 32)
				{
					tessellator.func_78374_a(i, height, j + 32, u + i / period, v + (j + 32) / period);
					tessellator.func_78374_a(i + 32, height, j + 32, u + (i + 32) / period, v + (j + 32) / period);
					tessellator.func_78374_a(i + 32, height, j, u + (i + 32) / period, v + j / period);
					tessellator.func_78374_a(i, height, j, u + i / period, v + j / period);
				}
			}

			tessellator.func_78381_a();
		}

		// Restores the GL colour, blending and culling so that later rendering starts from the
		// usual state.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
	}
}
