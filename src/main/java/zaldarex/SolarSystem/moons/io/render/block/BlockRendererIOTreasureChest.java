/*
 * Draws the chest in inventory slots by handing one shared chest tile entity to the tile entity
 * renderer. Nothing is drawn in the world through this handler, because renderWorldBlock reports
 * that it drew nothing.
 */
package zaldarex.SolarSystem.moons.io.render.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class BlockRendererIOTreasureChest implements ISimpleBlockRenderingHandler
{
    final int renderID;
    private final TileEntityIOTreasureChest chest = new TileEntityIOTreasureChest();

    public BlockRendererIOTreasureChest(int renderId)
    {
        this.renderID = renderId;
    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer)
    {
        // Turns the model a quarter turn about the vertical axis, then shifts it by half a block
        // so that the origin-based drawing below sits centred in the slot.
        GL11.glRotatef(90.0F,0.0F,1.0F,0.0F);
        GL11.glTranslatef(-0.5F,-0.5F,-0.5F);
        this.renderChest(block,metadata,modelID);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }
    @Override
    public int getRenderId()
    {
        return this.renderID;
    }

    public void renderChest(Block block, int metadata, float f)
    {
        // Only this one chest block is drawn, so any other block leaves the slot empty; metadata
        // and f are never read.
        if(block == GSBlocks.IoTChestT5)
        {
            TileEntityRendererDispatcher.field_147556_a.func_147549_a(chest,0D,0D,0D, 0F);
        }
    }
}
