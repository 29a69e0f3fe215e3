/*
 * Draws the T6 treasure chest in inventory by passing a single reusable tile entity to the tile
 * entity renderer dispatcher. renderWorldBlock draws nothing and reports false.
 */
package zaldarex.SolarSystem.moons.enceladus.render.blocks;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class BlockRendererEnceladusTreasureChest implements ISimpleBlockRenderingHandler {
    final int renderID;

    /**
     * One instance, never placed in a world, shared by every inventory draw.
     */
    private final TileEntityEnceladusTreasureChest chest = new TileEntityEnceladusTreasureChest();

    public BlockRendererEnceladusTreasureChest(int id) {
        this.renderID = id;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        // Rotates the model a quarter turn about the Y axis and moves it by half a block so the
        // cube is centred on the origin before drawing.
        GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        this.renderChest(block, metadata, modelId);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId,
                                    RenderBlocks renderer) {
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return this.renderID;
    }

    public void renderChest(Block par1Block, int par6, float par7) {
        // Any other block passed in draws nothing here. par7 receives the model id.
        if (par1Block == GSBlocks.EnceladusTChestT6) {
            TileEntityRendererDispatcher.field_147556_a.func_147549_a(chest, 0, 0, 0, 0.0F);
        }
    }
}
