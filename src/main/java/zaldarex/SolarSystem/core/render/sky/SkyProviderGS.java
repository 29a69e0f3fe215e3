/*
 * Draws the sky in a fixed order each frame. First a coloured plane overhead, then stars faded by
 * the world's star brightness, then the sun turned by the celestial angle, then the fixed bodies,
 * and last a black plane at horizon height. The two planes and the star field are compiled once
 * into three consecutive display lists on the first render, detected by starList still being 0, so
 * render must run where a GL context is current. Subclasses only supply the sun and call addBody;
 * the bodies list is read again every frame.
 */
package zaldarex.SolarSystem.core.render.sky;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * The sky of a body: its sky colour, the stars, its sun turning with the day, and the bodies that stand
 * still in it (a moon's planet, the planet under a station). A body's sky gives its sun's size and
 * texture and adds its bodies; the display lists are made on the first render.
 */
public abstract class SkyProviderGS extends IRenderHandler
{
	/** A body standing still in the sky: its texture, its half-width and where it stands. */
	public static class SkyBody
	{
		public final ResourceLocation texture;
		public final float size;
		public final float yaw;
		public final float pitch;

		public SkyBody(ResourceLocation texture, float size, float yaw, float pitch)
		{
			this.texture = texture;
			this.size = size;
			this.yaw = yaw;
			this.pitch = pitch;
		}
	}

	public final ResourceLocation sunTexture;
	public final float sunSize;
	public final List<SkyBody> bodies = new ArrayList<SkyBody>();
	private int starList;
	private int glSkyList;
	private int glSkyList2;

	public SkyProviderGS(ResourceLocation sunTexture, float sunSize)
	{
		this.sunTexture = sunTexture;
		this.sunSize = sunSize;
	}

	/** The sun's size at the body's distance from it (sizeAtOne at distance 1). */
	public SkyProviderGS(ResourceLocation sunTexture, float sizeAtOne, IGalacticraftWorldProvider provider)
	{
		// Example: sizeAtOne 30 on a body at unscaled distance 1.5 gives a sun of half-width 20,
		// so bodies farther out see a smaller sun.
		this(sunTexture, sizeAtOne / provider.getCelestialBody().getRelativeDistanceFromCenter().unScaledDistance);
	}

	protected void addBody(ResourceLocation texture, float size, float yaw, float pitch)
	{
		this.bodies.add(new SkyBody(texture, size, yaw, pitch));
	}

	private void makeLists()
	{
		// Asks GLAllocation for three consecutive display-list ids and uses them as starList,
		// starList+1 and starList+2. render checks starList against 0 to know whether this has
		// run.
		this.starList = GLAllocation.func_74526_a(3);
		this.glSkyList = this.starList + 1;
		this.glSkyList2 = this.starList + 2;
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glNewList(this.starList, GL11.GL_COMPILE);
		this.renderStars(tessellator);
		GL11.glEndList();
		GL11.glNewList(this.glSkyList, GL11.GL_COMPILE);
		// The same grid is compiled twice: at +16 as the coloured plane overhead, and at -16 as
		// the dark plane that render later moves to the horizon.
		this.renderPlane(tessellator, 16.0F);
		GL11.glEndList();
		GL11.glNewList(this.glSkyList2, GL11.GL_COMPILE);
		this.renderPlane(tessellator, -16.0F);
		GL11.glEndList();
	}

	private void renderPlane(Tessellator tessellator, float height)
	{
		tessellator.func_78382_b();

		// 13 steps on each axis give 169 quads of 64 by 64, covering -384 to 448.
		for (int x = -384; x <= 384; x += 64)
		{
			for (int z = -384; z <= 384; z += 64)
			{
				// Swapping the x order for the lower plane reverses each quad's winding, so the
				// two planes face opposite ways.
				float x2 = height > 0.0F ? x + 64 : x;
				float x1 = height > 0.0F ? x : x + 64;
				tessellator.func_78377_a(x1, height, z);
				tessellator.func_78377_a(x2, height, z);
				tessellator.func_78377_a(x2, height, z + 64);
				tessellator.func_78377_a(x1, height, z + 64);
			}
		}

		tessellator.func_78381_a();
	}

	private void renderStars(Tessellator tessellator)
	{
		// The fixed seed makes the star field come out the same each time the list is built.
		Random random = new Random(10842L);
		tessellator.func_78382_b();

		for (int i = 0; i < (ConfigManagerCore.moreStars ? 20000 : 6000); ++i)
		{
			double x = random.nextFloat() * 2.0F - 1.0F;
			double y = random.nextFloat() * 2.0F - 1.0F;
			double z = random.nextFloat() * 2.0F - 1.0F;
			double size = 0.15F + random.nextFloat() * 0.1F;
			double length = x * x + y * y + z * z;

			// Keeps only points inside the unit sphere and away from its centre, so the normalised
			// directions spread evenly instead of bunching toward the cube's corners. About 52% of
			// tries pass (π/6), so 6000 tries give roughly 3100 stars.
			if (length < 1.0D && length > 0.01D)
			{
				length = 1.0D / Math.sqrt(length);
				x *= length;
				y *= length;
				z *= length;
				// With moreStars, stars sit 130 to 280 units out, which gives depth; otherwise
				// they all lie on a shell of radius 100.
				double distance = ConfigManagerCore.moreStars ? random.nextDouble() * 150.0D + 130.0D : 100.0D;
				double yaw = Math.atan2(x, z);
				double pitch = Math.atan2(Math.sqrt(x * x + z * z), y);
				double spin = random.nextDouble() * Math.PI * 2.0D;

				// For corners 0 to 3, the two expressions give (-1,-1), (-1,1), (1,1), (1,-1): a
				// square of half-side size. It is spun by spin, then turned by pitch and yaw to
				// face outward at its point.
				for (int corner = 0; corner < 4; ++corner)
				{
					double a = ((corner & 2) - 1) * size;
					double b = ((corner + 1 & 2) - 1) * size;
					double u = a * Math.cos(spin) - b * Math.sin(spin);
					double v = b * Math.cos(spin) + a * Math.sin(spin);
					double up = u * Math.sin(pitch);
					double out = -u * Math.cos(pitch);
					tessellator.func_78377_a(x * distance + out * Math.sin(yaw) - v * Math.cos(yaw), y * distance + up, z * distance + v * Math.sin(yaw) + out * Math.cos(yaw));
				}
			}
		}

		tessellator.func_78381_a();
	}

	private void renderQuad(Minecraft mc, ResourceLocation texture, float size)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		mc.field_71446_o.func_110577_a(texture);
		tessellator.func_78382_b();
		// A flat textured quad 100 units up the local y axis; callers rotate the matrix first so
		// the same quad lands where the sun or a body stands.
		tessellator.func_78374_a(-size, 100.0D, -size, 0.0D, 0.0D);
		tessellator.func_78374_a(size, 100.0D, -size, 1.0D, 0.0D);
		tessellator.func_78374_a(size, 100.0D, size, 1.0D, 1.0D);
		tessellator.func_78374_a(-size, 100.0D, size, 0.0D, 1.0D);
		tessellator.func_78381_a();
	}

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		// starList 0 means the lists were never built, so the GL work happens on the first frame.
		if (this.starList == 0)
		{
			this.makeLists();
		}

		Vec3 color = world.func_72833_a(mc.field_71451_h, partialTicks);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f((float) color.field_72450_a, (float) color.field_72448_b, (float) color.field_72449_c);
		// Depth writes stay off for the whole sky, so anything drawn later covers it; they are
		// turned back on at the end.
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glCallList(this.glSkyList);
		GL11.glDisable(GL11.GL_FOG);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		// Standard alpha blending (770, 771) for the stars, additive blending (770, 1) so the sun
		// brightens what lies behind it, then standard again for the bodies.
		OpenGlHelper.func_148821_a(770, 771, 1, 0);
		RenderHelper.func_74518_a();
		float stars = world.func_72880_h(partialTicks);

		// Stars are skipped at brightness 0; otherwise all four colour channels are set to the
		// brightness, so the stars fade in and out with the day.
		if (stars > 0.0F)
		{
			GL11.glPushMatrix();
			GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
			GL11.glColor4f(stars, stars, stars, stars);
			GL11.glCallList(this.starList);
			GL11.glPopMatrix();
		}

		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		OpenGlHelper.func_148821_a(770, 1, 1, 0);
		GL11.glPushMatrix();
		// Same two rotations as the stars, so the sun and stars turn together, one full turn as
		// the celestial angle goes from 0 to 1.
		GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(world.func_72826_c(partialTicks) * 360.0F, 1.0F, 0.0F, 0.0F);
		this.renderQuad(mc, this.sunTexture, this.sunSize);
		GL11.glPopMatrix();
		OpenGlHelper.func_148821_a(770, 771, 1, 0);

		// Bodies get only their own yaw and pitch, with no day rotation, so each holds one spot in
		// the sky.
		for (SkyBody body : this.bodies)
		{
			GL11.glPushMatrix();
			GL11.glRotatef(body.yaw, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(body.pitch, 1.0F, 0.0F, 0.0F);
			this.renderQuad(mc, body.texture, body.size);
			GL11.glPopMatrix();
		}

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f(0.0F, 0.0F, 0.0F);
		// The player's interpolated y minus the world's horizon height. The translate cancels the
		// plane's -16, so it lands at horizon level. Example: player at y 100 with horizon 63
		// gives 37, and the plane is drawn 37 below the eye, at y 63.
		double belowHorizon = mc.field_71439_g.func_70666_h(partialTicks).field_72448_b - world.func_72919_O();
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0F, -((float) (belowHorizon - 16.0D)), 0.0F);
		GL11.glCallList(this.glSkyList2);
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDepthMask(true);
	}
}
