/*
 * Draws a Ceres treasure chest as a 3D inventory item by passing one shared tile entity to the
 * tile entity renderer dispatcher. renderWorldBlock returns false, so this handler draws nothing
 * for placed blocks. The render id given to the constructor is only stored and reported back.
 */
package zaldarex.SolarSystem.planets.ceres.render.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class BlockRendererCeresTreasureChest implements ISimpleBlockRenderingHandler {
	final int renderID;

	private final TileEntityCeresTreasureChest chest = new TileEntityCeresTreasureChest();

	public BlockRendererCeresTreasureChest(int renderID) {
		this.renderID = renderID;
	}

	@Override
	public void renderInventoryBlock(Block block, int metadata, int tick, RenderBlocks blocks) {
		// Turns the model a quarter turn about the vertical axis and centres the unit block on the
		// origin before drawing.
		GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		renderChest(block, metadata, tick);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId,
			RenderBlocks blocks) {
		return false;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	@Override
	public int getRenderId() {
		return renderID;
	}

	public void renderChest(Block block, int metadata, float partialTicks) {
		// Other blocks draw nothing, and metadata and the tick are not used.
		if (block == GSBlocks.CeresTChestT4) {
			TileEntityRendererDispatcher.field_147556_a.func_147549_a(chest, 0.0D, 0.0D, 0.0D, 0.0F);
		}
	}

}
