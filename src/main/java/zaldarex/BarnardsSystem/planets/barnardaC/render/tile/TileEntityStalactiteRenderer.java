/*
 * Draws a tile entity with a custom model that is loaded once, when the class loads, and picks one
 * of two textures by the value func_145832_p returns.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.render.tile;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class TileEntityStalactiteRenderer extends TileEntitySpecialRenderer 
{
	private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation(StalactiteStrings1.decrypt(""),StalactiteStrings1.decrypt("")));
	private static ResourceLocation texture1 = new ResourceLocation(StalactiteStrings1.decrypt(""));
	private static ResourceLocation texture2 = new ResourceLocation(StalactiteStrings1.decrypt(""));
	
	@Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float tick)
    {
        // The push and pop bracket the translate and scale so that neither leaks into later
        // rendering; the translation centres the model on the block horizontally and raises it by
        // one block.
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5,y + 1,z + 0.5);
        GL11.glScalef(0.5F, 0.7F, 0.5F);
        
        // For values other than 0 or 1 no texture is bound here, so the model draws with whatever
        // texture is already bound.
        if (tileEntity.func_145832_p() == 0) this.func_147499_a(texture1);
        else if (tileEntity.func_145832_p() == 1) this.func_147499_a(texture2);
        
        model.renderAll();
       
        GL11.glPopMatrix();
    }
}
