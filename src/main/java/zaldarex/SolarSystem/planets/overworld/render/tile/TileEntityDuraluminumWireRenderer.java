/*
 * Draws a wire tile entity on the client as a model relative to the block centre. A centre part is
 * always drawn, and one part is drawn for each neighbour that EnergyUtil reports as a power
 * connection. The block's metadata chooses between two models, both loaded when the renderer is
 * built. Texture and model paths come from SolarWindStringDecoder and part names from
 * WireStringDecoder. decode is package-private, so the decoders must stay in this package.
 */
package zaldarex.SolarSystem.planets.overworld.render.tile;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityDuraluminumWire;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.energy.EnergyUtil;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityDuraluminumWireRenderer extends TileEntitySpecialRenderer
{
    /**
     * Static, so the texture location is decoded once, when the class initialises. The two decoded
     * strings become the domain and path of the ResourceLocation.
     */
    private static final ResourceLocation duraluminumWireTexture = new ResourceLocation(SolarWindStringDecoder.decode(""), SolarWindStringDecoder.decode(""));
    /**
     * Loaded once for each renderer instance from the GalacticraftCore asset domain. It is used
     * when the metadata is 0.
     */
    public final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation(GalacticraftCore.ASSET_PREFIX, SolarWindStringDecoder.decode("")));
    /**
     * The second model variant, used for any non-zero metadata.
     */
    public final IModelCustom model2 = AdvancedModelLoader.loadModel(new ResourceLocation(GalacticraftCore.ASSET_PREFIX, SolarWindStringDecoder.decode("")));

    public void renderModelAt(TileEntityDuraluminumWire tileEntity, double x, double y, double z, float f) {
        FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(duraluminumWireTexture);
        GL11.glPushMatrix();
        // Moves the origin to the block centre, and the scale then flips the Y and Z axes for the
        // model.
        GL11.glTranslatef((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F);
        GL11.glScalef(1F, -1F, -1F);

        // The code reads indexes 0 to 5, so the array needs at least six entries. A null entry
        // means that side gets no connection part.
        TileEntity[] connectedWires = EnergyUtil.getAdjacentPowerConnections(tileEntity);

        // Reads func_72805_g of the tile's world at the tile's own coordinates.
        int metadata = tileEntity.func_145831_w().func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);

        IModelCustom model = null;
        
        if(metadata == 0)
        	model = this.model;
        else
        	model = this.model2;

        
        
        if (connectedWires[0] != null) {
            model.renderPart(WireStringDecoder.decode(""));
        }

        if (connectedWires[1] != null) {
            model.renderPart(WireStringDecoder.decode(""));
        }

        if (connectedWires[2] != null) {
            model.renderPart(WireStringDecoder.decode(""));
        }

        if (connectedWires[3] != null) {
            model.renderPart(WireStringDecoder.decode(""));
        }

        if (connectedWires[4] != null) {
            model.renderPart(WireStringDecoder.decode(""));
        }

        if (connectedWires[5] != null) {
            model.renderPart(WireStringDecoder.decode(""));
        }

        // Drawn regardless of connections, so a wire with no neighbours still shows.
        model.renderPart(WireStringDecoder.decode(""));
        // Matches glPushMatrix, so the translate and scale don't carry over to the next render.
        GL11.glPopMatrix();
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        // The cast throws ClassCastException unless this renderer is bound only to
        // TileEntityDuraluminumWire.
        this.renderModelAt((TileEntityDuraluminumWire) tileEntity, x, y, z, partialTicks);
    }
}
