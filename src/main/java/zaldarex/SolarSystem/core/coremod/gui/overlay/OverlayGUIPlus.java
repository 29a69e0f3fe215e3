/*
 * Draws one textured strip at the left edge of the screen from a static client-side method. It
 * reads the scaled GUI resolution, puts the renderer into overlay mode, binds a texture whose
 * domain and path come from OverlayGUIPlusStrings.decrypt, and sends one four-vertex quad through
 * the tessellator.
 */
package zaldarex.SolarSystem.core.coremod.gui.overlay;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.core.client.gui.overlay.Overlay;
import micdoodle8.mods.galacticraft.core.util.ClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(value = Side.CLIENT)
public class OverlayGUIPlus extends Overlay {

	/**
	 * The client is fetched once, when the class loads, and every call uses it.
	 */
	private static Minecraft minecraft = FMLClientHandler.instance().getClient();

	public static void renderSpaceshipOverlay() {
		EntityClientPlayerMP player = minecraft.field_71439_g;
		// The two-argument ResourceLocation takes the resource domain first and the path second.
		ResourceLocation resourceLocation = new ResourceLocation(
				OverlayGUIPlusStrings.decrypt(""),
				OverlayGUIPlusStrings.decrypt(""));
		ScaledResolution resolution = ClientUtil.getScaledRes(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
		resolution.func_78326_a();
		int screenHeight = resolution.func_78328_b();
		minecraft.field_71460_t.func_78478_c();
		GL11.glDepthMask((boolean)true);
		// 3553, 3008 and 3042 are the OpenGL enums for 2D texturing, alpha testing and blending.
		GL11.glEnable((int)3553);
		GL11.glEnable((int)3008);
		GL11.glEnable((int)3042);
		GL11.glColor4f((float)1.0f, (float)1.0f, (float)1.0f, (float)1.0f);
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(resourceLocation);
		float offsetX = 0.0f;
		// screenHeight / 2 is integer division done before the value becomes a float. A scaled
		// height of 240 gives 35, so the quad spans y from 35 to 35 + 242 × 0.65 = 192.3.
		float offsetY = screenHeight / 2 - 85;
		float startU = 0.0f;
		float startV = 0.0f;
		float endU = 1.0f;
		float endV = 1.0f;
		float textureWidth = 1.0f;
		float textureHeight = 1.0f;
		// The scale shrinks the 33 by 242 unit quad to 21.45 by 157.3 scaled pixels.
		float scale = 0.65f;
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// The vertices go bottom-left, bottom-right, top-right, then top-left, and their UVs cover
		// the whole texture from 0 to 1.
		tessellator.func_78374_a((double)(offsetX + 0.0f), (double)(offsetY + 242.0f * scale), (double)0.0, (double)((startU + 0.0f) * textureWidth), (double)((startV + endV) * textureHeight));
		tessellator.func_78374_a((double)(offsetX + 33.0f * scale), (double)(offsetY + 242.0f * scale), (double)0.0, (double)((startU + endU) * textureWidth), (double)((startV + endV) * textureHeight));
		tessellator.func_78374_a((double)(offsetX + 33.0f * scale), (double)(offsetY + 0.0f), (double)0.0, (double)((startU + endU) * textureWidth), (double)((startV + 0.0f) * textureHeight));
		tessellator.func_78374_a((double)(offsetX + 0.0f), (double)(offsetY + 0.0f), (double)0.0, (double)((startU + 0.0f) * textureWidth), (double)((startV + 0.0f) * textureHeight));
		tessellator.func_78381_a();
		GL11.glColor3f((float)1.0f, (float)1.0f, (float)1.0f);
		GL11.glPushMatrix();
		GL11.glPopMatrix();
	}
}
