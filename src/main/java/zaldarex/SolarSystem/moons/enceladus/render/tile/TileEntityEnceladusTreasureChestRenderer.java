/*
 * Draws an Enceladus treasure chest tile entity on the client, either as a single chest or as one
 * double chest, with an animated lid. The framework calls func_147500_a, which casts the tile and
 * passes it to renderGCTileEntityTreasureChestAt. That method reads the tile's metadata as a
 * facing value and may ask the block to unify neighbouring chests. It then refreshes the tile's
 * neighbour links, picks a model and texture, sets up the GL transform and lid rotation, and
 * renders. Only the chest with no neighbour on the negative X or Z side draws anything, so a pair
 * is drawn once. Both texture locations are built once, when the class loads, from strings
 * returned by DecrypterD.decrypt.
 */
package zaldarex.SolarSystem.moons.enceladus.render.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.moons.enceladus.blocks.EnceladusBlockT6TreasureChest;
import zaldarex.SolarSystem.moons.enceladus.tile.TileEntityEnceladusTreasureChest;

import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest;
import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class TileEntityEnceladusTreasureChestRenderer extends TileEntitySpecialRenderer
{

	/**
	 * The single-chest texture path comes from DecrypterD.decrypt, whose first call builds that
	 * class's lookup tables before returning.
	 */
	private static final ResourceLocation treasureChestTexture = new ResourceLocation(TileEntityEnceladusTreasureChestRendererDecrypterD.decrypt(""));
	private static final ResourceLocation treasureLargeChestTexture = new ResourceLocation(TileEntityEnceladusTreasureChestRendererDecrypterD.decrypt(""));

	/**
	 * One model instance per renderer is reused for every chest drawn; its lid rotation is
	 * overwritten just before each render, so no per-chest state lingers in it.
	 */
	private final ModelTreasureChest chestModel = new ModelTreasureChest();
	private final ModelTreasureChestLarge largeChestModel = new ModelTreasureChestLarge();

	/**
	 * d, d1 and d2 are the render offsets of the block's corner, and f is the partial tick used to
	 * blend the lid angle between two game ticks.
	 */
	public void renderGCTileEntityTreasureChestAt(TileEntityEnceladusTreasureChest tileEntityChest, double d, double d1, double d2, float f)
	{
		int k;

		// When func_145830_o returns false, the facing value k stays 0, the block and neighbours
		// are never consulted, and the chest draws with no rotation.
		if (!tileEntityChest.func_145830_o())
		{
			k = 0;
		} else
		{
			Block block = tileEntityChest.func_145838_q();
			k = tileEntityChest.func_145832_p();

			if (block != null)
			{
				// A metadata of 0 makes the block run unifyAdjacentChests at the tile's
				// coordinates, after which k is read again; the cast requires the block to be an
				// EnceladusBlockT6TreasureChest.
				if (k == 0)
				{
					((EnceladusBlockT6TreasureChest) block).unifyAdjacentChests(tileEntityChest.func_145831_w(), tileEntityChest.field_145851_c, tileEntityChest.field_145848_d, tileEntityChest.field_145849_e);
					k = tileEntityChest.func_145832_p();
				}
			}

			// This refreshes the four adjacentChest fields read below, and both the draw-or-skip
			// choice and the single-or-double choice depend on them.
			tileEntityChest.checkForAdjacentChests();
		}

		// Only the chest without a negative-side neighbour draws a double chest
		if (tileEntityChest.adjacentChestZNeg == null && tileEntityChest.adjacentChestXNeg == null)
		{
			ModelTreasureChest modelchest;

			ModelTreasureChestLarge modelchestlarge = null;

			// With no neighbour on the positive sides the chest stands alone and gets the small
			// model and texture; otherwise this block is the negative-side half of a pair and
			// draws the large model over both cells.
			if (tileEntityChest.adjacentChestXPos == null && tileEntityChest.adjacentChestZPos == null)
			{
				modelchest = this.chestModel;
				this.func_147499_a(treasureChestTexture);
			} else
			{
				modelchest = null;
				modelchestlarge = this.largeChestModel;
				this.func_147499_a(treasureLargeChestTexture);
			}

			GL11.glPushMatrix();
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// This moves to the block corner, offset by one unit in Y and Z, because the scale
			// below flips those two axes; the half-unit shift after it puts the pivot at the block
			// centre for the yaw rotation.
			GL11.glTranslatef((float) d, (float) d1 + 1.0F, (float) d2 + 1.0F);
			GL11.glScalef(1.0F, -1.0F, -1.0F);
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			short b0 = 0;

			// The facing value maps to a yaw about Y: 2 gives 180, 3 gives 0, 4 gives 90 and 5
			// gives -90 degrees, and any other value keeps 0.
			if (k == 2)
			{
				b0 = 180;
			}

			if (k == 3)
			{
				b0 = 0;
			}

			if (k == 4)
			{
				b0 = 90;
			}

			if (k == 5)
			{
				b0 = -90;
			}

			// For a double chest facing 2 or 5, the pivot moves one block before the rotation, so
			// the two-block model still covers both cells once turned.
			if(k == 2 && tileEntityChest.adjacentChestXPos != null)
			{
				GL11.glTranslatef(1.0F, 0.0F, 0.0F);
			}

			if(k == 5 && tileEntityChest.adjacentChestZPos != null)
			{
				GL11.glTranslatef(0.0F, 0.0F, -1.0F);
			}

			GL11.glRotatef(b0, 0.0F, 1.0F, 0.0F);
			GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
			// This interpolates the lid between its previous and current tick values; for example,
			// prev 0.2, current 0.6 and f 0.5 give 0.4.
			float f1 = tileEntityChest.prevLidAngle + (tileEntityChest.lidAngle - tileEntityChest.prevLidAngle) * f;
			float f2;

			if (tileEntityChest.adjacentChestZNeg != null)
			{
				f2 = tileEntityChest.adjacentChestZNeg.prevLidAngle + (tileEntityChest.adjacentChestZNeg.lidAngle - tileEntityChest.adjacentChestZNeg.prevLidAngle) * f;

				if (f2 > f1)
				{
					f1 = f2;
				}
			}

			if (tileEntityChest.adjacentChestXNeg != null)
			{
				f2 = tileEntityChest.adjacentChestXNeg.prevLidAngle + (tileEntityChest.adjacentChestXNeg.lidAngle - tileEntityChest.adjacentChestXNeg.prevLidAngle) * f;

				if (f2 > f1)
				{
					f1 = f2;
				}
			}

			// This eases the opening as 1 - (1 - a)^3, so 0.5 becomes 1 - 0.125 = 0.875, while 0
			// stays 0 and 1 stays 1.
			f1 = 1.0F - f1;
			f1 = 1.0F - f1 * f1 * f1;

			if (modelchest != null)
			{
				// A fully open lid turns by -π/4 radians, so an eased value of 0.875 gives about
				// -0.687.
				modelchest.field_78234_a.field_78795_f = -(f1 * (float) Math.PI / 4F);
				modelchest.renderAll(!tileEntityChest.locked);
			}

			if (modelchestlarge != null)
			{
				modelchestlarge.field_78234_a.field_78795_f = -(f1 * (float) Math.PI / 4F);
				modelchestlarge.renderAll(!tileEntityChest.locked);
			}

			// This undoes the rescale-normal state and the earlier matrix push, so later renderers
			// start from the same GL state, and then resets the colour to opaque white.
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			GL11.glPopMatrix();
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Any tile entity type other than TileEntityEnceladusTreasureChest makes the cast below throw
	 * ClassCastException.
	 */
	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		this.renderGCTileEntityTreasureChestAt((TileEntityEnceladusTreasureChest) tileEntity, x, y, z, partialTicks);
	}
}
