/*
 * Draws one Proteus treasure chest on the client each frame. The override casts the tile and
 * passes it to the main routine. That routine lets the block merge neighbours, refreshes the
 * tile's neighbour links, then picks the single or the large model and texture. Only a chest with
 * no neighbour on its negative X or Z side draws, so a double chest is drawn once, by that half.
 * The routine pushes and flips the GL matrix, turns it to the facing, interpolates and eases the
 * lid angle, renders with the lock flag and restores GL state.
 */
package zaldarex.SolarSystem.moons.proteus.render.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.moons.proteus.blocks.ProteusBlockT7TreasureChest;
import zaldarex.SolarSystem.moons.proteus.tile.TileEntityProteusTreasureChest;

import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest;
import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class TileEntityProteusTreasureChestRenderer extends TileEntitySpecialRenderer {

	/**
	 * Both texture locations are built once at class load from decoder output and shared by every
	 * renderer instance.
	 */
	private static final ResourceLocation treasureChestTexture = new ResourceLocation(TreasureChestStringDecoder2.decrypt(""));
    private static final ResourceLocation treasureLargeChestTexture = new ResourceLocation(TreasureChestStringDecoder2.decrypt(""));
	/**
	 * These models belong to this renderer, and their field_78234_a rotation is overwritten before
	 * every draw, so no angle carries over from one chest to the next.
	 */
	private final ModelTreasureChest chestModel = new ModelTreasureChest();
	private final ModelTreasureChestLarge largeChestModel = new ModelTreasureChestLarge();
	
	public void renderGCTileEntityTreasureChestAt(TileEntityProteusTreasureChest treasurechest, double x, double y, double z, float partialTicks) {
        // Stays 0 when func_145830_o is false, and 0 selects no rotation below.
        int facing = 0;

        if (treasurechest.func_145830_o())
        {
        	Block block = treasurechest.func_145838_q();
            facing = treasurechest.func_145832_p();

            // A facing of 0 with a block present makes the block run unifyAdjacentChests, and
            // facing is read again because that call may change it. The cast throws
            // ClassCastException if the block is of another type.
            if (block != null && facing == 0)
            {
                ((ProteusBlockT7TreasureChest)block).unifyAdjacentChests(treasurechest.func_145831_w(), treasurechest.field_145851_c, treasurechest.field_145848_d, treasurechest.field_145849_e);
                facing = treasurechest.func_145832_p();
            }

            // Neighbour links must be current before the checks below read them.
            treasurechest.checkForAdjacentChests();
        }

        // Example: chests at x=10 and x=11 link to each other. The one at 11 has adjacentChestXNeg
        // set and draws nothing, while the one at 10 draws the large model over both blocks.
        if (treasurechest.adjacentChestZNeg == null && treasurechest.adjacentChestXNeg == null)
        {
        	ModelTreasureChest chestModel1 = null;
            ModelTreasureChestLarge chestModelLarge = null;

            if (treasurechest.adjacentChestXPos == null && treasurechest.adjacentChestZPos == null)
            {
                chestModel1 = this.chestModel;
                this.func_147499_a(treasureChestTexture);
            }
            else
            {
                chestModelLarge = this.largeChestModel;
                this.func_147499_a(treasureLargeChestTexture);
            }

            GL11.glPushMatrix();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Moves to the block corner, and the +1 on Y and Z offsets the axis flip that follows
            // so the model stays inside the block.
            GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
            GL11.glScalef(1.0F, -1.0F, -1.0F);
            // Rotation pivots on the block centre, and the -0.5 shift after glRotatef undoes this.
            GL11.glTranslatef(0.5F, 0.5F, 0.5F);
            // Facing 2 maps to 180, 3 to 0, 4 to 90 and 5 to -90 degrees, and any other value
            // keeps 0.
            int angle = 0;

            if (facing == 2)
            {
                angle = 180;
            }

            if (facing == 3)
            {
                angle = 0;
            }

            if (facing == 4)
            {
                angle = 90;
            }

            if (facing == 5)
            {
                angle = -90;
            }

            // For these two facings the large model is shifted one block before the turn, so after
            // rotating it still lands over the partner chest.
            if (facing == 2 && treasurechest.adjacentChestXPos != null)
            {
                GL11.glTranslatef(1.0F, 0.0F, 0.0F);
            }

            if (facing == 5 && treasurechest.adjacentChestZPos != null)
            {
                GL11.glTranslatef(0.0F, 0.0F, -1.0F);
            }

            GL11.glRotatef((float)angle, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
            // Openness is interpolated between ticks. For example, prevLidAngle 0.2, lidAngle 0.6
            // and partialTicks 0.5 give 0.4.
            float openAngle = treasurechest.prevLidAngle + (treasurechest.lidAngle - treasurechest.prevLidAngle) * partialTicks;
            float angleTmp;

            if (treasurechest.adjacentChestZNeg != null)
            {
                angleTmp = treasurechest.adjacentChestZNeg.prevLidAngle + (treasurechest.adjacentChestZNeg.lidAngle - treasurechest.adjacentChestZNeg.prevLidAngle) * partialTicks;

                if (angleTmp > openAngle)
                {
                    openAngle = angleTmp;
                }
            }

            if (treasurechest.adjacentChestXNeg != null)
            {
                angleTmp = treasurechest.adjacentChestXNeg.prevLidAngle + (treasurechest.adjacentChestXNeg.lidAngle - treasurechest.adjacentChestXNeg.prevLidAngle) * partialTicks;

                if (angleTmp > openAngle)
                {
                    openAngle = angleTmp;
                }
            }

            // Cubic ease-out: openness 0.5 becomes 1 - 0.5^3 = 0.875, and multiplying by -PI/4
            // gives about -0.687 radians, while full openness gives -PI/4.
            angleTmp = 1.0F - openAngle;
            angleTmp = 1.0F - angleTmp * angleTmp * angleTmp;
            
            if (chestModel1 != null)
            {
            	chestModel1.field_78234_a.field_78795_f = -(angleTmp * (float)Math.PI / 4.0F);
            	// renderAll receives the inverse of the locked flag.
            	chestModel1.renderAll(!treasurechest.locked);
            }

            if (chestModelLarge != null)
            {
            	chestModelLarge.field_78234_a.field_78795_f = -(angleTmp * (float)Math.PI / 4.0F);
            	chestModelLarge.renderAll(!treasurechest.locked);
            }

            // Pops the matrix pushed above and resets colour, so later drawing starts from opaque
            // white.
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glPopMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
	
	/**
	 * The cast throws ClassCastException for any tile that is not a
	 * TileEntityProteusTreasureChest.
	 */
	@Override
	public void func_147500_a(TileEntity entity, double x, double y, double z, float partialTicks) {
        this.renderGCTileEntityTreasureChestAt((TileEntityProteusTreasureChest)entity, x, y, z, partialTicks);
	}

}
