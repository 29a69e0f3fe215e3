/*
 * Draws four stacked, semi-transparent, textured cloud layers as boxes, through a render method
 * that takes a partial-tick fraction. The constructor stores the client from FMLClientHandler in a
 * static field, and render reads that field alongside its own Minecraft parameter, so an instance
 * must be built before render runs. Each layer is scaled wider and raised higher than the one
 * below it. Each layer draws a 4 by 4 grid of 8-unit cells in two passes and drifts by an offset
 * taken from the static cloudTickCounter. The texture location comes from
 * CloudStringDecoder.decode, which builds that class's lookup tables on first use.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.dimension.sky;

import cpw.mods.fml.client.FMLClientHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

public class CloudProviderBarnardaC extends IRenderHandler
{
    /**
     * Set by the constructor. Inside render the parameter mc hides this field, so only references
     * written as CloudProviderBarnardaC.mc reach it.
     */
    private static Minecraft mc;
    /**
     * Built once at class load from the text that CloudStringDecoder.decode returns, which makes
     * that call build the decoder's tables at that moment.
     */
    private static final ResourceLocation locationCloudsPng = new ResourceLocation(CloudStringDecoder.decode(""));
    /**
     * Drift time for the layers. render reads it into d0 but does not change it, so the layers
     * move only when other code updates it.
     */
    public static int cloudTickCounter = 0;

    public CloudProviderBarnardaC()
    {
        mc = FMLClientHandler.instance().getClient();
    }

    public void render(float partialTicks, WorldClient world, Minecraft mc)
    {
        // Culling stays off while both sides of each quad are drawn and is turned back on at the
        // end of render, so an early return added here would leave it off.
        GL11.glDisable(GL11.GL_CULL_FACE);

        // Base height, blended from field_70137_T toward field_70163_u by partialTicks. For
        // example, 60 and 64 with partialTicks 0.25 give 61.
        float f1 = (float)(CloudProviderBarnardaC.mc.field_71451_h.field_70137_T + (CloudProviderBarnardaC.mc.field_71451_h.field_70163_u - CloudProviderBarnardaC.mc.field_71451_h.field_70137_T) * (double)partialTicks);
        Tessellator tessellator = Tessellator.field_78398_a;
        // f2 is the base horizontal scale, and f3 is the height of every cloud box.
        float f2 = 12.0F;
        float f3 = 4.0F;
        mc.field_71446_o.func_110577_a(locationCloudsPng);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        mc.field_71441_e.func_72824_f(partialTicks);
        // i is the cell edge in grid units and j is the grid radius, so cells run from -1 to 2 on
        // each axis. f4 is 1/1024, a small inset used for the top face and the far-side slices.
        int i = 8;
        int j = 2;
        float f4 = 9.765625E-4F;

        // Four layers. Layer i2 is scaled on x and z by 12 + 5 * i2, giving 12, 17, 22 and 27, and
        // the push/pop pair keeps each scale local to its layer.
        for(int i2 = 0; i2 < 4; i2++)
        {
            GL11.glPushMatrix();
            GL11.glScalef(f2 + i2 * 5, 1.0F, f2 + i2 * 5);

            // Each layer draws the same geometry twice. Pass 0 masks off all four color channels,
            // so it changes no color, and pass 1 writes color.
            for(int j2 = 0; j2 < 2; j2++)
            {
                if(j2 == 0)
                {
                    GL11.glColorMask(false, false, false, false);
                }
                else
                {
                    // When field_74337_g is set, pass 1 writes either green, blue and alpha or
                    // only red and alpha, depending on whether EntityRenderer.field_78515_b is 0.
                    if(CloudProviderBarnardaC.mc.field_71474_y.field_74337_g)
                    {
                        if(EntityRenderer.field_78515_b == 0)
                        {
                            GL11.glColorMask(false, true, true, true);
                        }
                        else
                        {
                            GL11.glColorMask(true, false, false, true);
                        }
                    }
                    else
                    {
                        GL11.glColorMask(true, true, true, true);
                    }
                }
                // Per-layer drift time. Layer 0 uses cloudTickCounter alone, while layer 2 gets
                // 0.6 * cloudTickCounter + 0.4 * partialTicks + 500000. Upper layers therefore
                // follow less of the counter and start farther along.
                double d0 = cloudTickCounter * (1.0F - i2 / 5.0F) + (i2 / 5.0F) * partialTicks + i2 * 250000;
                // Only d1 adds drift, at 0.03 per unit of d0, so the clouds move along this axis
                // alone. Both d1 and d2 divide by the base scale 12, not by the layer scale.
                double d1 = (CloudProviderBarnardaC.mc.field_71451_h.field_70169_q + (CloudProviderBarnardaC.mc.field_71451_h.field_70165_t - CloudProviderBarnardaC.mc.field_71451_h.field_70169_q) * (double)partialTicks + d0 * 0.029999999329447746D) / f2;
                double d2 = (CloudProviderBarnardaC.mc.field_71451_h.field_70166_s + (CloudProviderBarnardaC.mc.field_71451_h.field_70161_v - CloudProviderBarnardaC.mc.field_71451_h.field_70166_s) * (double)partialTicks) / f2 + 0.33000001311302185D;
                // Layer height relative to f1. Each layer sits 20 units above the previous one.
                float f6 = (float)mc.field_71441_e.field_73011_w.func_76571_f() - f1 + 0.33F + i2 * 20.0F;
                // Wrapping d1 and d2 into [0, 2048) keeps them small before the float casts below.
                // A d1 of 5000 gives k2 = 2 and leaves 904.
                int k2 = MathHelper.func_76128_c(d1 / 2048.0D);
                int l2 = MathHelper.func_76128_c(d2 / 2048.0D);
                d1 -= (double)(k2 * 2048);
                d2 -= (double)(l2 * 2048);
                // Colors dim with each layer. Layer 0 divides by 1200, so red is about 0.195, and
                // layer 3 divides by 2100, so red is about 0.111.
                float f7 = 234.0F / (1200.0F + i2 * 300.0F);//Red
                float f8 = 147.0F / (1200.0F + i2 * 300.0F);//Green
                float f9 = 9.0F / (1200.0F + i2 * 300.0F);//Blue

                // With field_74337_g set, the three channels are remixed. The first becomes a
                // 30/59/11 weighted sum of all three, the second a 30/70 mix of red and green, and
                // the third a 30/70 mix of red and blue.
                if(CloudProviderBarnardaC.mc.field_71474_y.field_74337_g)
                {
                    float f10 = (f7 * 30.0F + f8 * 59.0F + f9 * 11.0F) / 100.0F;
                    float f11 = (f7 * 30.0F + f8 * 70.0F) / 100.0F;
                    float f12 = (f7 * 30.0F + f9 * 70.0F) / 100.0F;
                    f7 = f10;
                    f8 = f11;
                    f9 = f12;
                }

                float f20 = (float)(d1 * 0.0D);
                float f21 = (float)(d2 * 0.0D);
                // f22 is 1/256. f13 and f14 hold the whole part of d1 and d2 scaled by it, and f15
                // and f16 hold the fractional part that shifts the vertices. A d1 of 904.4 gives
                // f13 = 3.53125 and f15 = 0.4.
                float f22 = 0.00390625F;
                float f13 = MathHelper.func_76128_c(d1) * f22;
                float f14 = MathHelper.func_76128_c(d2) * f22;
                float f15 = (float)(d1 - MathHelper.func_76128_c(d1));
                float f16 = (float)(d2 - MathHelper.func_76128_c(d2));

                // Both loops run from -1 to 2, giving a 4 by 4 grid. Each cell's vertices sit
                // between its own func_78382_b call and func_78381_a call.
                for(int i3 = -j + 1; i3 <= j; i3++)
                {
                    for(int j3 = -j + 1; j3 <= j; j3++)
                    {
                        tessellator.func_78382_b();
                        float f17 = i3 * i;
                        float f18 = j3 * i;
                        // f17 and f18 give the cell's corner. f19 and f23 move that corner back by
                        // the fractional offset, so the grid slides smoothly between whole units.
                        float f19 = f17 - f15;
                        float f23 = f18 - f16;

                        // The lower face at f6 is drawn only while f6 is above -5, and the upper
                        // face at f6 + f3 - f4 only while f6 is at most 5, so both appear when -5
                        // < f6 <= 5. The lower face is tinted 0.7 and the upper face is full
                        // color, both at alpha 0.9.
                        if(f6 > -f3 - 1.0F)
                        {
                            tessellator.func_78369_a(f7 * 0.7F, f8 * 0.7F, f9 * 0.7F, 0.9F);
                            tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                            // Each func_78374_a call gets three position values built from f19, f6
                            // and f23, then two coordinates equal to cell offsets times f22 plus
                            // f13 or f14.
                            tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + 0.0F), (double)(f23 + i), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + i) * f22 + f14));
                            tessellator.func_78374_a((double)(f19 + i), (double)(f6 + 0.0F), (double)(f23 + i), (double)((f17 + i) * f22 + f13), (double)((f18 + i) * f22 + f14));
                            tessellator.func_78374_a((double)(f19 + i), (double)(f6 + 0.0F), (double)(f23 + 0.0F), (double)((f17 + i) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                            tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + 0.0F), (double)(f23 + 0.0F), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                        }

                        if(f6 <= f3 + 1.0F)
                        {
                            tessellator.func_78369_a(f7, f8, f9, 0.9F);
                            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                            tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + f3 - f4), (double)(f23 + i), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + i) * f22 + f14));
                            tessellator.func_78374_a((double)(f19 + i), (double)(f6 + f3 - f4), (double)(f23 + i), (double)((f17 + i) * f22 + f13), (double)((f18 + i) * f22 + f14));
                            tessellator.func_78374_a((double)(f19 + i), (double)(f6 + f3 - f4), (double)(f23 + 0.0F), (double)((f17 + i) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                            tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + f3 - f4), (double)(f23 + 0.0F), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                        }

                        // Slices facing along x use 0.9 of the color, and slices facing along z
                        // use 0.8.
                        tessellator.func_78369_a(f7 * 0.9F, f8 * 0.9F, f9 * 0.9F, 0.9F);
                        // Cells with i3 from 0 to 2 get eight slices facing -x, one per unit at
                        // offsets 0 to 7. Their texture coordinates use each slice's centre, +0.5.
                        if(i3 > -1)
                        {
                            tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);

                            for(int k3 = 0; k3 < i; ++k3)
                            {
                                tessellator.func_78374_a((double)(f19 + k3 + 0.0F), (double)(f6 + 0.0F), (double)(f23 + i), (double)((f17 + k3 + 0.5F) * f22 + f13), (double)((f18 + i) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + k3 + 0.0F), (double)(f6 + f3), (double)(f23 + i), (double)((f17 + k3 + 0.5F) * f22 + f13), (double)((f18 + i) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + k3 + 0.0F), (double)(f6 + f3), (double)(f23 + 0.0F), (double)((f17 + k3 + 0.5F) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + k3 + 0.0F), (double)(f6 + 0.0F), (double)(f23 + 0.0F), (double)((f17 + k3 + 0.5F) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                            }
                        }

                        // Cells with i3 from -1 to 1 get eight +x slices at offsets 1 - f4 up to 8
                        // - f4. The f4 inset keeps them off the planes of the -x slices.
                        if(i3 <= 1)
                        {
                            tessellator.func_78375_b(1.0F, 0.0F, 0.0F);

                            for(int l3 = 0; l3 < i; ++l3)
                            {
                                tessellator.func_78374_a((double)(f19 + l3 + 1.0F - 9.765625E-4F), (double)(f6 + 0.0F), (double)(f23 + i), (double)((f17 + l3 + 0.5F) * f22 + f13), (double)((f18 + i) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + l3 + 1.0F - 9.765625E-4F), (double)(f6 + f3), (double)(f23 + i), (double)((f17 + l3 + 0.5F) * f22 + f13), (double)((f18 + i) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + l3 + 1.0F - 9.765625E-4F), (double)(f6 + f3), (double)(f23 + 0.0F), (double)((f17 + l3 + 0.5F) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + l3 + 1.0F - 9.765625E-4F), (double)(f6 + 0.0F), (double)(f23 + 0.0F), (double)((f17 + l3 + 0.5F) * f22 + f13), (double)((f18 + 0.0F) * f22 + f14));
                            }
                        }

                        tessellator.func_78369_a(f7 * 0.8F, f8 * 0.8F, f9 * 0.8F, 0.9F);
                        // The same scheme runs along z: j3 from 0 to 2 gets -z slices, and j3 from
                        // -1 to 1 gets +z slices inset by f4.
                        if(j3 > -1)
                        {
                            tessellator.func_78375_b(0.0F, 0.0F, -1.0F);

                            for(int i4 = 0; i4 < i; ++i4)
                            {
                                tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + f3), (double)(f23 + i4 + 0.0F), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + i4 + 0.5F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + i), (double)(f6 + f3), (double)(f23 + i4 + 0.0F), (double)((f17 + i) * f22 + f13), (double)((f18 + i4 + 0.5F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + i), (double)(f6 + 0.0F), (double)(f23 + i4 + 0.0F), (double)((f17 + i) * f22 + f13), (double)((f18 + i4 + 0.5F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + 0.0F), (double)(f23 + i4 + 0.0F), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + i4 + 0.5F) * f22 + f14));
                            }
                        }

                        if(j3 <= 1)
                        {
                            tessellator.func_78375_b(0.0F, 0.0F, 1.0F);

                            for(int j4 = 0; j4 < i; ++j4)
                            {
                                tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + f3), (double)(f23 + j4 + 1.0F - 9.765625E-4F), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + j4 + 0.5F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + i), (double)(f6 + f3), (double)(f23 + j4 + 1.0F - 9.765625E-4F), (double)((f17 + i) * f22 + f13), (double)((f18 + j4 + 0.5F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + i), (double)(f6 + 0.0F), (double)(f23 + j4 + 1.0F - 9.765625E-4F), (double)((f17 + i) * f22 + f13), (double)((f18 + j4 + 0.5F) * f22 + f14));
                                tessellator.func_78374_a((double)(f19 + 0.0F), (double)(f6 + 0.0F), (double)(f23 + j4 + 1.0F - 9.765625E-4F), (double)((f17 + 0.0F) * f22 + f13), (double)((f18 + j4 + 0.5F) * f22 + f14));
                            }
                        }

                        tessellator.func_78381_a();
                    }
                }
            }

            // Undoes this layer's scale before the next layer applies its own.
            GL11.glPopMatrix();
        }

        // Restores the color, blend and cull states that render changed, so later drawing does not
        // inherit them.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

}
