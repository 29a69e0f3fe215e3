/*
 * Draws a textured, boxy cloud layer as an IRenderHandler. render lays out a 4 by 4 grid of 8-unit
 * cells around the view position; each cell is a slab 4 units thick with top, bottom and sliced
 * side faces, tinted a fixed gray at 0.9 alpha. The grid is scaled 12 times in x and z, drifts
 * along x with the static cloudTickCounter, and its position wraps every 2048 units. The texture
 * location is set up once at class load from a string decoded by
 * CloudProviderTCetiE$SkyProviderTCetiE.decrypt. render changes GL cull-face and blend state at
 * its start and reverses those two changes at its end.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension.sky;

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

public class CloudProviderTCetiE extends IRenderHandler {
    private static Minecraft mc;
    /**
     * Decoded once, when the class initialises.
     */
    private static final ResourceLocation locationCloudsPng = new ResourceLocation(CloudProviderTCetiE$SkyProviderTCetiE.decrypt(""));
    /**
     * render only reads this value; it sets how far the clouds have drifted along x.
     */
    public static int cloudTickCounter = 0;

    public CloudProviderTCetiE() {
        // Stores the client in the static mc field, which all instances share. render reads the
        // viewer position and options through mc, while texture and world calls go through the mc2
        // argument.
        this.mc = FMLClientHandler.instance().getClient();
    }

    public void render(float partialTicks, WorldClient world, Minecraft mc2) {
        // Culling is turned off so box faces show from both sides, and it is re-enabled at the end
        // of render.
        GL11.glDisable(GL11.GL_CULL_FACE);
        // Interpolates between field_70137_T and field_70163_u by partialTicks; for example, 64
        // and 65 at 0.25 give 64.25. The layer height f11 is measured relative to this value.
        float f = (float) (this.mc.field_71451_h.field_70137_T
                + (this.mc.field_71451_h.field_70163_u - this.mc.field_71451_h.field_70137_T) * partialTicks);
        Tessellator tessellator = Tessellator.field_78398_a;
        // f3 is the horizontal scale applied through glScalef and divided out of the x and z
        // positions. f4 is the layer thickness.
        float f3 = 12.0F;
        float f4 = 4.0F;
        mc2.field_71446_o.func_110577_a(locationCloudsPng);
        // Blending is enabled so that the 0.9 vertex alpha takes effect; it is disabled again
        // after drawing.
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);

        mc2.field_71441_e.func_72824_f(partialTicks);

        // f5 is 1/256, the texture-coordinate step per unit. f6 is 1/1024, a small inset that
        // keeps the top faces and the +x and +z slices off the planes of neighbouring faces.
        float f5 = 0.00390625F;
        // i is the cell edge length and also the number of side slices per cell. j makes the grid
        // indices run from -1 to 2, which is 4 by 4 cells.
        int i = 8;
        int j = 2;
        float f6 = 0.0009765625F;
        // The loop runs only for m = 0, so every term scaled by m is zero: the scale is 12 and d55
        // equals cloudTickCounter.
        for (int m = 0; m < 1; m++) {
            GL11.glPushMatrix();

            GL11.glScalef(f3 + m * 5, 1.0F, f3 + m * 5);
            // There are two passes. The first masks off every colour channel, so only depth can be
            // written, and the second writes colour.
            for (int n = 0; n < 2; n++) {
                if (n == 0) GL11.glColorMask(false, false, false, false);
                else if (this.mc.field_71474_y.field_74337_g) {
                    if (EntityRenderer.field_78515_b == 0) GL11.glColorMask(false, true, true, true);
                    else GL11.glColorMask(true, false, false, true);
                } else GL11.glColorMask(true, true, true, true);
                double d55 = cloudTickCounter * ((float) 1 - m / 5f) + m / 5f * partialTicks + m * 250000;
                // The x position is the interpolated field_70169_q/field_70165_t value plus a
                // drift of 0.03 per unit of d55, all divided by f3 to match the scaled grid. z is
                // computed the same way, without drift and with a fixed 0.33 offset.
                double d66 = (this.mc.field_71451_h.field_70169_q + (this.mc.field_71451_h.field_70165_t - this.mc.field_71451_h.field_70169_q) * partialTicks + d55 * 0.029999999329447746D)
                        / f3;
                double d77 = (this.mc.field_71451_h.field_70166_s + (this.mc.field_71451_h.field_70161_v - this.mc.field_71451_h.field_70166_s) * partialTicks) / f3 + 0.33000001311302185D;
                // The layer bottom is measured relative to f: it is func_76571_f() minus f plus
                // 0.33, so it is negative when f lies above that level.
                float f11 = mc2.field_71441_e.field_73011_w.func_76571_f() - f + 0.33F + m * 20;
                // Removes whole multiples of 2048 from x and z so they stay in [0, 2048). For
                // example, d66 = 5000 gives k1 = 2 and d66 = 904, while d66 = -100 gives k1 = -1
                // and d66 = 1948.
                int k1 = MathHelper.func_76128_c(d66 / 2048.0D);
                int l1 = MathHelper.func_76128_c(d77 / 2048.0D);
                d66 -= k1 * 2048;
                d77 -= l1 * 2048;
                // All three channels get 230/1200, about 0.19, so the tint is a neutral gray.
                float f13 = 230f / (1200.0F + m * 300.0F);
                float f14 = 230f / (1200.0F + m * 300.0F);
                float f15 = 230f / (1200.0F + m * 300.0F);

                if (this.mc.field_71474_y.field_74337_g) {
                    // Mixes the channels with 30/59/11 weights when field_74337_g is set. With the
                    // equal inputs here, all three results equal the input, so the tint does not
                    // change.
                    float f18 = (f13 * 30.0F + f14 * 59.0F + f15 * 11.0F) / 100.0F;
                    float f19 = (f13 * 30.0F + f14 * 70.0F) / 100.0F;
                    float f20 = (f13 * 30.0F + f15 * 70.0F) / 100.0F;
                    f13 = f18;
                    f14 = f19;
                    f15 = f20;
                }
                float f42 = (float) (d66 * 0.0D);
                float f43 = (float) (d77 * 0.0D);
                // The whole part of the position, scaled by 1/256, offsets the texture, and the
                // fractional part in f26/f27 shifts the geometry back. For example, d66 = 904.3
                // gives f24 = 3.53125 and f26 ≈ 0.3, so the geometry moves smoothly while the
                // texture offset steps once per whole unit.
                float f24 = MathHelper.func_76128_c(d66) * f5;
                float f25 = MathHelper.func_76128_c(d77) * f5;
                float f26 = (float) (d66 - MathHelper.func_76128_c(d66));
                float f27 = (float) (d77 - MathHelper.func_76128_c(d77));
                int i2;
                // l and i1 run from -1 to 2, making 16 cells, and each cell is drawn as its own
                // batch between func_78382_b and func_78381_a.
                for (int l = -j + 1; l <= j; l++) {
                    for (int i1 = -j + 1; i1 <= j; i1++) {
                        tessellator.func_78382_b();
                        float f28 = l * i;
                        float f29 = i1 * i;
                        // This is the cell corner with the fractional offset removed. The texture
                        // coordinates use f28/f29 without that offset, so the texture stays fixed
                        // to the wrapped position.
                        float f30 = f28 - f26;
                        float f31 = f29 - f27;
                        // The bottom face, at 0.7 brightness, is emitted only while f11 > -5, and
                        // the top face only while f11 <= 5. A layer far above or below therefore
                        // draws only the face turned toward f, and both faces are drawn when -5 <
                        // f11 <= 5.
                        if (f11 > -f4 - 1.0F) {
                            tessellator.func_78369_a(f13 * 0.7F, f14 * 0.7F, f15 * 0.7F, 0.9f);
                            tessellator.func_78375_b(0.0F, -1.0F, 0.0F);
                            tessellator.func_78374_a(f30 + 0.0F, f11 + 0.0F, f31 + i, (f28 + 0.0F) * f5 + f24, (f29 + i) * f5 + f25);
                            tessellator.func_78374_a(f30 + i, f11 + 0.0F, f31 + i, (f28 + i) * f5 + f24, (f29 + i) * f5 + f25);
                            tessellator.func_78374_a(f30 + i, f11 + 0.0F, f31 + 0.0F, (f28 + i) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                            tessellator.func_78374_a(f30 + 0.0F, f11 + 0.0F, f31 + 0.0F, (f28 + 0.0F) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                        }
                        if (f11 <= f4 + 1.0F) {
                            tessellator.func_78369_a(f13, f14, f15, 0.9f);
                            tessellator.func_78375_b(0.0F, 1.0F, 0.0F);
                            tessellator.func_78374_a(f30 + 0.0F, f11 + f4 - f6, f31 + i, (f28 + 0.0F) * f5 + f24, (f29 + i) * f5 + f25);
                            tessellator.func_78374_a(f30 + i, f11 + f4 - f6, f31 + i, (f28 + i) * f5 + f24, (f29 + i) * f5 + f25);
                            tessellator.func_78374_a(f30 + i, f11 + f4 - f6, f31 + 0.0F, (f28 + i) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                            tessellator.func_78374_a(f30 + 0.0F, f11 + f4 - f6, f31 + 0.0F, (f28 + 0.0F) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                        }
                        tessellator.func_78369_a(f13 * 0.9F, f14 * 0.9F, f15 * 0.9F, 0.9f);
                        // Side faces are drawn as i slices per cell, one per texel column, each
                        // sampled at the column centre (+0.5) so that a slice takes a single
                        // texel's colour. -x slices are skipped for the l = -1 column and +x
                        // slices for l = 2, the outer columns of the grid.
                        if (l > -1) {
                            tessellator.func_78375_b(-1.0F, 0.0F, 0.0F);
                            for (i2 = 0; i2 < i; i2++) {
                                tessellator.func_78374_a(f30 + i2 + 0.0F, f11 + 0.0F, f31 + i, (f28 + i2 + 0.5F) * f5 + f24, (f29 + i) * f5 + f25);
                                tessellator.func_78374_a(f30 + i2 + 0.0F, f11 + f4, f31 + i, (f28 + i2 + 0.5F) * f5 + f24, (f29 + i) * f5 + f25);
                                tessellator.func_78374_a(f30 + i2 + 0.0F, f11 + f4, f31 + 0.0F, (f28 + i2 + 0.5F) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                                tessellator.func_78374_a(f30 + i2 + 0.0F, f11 + 0.0F, f31 + 0.0F, (f28 + i2 + 0.5F) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                            }
                        }
                        if (l <= 1) {
                            tessellator.func_78375_b(1.0F, 0.0F, 0.0F);
                            for (i2 = 0; i2 < i; i2++) {
                                // +x slices sit at i2 + 1 - f6 rather than i2 + 1, so they do not
                                // share a plane with the -x slice of the next column.
                                tessellator.func_78374_a(f30 + i2 + 1.0F - f6, f11 + 0.0F, f31 + i, (f28 + i2 + 0.5F) * f5 + f24, (f29 + i) * f5 + f25);
                                tessellator.func_78374_a(f30 + i2 + 1.0F - f6, f11 + f4, f31 + i, (f28 + i2 + 0.5F) * f5 + f24, (f29 + i) * f5 + f25);
                                tessellator.func_78374_a(f30 + i2 + 1.0F - f6, f11 + f4, f31 + 0.0F, (f28 + i2 + 0.5F) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                                tessellator.func_78374_a(f30 + i2 + 1.0F - f6, f11 + 0.0F, f31 + 0.0F, (f28 + i2 + 0.5F) * f5 + f24, (f29 + 0.0F) * f5 + f25);
                            }
                        }
                        // Z-facing slices use 0.8 brightness, compared with 0.9 for x-facing
                        // slices, and skip the outer rows i1 = -1 and i1 = 2 in the same way.
                        tessellator.func_78369_a(f13 * 0.8F, f14 * 0.8F, f15 * 0.8F, 0.9f);
                        if (i1 > -1) {
                            tessellator.func_78375_b(0.0F, 0.0F, -1.0F);
                            for (i2 = 0; i2 < i; i2++) {
                                tessellator.func_78374_a(f30 + 0.0F, f11 + f4, f31 + i2 + 0.0F, (f28 + 0.0F) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                                tessellator.func_78374_a(f30 + i, f11 + f4, f31 + i2 + 0.0F, (f28 + i) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                                tessellator.func_78374_a(f30 + i, f11 + 0.0F, f31 + i2 + 0.0F, (f28 + i) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                                tessellator.func_78374_a(f30 + 0.0F, f11 + 0.0F, f31 + i2 + 0.0F, (f28 + 0.0F) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                            }
                        }
                        if (i1 <= 1) {
                            tessellator.func_78375_b(0.0F, 0.0F, 1.0F);
                            for (i2 = 0; i2 < i; i2++) {
                                tessellator.func_78374_a(f30 + 0.0F, f11 + f4, f31 + i2 + 1.0F - f6, (f28 + 0.0F) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                                tessellator.func_78374_a(f30 + i, f11 + f4, f31 + i2 + 1.0F - f6, (f28 + i) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                                tessellator.func_78374_a(f30 + i, f11 + 0.0F, f31 + i2 + 1.0F - f6, (f28 + i) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                                tessellator.func_78374_a(f30 + 0.0F, f11 + 0.0F, f31 + i2 + 1.0F - f6, (f28 + 0.0F) * f5 + f24, (f29 + i2 + 0.5F) * f5 + f25);
                            }
                        }
                        tessellator.func_78381_a();
                    }
                }
            }
            GL11.glPopMatrix();
        }
        // Resets the colour to opaque white, turns blending off and turns culling back on, undoing
        // the changes made at the start of render.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
    }
}
