/*
 * Draws the gravitation module block from a model and texture held in static fields and loaded
 * once. The render method centres the model on the block, halves its size, binds the texture,
 * draws two parts and a third only while TileEntityGravitationModule.check is set, then restores
 * the GL matrix.
 */
package zaldarex.SolarSystem.planets.overworld.render.block;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class TileEntityGravitationModuleRenderer extends TileEntitySpecialRenderer {
  /**
   * Domain and path come from DecoderC.decryptString; the model loads once when the class
   * initializes.
   */
  private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation(
      TileEntityGravitationModuleRenderer$DecoderC.decryptString(""),
      TileEntityGravitationModuleRenderer$DecoderC.decryptString("")));

  private static ResourceLocation texture =
      new ResourceLocation(TileEntityGravitationModuleRenderer$DecoderC.decryptString(""),
          TileEntityGravitationModuleRenderer$DecoderC.decryptString(""));


  @Override
  public void func_147500_a(final TileEntity p_147500_1_, final double p_147500_2_,
      final double p_147500_4_, final double p_147500_6_, final float p_147500_8_) {
    GL11.glPushMatrix();
    // Adding 0.5 on x and z puts the origin at the block's centre with y at its base; the push and
    // pop keep these transforms from reaching later drawing.
    GL11.glTranslated(p_147500_2_ + 0.5D, p_147500_4_, p_147500_6_ + 0.5D);
    GL11.glScalef(0.5F, 0.5F, 0.5F);
    this.func_147499_a(TileEntityGravitationModuleRenderer.texture);
    TileEntityGravitationModuleRenderer.model.renderPart(
        TileEntityGravitationModuleRenderer$DecoderA.decryptString(""));
    TileEntityGravitationModuleRenderer.model.renderPart(
        TileEntityGravitationModuleRenderer$DecoderA.decryptString(""));
    // check is a static flag read through the class, so it switches the third part for every
    // module at once.
    if (TileEntityGravitationModule.check) {
      TileEntityGravitationModuleRenderer.model.renderPart(
          TileEntityGravitationModuleRenderer$DecoderA.decryptString(""));
    }
    GL11.glPopMatrix();
  }
}
