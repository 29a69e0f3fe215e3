/*
 * Draws a treasure chest tile with OpenGL. It picks the single or double model from the tile's
 * neighbor fields, turns it by the block metadata and opens the lid by an eased, tick-interpolated
 * amount. func_147500_a hands the tile to renderGCTileEntityTreasureChestAt. That method may call
 * unifyAdjacentChests and always calls checkForAdjacentChests before reading the neighbor fields.
 */
package zaldarex.SolarSystem.planets.pluto.render.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.pluto.blocks.PlutoBlockT8TreasureChest;
import zaldarex.SolarSystem.planets.pluto.tile.TileEntityPlutoTreasureChest;

import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest;
import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class TileEntityPlutoTreasureChestRenderer extends TileEntitySpecialRenderer
{
    /**
     * Both texture paths are computed once, when the class loads, through StringDecryptor2.
     */
    private static final ResourceLocation treasureChestTexture = new ResourceLocation(StringDecryptor2.decrypt(""));
    private static final ResourceLocation treasureLargeChestTexture = new ResourceLocation(StringDecryptor2.decrypt(""));

    private final ModelTreasureChest chestModel = new ModelTreasureChest();
    private final ModelTreasureChestLarge largeChestModel = new ModelTreasureChestLarge();

    public void renderGCTileEntityTreasureChestAt(TileEntityPlutoTreasureChest chest, double x, double y, double z, float partialTicks)
    {
        int meta = 0;
    
        // When func_145830_o returns false, the neighbor refresh is skipped and meta stays 0,
        // which leaves the model unrotated.
        if (!chest.func_145830_o())
        {
            meta = 0;
        }
        else
        {
            Block block = chest.func_145838_q();
            meta = chest.func_145832_p();
    
            // A meta of 0 makes the block call unifyAdjacentChests, and meta is then read again.
            // The cast throws ClassCastException for any other block class.
            if (block != null && meta == 0)
            {
                ((PlutoBlockT8TreasureChest) block).unifyAdjacentChests(chest.func_145831_w(), chest.field_145851_c, chest.field_145848_d, chest.field_145849_e);
                meta = chest.func_145832_p();
            }
                        
            chest.checkForAdjacentChests();
        }
    
        // Only the half with no neighbor on the negative X or Z side draws, so a joined pair is
        // drawn once.
        if (chest.adjacentChestZNeg == null && chest.adjacentChestXNeg == null)
        {
            ModelTreasureChest smallModel = null;
            ModelTreasureChestLarge largeModel = null;
    
            if (chest.adjacentChestXPos == null && chest.adjacentChestZPos == null)
            {
            	smallModel = this.chestModel;
                this.func_147499_a(treasureChestTexture);
            }
            else
            {
            	largeModel = this.largeChestModel;
                this.func_147499_a(treasureLargeChestTexture);
            }
    
            GL11.glPushMatrix();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The scale by (1, -1, -1) flips Y and Z, so the extra 1 on y and z keeps the model
            // inside the block. The half-unit moves on either side of glRotatef turn it about the
            // block centre.
            GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
            GL11.glScalef(1.0F, -1.0F, -1.0F);
            GL11.glTranslatef(0.5F, 0.5F, 0.5F);
            short rotation = 0;
    
            // Meta 2, 3, 4 and 5 give 180, 0, 90 and -90 degrees; any other value leaves 0.
            if (meta == 2)
            {
                rotation = 180;
            }
    
            if (meta == 3)
            {
                rotation = 0;
            }
    
            if (meta == 4)
            {
                rotation = 90;
            }
    
            if (meta == 5)
            {
                rotation = -90;
            }
    
            // Only meta 2 with a positive-X neighbor, and meta 5 with a positive-Z neighbor, get a
            // one-unit shift, applied before the rotation.
            if (meta == 2 && chest.adjacentChestXPos != null)
            {
                GL11.glTranslatef(1.0F, 0.0F, 0.0F);
            }
    
            if (meta == 5 && chest.adjacentChestZPos != null)
            {
                GL11.glTranslatef(0.0F, 0.0F, -1.0F);
            }
    
            GL11.glRotatef((float)rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
            // With prevLidAngle 0.2, lidAngle 0.6 and partialTicks 0.5, this gives 0.4.
            float lidAngle = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
            float angle;
    
            if (chest.adjacentChestZNeg != null)
            {
                angle = chest.adjacentChestZNeg.prevLidAngle + (chest.adjacentChestZNeg.lidAngle - chest.adjacentChestZNeg.prevLidAngle) * partialTicks;
    
                if (angle > lidAngle)
                {
                    lidAngle = angle;
                }
            }
    
            if (chest.adjacentChestXNeg != null)
            {
                angle = chest.adjacentChestXNeg.prevLidAngle + (chest.adjacentChestXNeg.lidAngle - chest.adjacentChestXNeg.prevLidAngle) * partialTicks;
    
                if (angle > lidAngle)
                {
                    lidAngle = angle;
                }
            }
    
            // Eases the amount as 1 - (1 - a)^3. For a = 0.5 that gives 0.875, so the lid value is
            // -(0.875 * π / 4), about -0.69; a fully open 1 gives -π/4.
            angle = 1.0F - lidAngle;
            angle = 1.0F - angle * angle * angle;
            
            if (smallModel != null)
            {
                smallModel.field_78234_a.field_78795_f = -(angle * (float)Math.PI / 4.0F);
                smallModel.renderAll(!chest.locked);
            }
            
            // Double chest
            if (largeModel != null)
            {
                largeModel.field_78234_a.field_78795_f = -(angle * (float)Math.PI / 4.0F);
                largeModel.renderAll(!chest.locked);
            }
    
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glPopMatrix();
            // Colour is not part of the matrix stack, so it is reset to opaque white after the
            // pop.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
    
    public void func_147500_a(TileEntity entity, double x, double y,  double z, float partialTicks)
    {
        // Any tile entity that is not a TileEntityPlutoTreasureChest throws ClassCastException
        // here.
        this.renderGCTileEntityTreasureChestAt((TileEntityPlutoTreasureChest)entity, x, y, z, partialTicks);
    }
}
