/*
 * Draws the lamp's custom model, loaded once into static fields and centred in its block.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.render.tile;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class TileEntityLampRenderer extends TileEntitySpecialRenderer
{
	/**
	 * Loaded when the class initialises, with domain and path from StalactiteStrings1, so the
	 * model file must be found by then.
	 */
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation(StalactiteStrings1.decrypt(""), StalactiteStrings1.decrypt("")));
	private static ResourceLocation texture = new ResourceLocation(StalactiteStrings1.decrypt(""));

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float tick)
	{
		GL11.glPushMatrix();
		// Adding 0.5 to X and Z centres the model on the block; the push and pop keep this
		// translation from reaching later draws.
		GL11.glTranslated(x + 0.5, y, z + 0.5);
		// Bound before renderAll so the model draws with this texture.
		this.func_147499_a(texture);
		model.renderAll();
		GL11.glPopMatrix();
	}
}
