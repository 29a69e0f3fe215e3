/*
 * Draws a treasure chest as an item by passing one shared chest instance to the tile-entity
 * renderer. renderInventoryBlock positions the model and then calls renderChest, which draws only
 * for one chest block; placed blocks get no geometry from this handler.
 */
package zaldarex.SolarSystem.planets.pluto.render.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class BlockRendererPlutoTreasureChest implements ISimpleBlockRenderingHandler {

	final int renderID;
	/**
	 * A single chest instance reused for every inventory draw.
	 */
	private final TileEntityPlutoTreasureChest chest = new TileEntityPlutoTreasureChest();

	public BlockRendererPlutoTreasureChest(int renderID) {
		this.renderID = renderID;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		// Turns the model 90 degrees about Y, then moves it back by half a block so the unit cube
		// sits centred on the origin.
		GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		this.renderChest(block, metadata, modelID);
		// GL_RESCALE_NORMAL is switched on after drawing and left enabled.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelID,
			RenderBlocks renderer) {
		// Returns false, so this handler adds nothing to the world pass.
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

	/**
	 * The float parameter is never read, and any block other than PlutoTChestT8 draws nothing.
	 */
	public void renderChest(Block block, int metadata, float brightness) {
		if (block == GSBlocks.PlutoTChestT8) {
			TileEntityRendererDispatcher.field_147556_a.func_147549_a(chest, 0.0D, 0.0D, 0.0D, 0.0F);
		}
	}


}
