/*
 * Draws a custom sky through Forge's IRenderHandler hook. The constructor compiles three OpenGL
 * display lists once: a fixed star field from renderStars, a flat grid above the viewer and a flat
 * grid below. render replays those lists each frame with immediate-mode geometry, in this order:
 * the tinted upper grid, the stars faded by celestialAngle, two soft-edged colour fans and the
 * sunTexture quad that turn with func_72826_c, three textured patches at fixed rotations, and the
 * lower grid placed from the viewer's height. renderStars gets its numbers through ReflectedCalls,
 * which resolves each target method by reflection from decoded names and caches it in its own
 * slot. Texture locations are decoded once, when the class initialises.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension.sky;

import cpw.mods.fml.client.FMLClientHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

public class SkyProviderTCetiE extends IRenderHandler {

	/**
	 * Each location is built from two decode results while the class initialises, so
	 * SkyProviderTCetiE$TextureStrings has built its tables before any frame is drawn.
	 */
	private static final ResourceLocation sunTexture = new ResourceLocation(SkyProviderTCetiE$TextureStrings.decode(""),
			SkyProviderTCetiE$TextureStrings.decode(""));
	private static final ResourceLocation lmcTexture = new ResourceLocation(SkyProviderTCetiE$TextureStrings.decode(""),
			SkyProviderTCetiE$TextureStrings.decode(""));
	private static final ResourceLocation smcTexture = new ResourceLocation(SkyProviderTCetiE$TextureStrings.decode(""),
			SkyProviderTCetiE$TextureStrings.decode(""));
	private static final ResourceLocation andromedaTexture = new ResourceLocation(SkyProviderTCetiE$TextureStrings.decode(""),
			SkyProviderTCetiE$TextureStrings.decode(""));
	private static final ResourceLocation tcetieTexture = new ResourceLocation(SkyProviderTCetiE$TextureStrings.decode(""),
			SkyProviderTCetiE$TextureStrings.decode(""));
	private static final ResourceLocation barnardaloopTexture = new ResourceLocation(SkyProviderTCetiE$TextureStrings.decode(""),
			SkyProviderTCetiE$TextureStrings.decode(""));

	/** Rendering display list constants */
	public int starList;
	public int glSkyList;
	public int glSkyList2;
	private float sunSize;
	
	/**
	 * Needs a current OpenGL context, because it allocates and compiles display lists; the three
	 * ids are taken as l, l + 1 and l + 2 from one allocation of 3.
	 */
	public SkyProviderTCetiE() {
		int l = GLAllocation.func_74526_a(3);
		this.starList = l;
		this.glSkyList = l + 1;
		this.glSkyList2 = l + 2;
		GL11.glPushMatrix();
		// The star geometry is compiled once here, and renderStars' fixed seed means every
		// construction compiles the same field.
		GL11.glNewList(this.starList, GL11.GL_COMPILE);
		this.renderStars();
		GL11.glEndList();
		GL11.glPopMatrix();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glNewList(this.glSkyList, GL11.GL_COMPILE);
		byte b2 = 64;
		int i = 6;
		float f = 16.0F;

		// Upper grid at y = 16: j and k each take 13 values from -384 to 384, giving 169 cells of
		// 64 by 64 that reach out to 448, each submitted as its own four-vertex batch.
		for (int j = -384; j <= 384; j += b2) {
			for (int k = -384; k <= 384; k += b2) {
				tessellator.func_78382_b();
				tessellator.func_78377_a((double) (j + 0), (double) f, (double) (k + 0));
				tessellator.func_78377_a((double) (j + b2), (double) f, (double) (k + 0));
				tessellator.func_78377_a((double) (j + b2), (double) f, (double) (k + b2));
				tessellator.func_78377_a((double) (j + 0), (double) f, (double) (k + b2));
				tessellator.func_78381_a();
			}
		}

		GL11.glEndList();
		GL11.glNewList(this.glSkyList2, GL11.GL_COMPILE);

		// The lower grid sits at -16 and starts each cell at j + 64, reversing the corner order of
		// the upper grid; all 169 cells go out in one batch.
		f = -16.0F;
		tessellator.func_78382_b();

		for (int j = -384; j <= 384; j += b2) {
			for (int k = -384; k <= 384; k += b2) {
				tessellator.func_78377_a((double) (j + b2), (double) f, (double) (k + 0));
				tessellator.func_78377_a((double) (j + 0), (double) f, (double) (k + 0));
				tessellator.func_78377_a((double) (j + 0), (double) f, (double) (k + b2));
				tessellator.func_78377_a((double) (j + b2), (double) f, (double) (k + b2));
			}
		}

		tessellator.func_78381_a();
		GL11.glEndList();
	}

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc) {
		// Depth writes stay off until the last line of render, so each layer paints over the ones
		// before it in the order drawn; the last two calls turn depth writes and texturing back
		// on.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		Vec3 vec3 = world.func_72833_a(mc.field_71451_h, partialTicks);
		float f1 = (float) vec3.field_72450_a;
		float f2 = (float) vec3.field_72448_b;
		float f3 = (float) vec3.field_72449_c;
		float f6;

		// With this flag set the channels are replaced by weighted sums; pure red (1, 0, 0)
		// becomes (0.3, 0.3, 0.3).
		if (mc.field_71474_y.field_74337_g) {
			float f7 = (f1 * 30.0F + f2 * 59.0F + f3 * 11.0F) / 100.0F;
			float f8 = (f1 * 30.0F + f2 * 70.0F) / 100.0F;
			f6 = (f1 * 30.0F + f3 * 70.0F) / 100.0F;
			f1 = f7;
			f2 = f8;
			f3 = f6;
		}

		GL11.glColor3f(f1, f2, f3);
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glColor3f(f1, f2, f3);
		// The upper grid takes the sky colour and is drawn with fog on; fog is turned off again
		// before the stars.
		GL11.glCallList(this.glSkyList);
		GL11.glDisable(GL11.GL_FOG);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		RenderHelper.func_74518_a();
		// celestialAngle gates and fades the stars: at 0 or below nothing is drawn, and above 0 it
		// sets all four colour components, alpha included.
		float celestialAngle = world.func_72880_h(partialTicks);
		float f7;

		if (celestialAngle > 0.0F) {
			GL11.glPushMatrix();
			GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
			// Stars turn by func_72826_c times 360 degrees about x, then by a fixed -19 degrees
			// about y; the push and pop keep these turns off later layers.
			GL11.glRotatef(-19.0F, 0.0F, 1.0F, 0.0F);
			GL11.glColor4f(celestialAngle, celestialAngle, celestialAngle, celestialAngle);
			GL11.glCallList(this.starList);
			GL11.glPopMatrix();
		}

		float[] afloat = new float[4];
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glPushMatrix();
		GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
		// The fan colour is fixed at 255, 194 and 180 out of 255 with base alpha 0.3, then goes
		// through the same channel remix as the sky colour.
		afloat[0] = 1.0f;
		afloat[1] = 194.0f / 255.0f;
		afloat[2] = 180.0f / 255.0f;
		afloat[3] = 0.3F;
		f6 = afloat[0];
		f7 = afloat[1];
		float f9 = afloat[2];
		float f10;

		if (mc.field_71474_y.field_74337_g) {
			f10 = (f6 * 30.0F + f7 * 59.0F + f9 * 11.0F) / 100.0F;
			float f11 = (f6 * 30.0F + f7 * 70.0F) / 100.0F;
			float f12 = (f6 * 30.0F + f9 * 70.0F) / 100.0F;
			f6 = f10;
			f7 = f11;
			f9 = f12;
		}

		// f10 = 1 - celestialAngle scales both fans: at celestialAngle 0.25, f10 is 0.75, the
		// inner centre alpha is 0.3 * 2 / 0.75 = 0.8 and the outer one 0.3 * 0.75 = 0.225.
		f10 = 1.0F - celestialAngle;
		tessellator.func_78371_b(GL11.GL_TRIANGLE_FAN);
		// The centre vertex at (0, 100, 0) carries the remixed colour, and every rim vertex after
		// it gets alpha 0, so the fan fades out toward its edge.
		tessellator.func_78369_a(f6 * f10, f7 * f10, f9 * f10, afloat[3] * 2.0F / f10);
		tessellator.func_78377_a(0.0D, 100.0D, 0.0D);
		byte b0 = 16;
		tessellator.func_78369_a(afloat[0] * f10, afloat[1] * f10, afloat[2] * f10, 0.0F);
		float sunSize = 19.5F;
		// Nine rim vertices trace an eight-sided outline, with corners at ±19.5 and axis points at
		// 1.5 times that (29.25), and the ninth repeats the first to close the fan.
		tessellator.func_78377_a((double) (-sunSize), 100.0D, (double) (-sunSize));
		tessellator.func_78377_a(0.0D, 100.0D, (double) (-sunSize * 1.5));
		tessellator.func_78377_a((double) sunSize, 100.0D, (double) (-sunSize));
		tessellator.func_78377_a((double) sunSize * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a((double) sunSize, 100.0D, (double) sunSize);
		tessellator.func_78377_a(0.0D, 100.0D, (double) sunSize * 1.5);
		tessellator.func_78377_a((double) -sunSize, 100.0D, (double) sunSize);
		tessellator.func_78377_a((double) -sunSize * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a((double) -sunSize, 100.0D, (double) (-sunSize));
		tessellator.func_78381_a();

		tessellator.func_78371_b(GL11.GL_TRIANGLE_FAN);
		tessellator.func_78369_a(f6 * f10, f7 * f10, f9 * f10, afloat[3] * f10);
		tessellator.func_78377_a(0.0D, 100.0D, 0.0D);
		tessellator.func_78369_a(afloat[0] * f10, afloat[1] * f10, afloat[2] * f10, 0.0F);
		// The outer fan repeats the outline at 39.5, reaching 59.25 on the axes.
		sunSize = 39.5F;
		tessellator.func_78377_a((double) (-sunSize), 100.0D, (double) (-sunSize));
		tessellator.func_78377_a(0.0D, 100.0D, (double) (-sunSize * 1.5));
		tessellator.func_78377_a((double) sunSize, 100.0D, (double) (-sunSize));
		tessellator.func_78377_a((double) sunSize * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a((double) sunSize, 100.0D, (double) sunSize);
		tessellator.func_78377_a(0.0D, 100.0D, (double) sunSize * 1.5);
		tessellator.func_78377_a((double) -sunSize, 100.0D, (double) sunSize);
		tessellator.func_78377_a((double) -sunSize * 1.5D, 100.0D, 0.0D);
		tessellator.func_78377_a((double) -sunSize, 100.0D, (double) (-sunSize));
		tessellator.func_78381_a();

		GL11.glPopMatrix();
		GL11.glShadeModel(GL11.GL_FLAT);

		// Texturing goes back on for the sun and the three patches, and the blend call's second
		// argument changes from 771 to 1.
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_148821_a(770, 1, 1, 0);

		// /////Render the sun/////

		GL11.glPushMatrix();

		float f16 = 0.0f;
		float f17 = 0.0f;
		float f18 = 0.0f;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glTranslatef(f16, f17, f18);
		// These are the same two turns the fans used, so the sun quad stays centred on them; it is
		// 14 units across at height 100.
		GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
		float celestialsize = 7.0f;

		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(SkyProviderTCetiE.sunTexture);
		tessellator.func_78382_b();
		tessellator.func_78374_a(-celestialsize, 100.0D, -celestialsize, 0.0D, 0.0D);
		tessellator.func_78374_a(celestialsize, 100.0D, -celestialsize, 1.0D, 0.0D);
		tessellator.func_78374_a(celestialsize, 100.0D, celestialsize, 1.0D, 1.0D);
		tessellator.func_78374_a(-celestialsize, 100.0D, celestialsize, 0.0D, 1.0D);
		tessellator.func_78381_a();

		GL11.glPopMatrix();

		// Large Magellantic Cloud (LMC)

		GL11.glPushMatrix();

		// The three patches below skip the func_72826_c rotation, so their directions stay fixed.
		// Each is scaled by 0.6 and drawn at y = -100 under its own turns, which puts this one 9
		// units half-wide at a distance of 60.
		celestialsize = 15.0f;

		GL11.glScalef(0.6f, 0.6f, 0.6f);
		GL11.glRotatef(0.0f, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-105.0F, 1.0F, 0.0F, 0.0F);

		float alphalmc = 1.0f;

		GL11.glColor4f(1.0f, 1.0f, 1.0f, alphalmc);

		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(SkyProviderTCetiE.lmcTexture);

		tessellator.func_78382_b();
		tessellator.func_78374_a((double) (-celestialsize), -100.0D, (double) celestialsize, 0.0D, 1.0D);
		tessellator.func_78374_a((double) celestialsize, -100.0D, (double) celestialsize, 1.0D, 1.0D);
		tessellator.func_78374_a((double) celestialsize, -100.0D, (double) -celestialsize, 1.0D, 0.0D);
		tessellator.func_78374_a((double) -celestialsize, -100.0D, (double) -celestialsize, 0.0D, 0.0D);
		tessellator.func_78381_a();

		GL11.glPopMatrix();

		// Small Magellantic Cloud (SMC)

		GL11.glPushMatrix();

		// Half-size 5 scales to 3, and the -45 degree turn about y sets it apart from the previous
		// patch.
		celestialsize = 5.0f;

		GL11.glScalef(0.6f, 0.6f, 0.6f);
		GL11.glRotatef(-45.0f, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-105.0F, 1.0F, 0.0F, 0.0F);

		float alphasmc = 1.0f;

		GL11.glColor4f(1.0f, 1.0f, 1.0f, alphasmc);

		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(SkyProviderTCetiE.smcTexture);

		tessellator.func_78382_b();
		tessellator.func_78374_a((double) (-celestialsize), -100.0D, (double) celestialsize, 0.0D, 1.0D);
		tessellator.func_78374_a((double) celestialsize, -100.0D, (double) celestialsize, 1.0D, 1.0D);
		tessellator.func_78374_a((double) celestialsize, -100.0D, (double) -celestialsize, 1.0D, 0.0D);
		tessellator.func_78374_a((double) -celestialsize, -100.0D, (double) -celestialsize, 0.0D, 0.0D);
		tessellator.func_78381_a();

		GL11.glPopMatrix();
		
		// Andromeda
		
		GL11.glPushMatrix();

		// Half-size 4 scales to 2.4; alphasmc is reused here for its alpha.
		celestialsize = 4.0f;

		GL11.glScalef(0.6f, 0.6f, 0.6f);
		GL11.glRotatef(145.0f, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-135.0F, 1.0F, 0.0F, 0.0F);

		alphasmc = 1.0f;

		GL11.glColor4f(1.0f, 1.0f, 1.0f, alphasmc);

		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(SkyProviderTCetiE.andromedaTexture);

		tessellator.func_78382_b();
		tessellator.func_78374_a((double) (-celestialsize), -100.0D, (double) celestialsize, 0.0D, 1.0D);
		tessellator.func_78374_a((double) celestialsize, -100.0D, (double) celestialsize, 1.0D, 1.0D);
		tessellator.func_78374_a((double) celestialsize, -100.0D, (double) -celestialsize, 1.0D, 0.0D);
		tessellator.func_78374_a((double) -celestialsize, -100.0D, (double) -celestialsize, 0.0D, 0.0D);
		tessellator.func_78381_a();

		GL11.glPopMatrix();
		
		// Blending goes off and alpha test and fog come back on before the untextured geometry
		// below.
		GL11.glPushMatrix();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glPopMatrix();
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f(0.0F, 0.0F, 0.0F);

		// d3 is the y component from mc.field_71439_g.func_70666_h minus world.func_72919_O(); the
		// block below and the last translation both depend on its value.
		double d3 = mc.field_71439_g.func_70666_h(partialTicks).field_72448_b - world.func_72919_O();

		// Only when d3 is negative: the lower grid is drawn 12 units higher, then 20 vertices form
		// four sides and a face at y = -1 of a 2-by-2 column reaching to -(d3 + 65). For d3 = -10
		// the column runs from -1 down to -55.
		if (d3 < 0.0D) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.0F, 12.0F, 0.0F);
			GL11.glCallList(this.glSkyList2);
			GL11.glPopMatrix();
			float f19 = 1.0F;
			float f20 = -((float) (d3 + 65.0D));
			float f21 = -f19;
			tessellator.func_78382_b();
			tessellator.func_78384_a(0, 255);
			tessellator.func_78377_a((double) (-f19), (double) f20, (double) f19);
			tessellator.func_78377_a((double) f19, (double) f20, (double) f19);
			tessellator.func_78377_a((double) f19, (double) f21, (double) f19);
			tessellator.func_78377_a((double) (-f19), (double) f21, (double) f19);
			tessellator.func_78377_a((double) (-f19), (double) f21, (double) (-f19));
			tessellator.func_78377_a((double) f19, (double) f21, (double) (-f19));
			tessellator.func_78377_a((double) f19, (double) f20, (double) (-f19));
			tessellator.func_78377_a((double) (-f19), (double) f20, (double) (-f19));
			tessellator.func_78377_a((double) f19, (double) f21, (double) (-f19));
			tessellator.func_78377_a((double) f19, (double) f21, (double) f19);
			tessellator.func_78377_a((double) f19, (double) f20, (double) f19);
			tessellator.func_78377_a((double) f19, (double) f20, (double) (-f19));
			tessellator.func_78377_a((double) (-f19), (double) f20, (double) (-f19));
			tessellator.func_78377_a((double) (-f19), (double) f20, (double) f19);
			tessellator.func_78377_a((double) (-f19), (double) f21, (double) f19);
			tessellator.func_78377_a((double) (-f19), (double) f21, (double) (-f19));
			tessellator.func_78377_a((double) (-f19), (double) f21, (double) (-f19));
			tessellator.func_78377_a((double) (-f19), (double) f21, (double) f19);
			tessellator.func_78377_a((double) f19, (double) f21, (double) f19);
			tessellator.func_78377_a((double) f19, (double) f21, (double) (-f19));
			tessellator.func_78381_a();
		}

		// Tint for the lower grid: when world.field_73011_w.func_76561_g() is true the channels
		// are damped with a blue lift, so (0.5, 0.5, 0.5) becomes (0.14, 0.14, 0.4).
		if (world.field_73011_w.func_76561_g()) {
			GL11.glColor3f(f1 * 0.2F + 0.04F, f2 * 0.2F + 0.04F, f3 * 0.6F + 0.1F);
		} else {
			GL11.glColor3f(f1, f2, f3);
		}

		GL11.glPushMatrix();
		// Shifts the lower grid from its compiled y of -16 by -(d3 - 16): d3 = 40 leaves it at
		// -40, d3 = 0 at 0.
		GL11.glTranslatef(0.0F, -((float) (d3 - 16.0D)), 0.0F);
		GL11.glCallList(this.glSkyList2);
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDepthMask(true);
	}

	/**
	 * Called only from the constructor while the star list is being compiled; all vertices go into
	 * the single batch opened below.
	 */
	private void renderStars() {
		// A fixed seed makes each build draw the same sequence from random.
		Random random = new Random(10842L);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();

		// The loop makes 35000 attempts with ConfigManagerCore.moreStars set and 6000 without;
		// rejected attempts draw nothing.
		for (int i = 0; i < (ConfigManagerCore.moreStars ? 35000 : 6000); ++i) {
			// Values from invoke4 are mapped by x * 2 - 1, so results in [0, 1) give coordinates
			// in [-1, 1); d3 becomes the half-size of the star square, 0.2 for a result of 0.5.
			double d0 = (double) (ReflectedCalls.invoke4(random) * 2.0F - 1.0F);
			double d1 = (double) (ReflectedCalls.invoke4(random) * 2.0F - 1.0F);
			double d2 = (double) (ReflectedCalls.invoke4(random) * 2.0F - 1.0F);
			double d3 = (double) (0.15F + ReflectedCalls.invoke4(random) * 0.1F);
			double d4 = d0 * d0 + d1 * d1 + d2 * d2;

			// Keeps a point only if its squared length d4 lies strictly between 0.01 and 1; (0.05,
			// 0, 0) has d4 = 0.0025 and is skipped.
			if (d4 < 1.0D && d4 > 0.01D) {
				// The coordinates are scaled by 1 / invoke3(d4), then d5 to d7 push them out by
				// 100, or with moreStars by a separate factor of invoke2 * 150 + 130 for each
				// axis.
				d4 = 1.0D / ReflectedCalls.invoke3(d4);
				d0 *= d4;
				d1 *= d4;
				d2 *= d4;
				double d5 = d0 * (ConfigManagerCore.moreStars ? ReflectedCalls.invoke2(random) * 150D + 130D : 100D);
				double d6 = d1 * (ConfigManagerCore.moreStars ? ReflectedCalls.invoke2(random) * 150D + 130D : 100D);
				double d7 = d2 * (ConfigManagerCore.moreStars ? ReflectedCalls.invoke2(random) * 150D + 130D : 100D);
				double d8 = ReflectedCalls.invoke5(d0, d2);
				double d9 = ReflectedCalls.invoke0(d8);
				double d10 = ReflectedCalls.invoke1(d8);
				double d11 = ReflectedCalls.invoke5(ReflectedCalls.invoke3(d0 * d0 + d2 * d2), d1);
				double d12 = ReflectedCalls.invoke0(d11);
				double d13 = ReflectedCalls.invoke1(d11);
				double d14 = ReflectedCalls.invoke2(random) * Math.PI * 2.0D;
				double d15 = ReflectedCalls.invoke0(d14);
				double d16 = ReflectedCalls.invoke1(d14);

				// (j & 2) - 1 and (j + 1 & 2) - 1 give (-1, -1), (-1, 1), (1, 1) and (1, -1) for j
				// = 0 to 3, times d3, so the corners go round the square in order. Each corner is
				// turned by the d15/d16 pair, then d12/d13 and d9/d10, and moved to d5, d6, d7.
				for (int j = 0; j < 4; ++j) {
					double d17 = 0.0D;
					double d18 = (double) (((j & 2) - 1) * d3);
					double d19 = (double) (((j + 1 & 2) - 1) * d3);
					double d20 = d18 * d16 - d19 * d15;
					double d21 = d19 * d16 + d18 * d15;
					double d22 = d20 * d12 + d17 * d13;
					double d23 = d17 * d12 - d20 * d13;
					double d24 = d23 * d9 - d21 * d10;
					double d25 = d21 * d9 + d23 * d10;
					tessellator.func_78377_a(d5 + d24, d6 + d22, d7 + d25);
				}
			}
		}

		tessellator.func_78381_a();
	}
	
	private Vec3 getCustomSkyColor() {
		return Vec3.func_72443_a(0.26796875D, 0.1796875D, 0.0D);
	}

	/**
	 * Reads the world from FMLClientHandler, not from a parameter. With s the func_76126_a result
	 * for func_72826_c times 2π, it returns (1 - (2s + 0.25)) clamped to [0, 1], then squared: s =
	 * 0 gives 0.75 and so 0.5625, and any s of 0.375 or more gives 0.
	 */
	public float getSkyBrightness(float partialTicks) {
		float f1 = 1f - (float) (MathHelper.func_76126_a(
				FMLClientHandler.instance().getClient().field_71441_e.func_72826_c(partialTicks) * (float) Math.PI
						* 2.0f)
				* 2.0f + 0.25f);
		if (f1 < 0.0f) {
			f1 = 0.0f;
		}
		if (f1 > 1.0f) {
			f1 = 1.0f;
		}
		return f1 * f1 * 1.0f;
	}

	/**
	 * Calls methods that are looked up by encrypted class and method names; each
	 * resolved method is cached in its own slot.
	 */
	private static class ReflectedCalls {
		/**
		 * One slot per invoke method, indexed by the digit in its name; a slot stays null until
		 * its lookup succeeds and is never cleared.
		 */
		private static transient volatile Object[] methodCache = new Object[6];

		/**
		 * Resolves a static method taking one double on the first call, then reuses it from slot 1
		 * and returns its result unboxed.
		 */
		static double invoke1(double d) {
			try {
				Class c = null;
				// On the first pass the class is loaded from a decoded name. If the decoded method
				// is not declared there, c moves to the superclass and the loop tries again; once
				// no superclass is left the NoSuchMethodException escapes. setAccessible allows
				// non-public targets.
				while (methodCache[1] == null) {
					try {
						if (c == null) {
							c = Class.forName(SkyProviderTCetiE$ReflectionStrings.decode(""));
						}
						methodCache[1] = c.getDeclaredMethod(SkyProviderTCetiE$ReflectionStrings.decode(""),
								double.class);
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					// The null receiver means the target must be static; Method.invoke boxes a
					// primitive double return, and the cast unboxes it.
					return (Double) ((Method) methodCache[1]).invoke(null, d);
				} catch (InvocationTargetException e) {
					// Passes on the target's own exception instead of the reflection wrapper.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				// sneakyThrow never returns; the throw keyword only gives this path an end the
				// compiler accepts in place of a return.
				throw ReflectedCalls.<RuntimeException>sneakyThrow(thrown);
			}
		}

		/**
		 * Same lookup for a method with no parameters, which is called on o; renderStars passes
		 * its Random and scales the Float result.
		 */
		static float invoke4(Object o) {
			try {
				Class c = null;
				while (methodCache[4] == null) {
					try {
						if (c == null) {
							c = Class.forName(SkyProviderTCetiE$ReflectionStrings.decode(""));
						}
						methodCache[4] = c.getDeclaredMethod(SkyProviderTCetiE$ReflectionStrings.decode(""));
						((Method) methodCache[4]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					// Because o is passed as the receiver, the target here is an instance method,
					// unlike the static ones in invoke1, invoke3, invoke0 and invoke5.
					return (Float) ((Method) methodCache[4]).invoke(o);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw ReflectedCalls.<RuntimeException>sneakyThrow(thrown);
			}
		}

		/**
		 * Takes its class and method names from CloudProviderTCetiE$CloudProviderTCetiE.decrypt
		 * instead of the decode classes used elsewhere in this class, and caches a static
		 * one-double method in slot 3.
		 */
		static double invoke3(double d) {
			try {
				Class c = null;
				while (methodCache[3] == null) {
					try {
						if (c == null) {
							c = Class.forName(CloudProviderTCetiE$CloudProviderTCetiE.decrypt(""));
						}
						methodCache[3] = c.getDeclaredMethod(CloudProviderTCetiE$CloudProviderTCetiE.decrypt(""),
								double.class);
						((Method) methodCache[3]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Double) ((Method) methodCache[3]).invoke(null, d);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw ReflectedCalls.<RuntimeException>sneakyThrow(thrown);
			}
		}

		/**
		 * Names come from CloudProviderTCetiE$SkyProviderTCetiE.decrypt; the static one-double
		 * method found is cached in slot 0.
		 */
		static double invoke0(double d) {
			try {
				Class c = null;
				while (methodCache[0] == null) {
					try {
						if (c == null) {
							c = Class.forName(CloudProviderTCetiE$SkyProviderTCetiE.decrypt(""));
						}
						methodCache[0] = c.getDeclaredMethod(CloudProviderTCetiE$SkyProviderTCetiE.decrypt(""),
								double.class);
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Double) ((Method) methodCache[0]).invoke(null, d);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw ReflectedCalls.<RuntimeException>sneakyThrow(thrown);
			}
		}

		/**
		 * Looks up a static method taking two doubles and passes d and d1 in that order; the
		 * result is cached in slot 5.
		 */
		static double invoke5(double d, double d1) {
			try {
				Class c = null;
				while (methodCache[5] == null) {
					try {
						if (c == null) {
							c = Class.forName(CloudProviderTCetiE$CloudProviderTCetiE.decrypt(""));
						}
						methodCache[5] = c.getDeclaredMethod(CloudProviderTCetiE$CloudProviderTCetiE.decrypt(""),
								double.class, double.class);
						((Method) methodCache[5]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Double) ((Method) methodCache[5]).invoke(null, d, d1);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw ReflectedCalls.<RuntimeException>sneakyThrow(thrown);
			}
		}

		/**
		 * A no-parameter instance method found by names from
		 * SkyProviderTCetiE$TextureStrings.decode, called on o, whose Double result is unboxed.
		 */
		static double invoke2(Object o) {
			try {
				Class c = null;
				while (methodCache[2] == null) {
					try {
						if (c == null) {
							c = Class.forName(SkyProviderTCetiE$TextureStrings.decode(""));
						}
						methodCache[2] = c.getDeclaredMethod(SkyProviderTCetiE$TextureStrings.decode(""));
						((Method) methodCache[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						c = c.getSuperclass();
						if (c == null) {
							throw e;
						}
					}
				}
				try {
					return (Double) ((Method) methodCache[2]).invoke(o);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw ReflectedCalls.<RuntimeException>sneakyThrow(thrown);
			}
		}

		/**
		 * The cast to T is unchecked and erased, so the original Throwable, checked or not, is
		 * thrown unchanged; callers bind T to RuntimeException, so they need no throws clause.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
