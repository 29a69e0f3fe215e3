/*
 * Draws a chest in inventory slots by rendering one reused tile entity through the tile entity
 * renderer dispatcher. getRenderId returns the id passed to the constructor, and renderWorldBlock
 * returns false, so placed blocks get no geometry from this handler.
 */
package zaldarex.SolarSystem.moons.proteus.render.blocks;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class BlockRendererProteusTreasureChest implements ISimpleBlockRenderingHandler 
{

	final int renderID;
		
	/**
	 * A single tile entity shared by every inventory draw; this code never gives it a world or
	 * position.
	 */
	private final TileEntityProteusTreasureChest chest = new TileEntityProteusTreasureChest();
	  
	public BlockRendererProteusTreasureChest(int id)
	{
	  this.renderID = id;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) 
	{
		return true;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) 
	{	
	    // Turns the model a quarter turn about the vertical axis, then shifts it by half a block
	    // so the drawing at offset 0 is centred on the origin.
	    GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
	    GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
	    
	    renderChest(block, metadata, modelID);
	    
	    // Switched on after the chest is drawn, so it stays enabled for whatever is drawn next.
	    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess iBlockAccess, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) 
	{
		return false;
	}

	@Override
	public int getRenderId() 
	{	
		return renderID;
	}
	
    public void renderChest(Block block, int metadata, float partialTicks)
    {   
    	// Draws only for the T7 chest block; for any other block this method draws nothing.
    	if(block == GSBlocks.ProteusTChestT7)
    		TileEntityRendererDispatcher.field_147556_a.func_147549_a(chest, 0.0D, 0.0D, 0.0D, 0.0F);
    }

}
