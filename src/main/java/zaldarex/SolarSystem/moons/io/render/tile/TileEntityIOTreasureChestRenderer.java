/*
 * Draws a treasure chest tile entity as a single or a double chest with an animated lid.
 * func_147500_a casts the tile entity and hands it to renderGCTileEntityTreasureChestAt. That
 * method reads the orientation, refreshes neighbour links and draws only from the chest with no
 * neighbour on the -Z or -X side, so a pair is drawn once. It then chooses the small or large
 * model and texture, sets up the GL matrix, turns the eased lid angle into a rotation and renders.
 */
package zaldarex.SolarSystem.moons.io.render.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.moons.io.blocks.IOBlockT5TreasureChest;
import zaldarex.SolarSystem.moons.io.tile.TileEntityIOTreasureChest;

import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest;
import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class TileEntityIOTreasureChestRenderer extends TileEntitySpecialRenderer
{
    /**
     * Both texture locations are produced by StringDecoder3.decode once, at class initialisation,
     * and are bound before each draw.
     */
    private static final ResourceLocation treasureChestTexture = new ResourceLocation(StringDecoder3.decode(""));
    private static final ResourceLocation treasureLargeChestTexture = new ResourceLocation(StringDecoder3.decode(""));
    /**
     * One model instance is shared by every chest this renderer draws, so the lid rotation is
     * written anew before every render.
     */
    private final ModelTreasureChest chestModel = new ModelTreasureChest();
    private final ModelTreasureChestLarge largeChestModel = new ModelTreasureChestLarge();

    public void renderGCTileEntityTreasureChestAt(TileEntityIOTreasureChest par1TileEntityTreasureChest, double par2, double par4, double par6, float par8)
    {
            int i;

            // i holds the orientation; it stays 0 when func_145830_o returns false and otherwise
            // comes from func_145832_p.
            if (!par1TileEntityTreasureChest.func_145830_o())
            {
                    i = 0;
            }
            else
            {
                    Block block = par1TileEntityTreasureChest.func_145838_q();
                    i = par1TileEntityTreasureChest.func_145832_p();

                    // When the orientation is 0, the block is cast to IOBlockT5TreasureChest,
                    // which throws for any other block type. i is then read again so the value
                    // after unifyAdjacentChests is used.
                    if (block != null && i == 0)
                    {
                            ((IOBlockT5TreasureChest) block).unifyAdjacentChests(par1TileEntityTreasureChest.func_145831_w(), par1TileEntityTreasureChest.field_145851_c, par1TileEntityTreasureChest.field_145848_d, par1TileEntityTreasureChest.field_145849_e);
                            i = par1TileEntityTreasureChest.func_145832_p();
                    }

                    // Refreshes the neighbour fields before the checks below read them.
                    par1TileEntityTreasureChest.checkForAdjacentChests();
            }

            if (par1TileEntityTreasureChest.adjacentChestZNeg == null && par1TileEntityTreasureChest.adjacentChestXNeg == null)
            {
                    ModelTreasureChest modelchest;
                    ModelTreasureChestLarge modelchestlarge = null;

                    // With no neighbour on +X or +Z, the small model is drawn; otherwise the large
                    // model is drawn with its own texture. Exactly one of the two model variables
                    // ends up non-null.
                    if (par1TileEntityTreasureChest.adjacentChestXPos == null && par1TileEntityTreasureChest.adjacentChestZPos == null)
                    {
                            modelchest = this.chestModel;
                            this.func_147499_a(treasureChestTexture);
                    }
                    else
                    {
                            modelchest = null;
                            modelchestlarge = this.largeChestModel;
                            this.func_147499_a(treasureLargeChestTexture);
                    }

                    GL11.glPushMatrix();
                    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    // Moves the origin to the block plus one in y and z, then flips y and z.
                    // Shifting by half a block makes the rotation below turn about the block
                    // centre, and the -0.5 after it shifts back.
                    GL11.glTranslatef((float)par2, (float)par4 + 1.0F, (float)par6 + 1.0F);
                    GL11.glScalef(1.0F, -1.0F, -1.0F);
                    GL11.glTranslatef(0.5F, 0.5F, 0.5F);
                    short short1 = 0;

                    // Maps orientation to yaw: 2 to 180, 3 to 0, 4 to 90, 5 to -90; any other
                    // value keeps 0.
                    if (i == 2)
                    {
                            short1 = 180;
                    }

                    if (i == 3)
                    {
                            short1 = 0;
                    }

                    if (i == 4)
                    {
                            short1 = 90;
                    }

                    if (i == 5)
                    {
                            short1 = -90;
                    }

                    if (i == 2 && par1TileEntityTreasureChest.adjacentChestXPos != null)
                    {
                            GL11.glTranslatef(1.0F, 0.0F, 0.0F);
                    }

                    if (i == 5 && par1TileEntityTreasureChest.adjacentChestZPos != null)
                    {
                            GL11.glTranslatef(0.0F, 0.0F, -1.0F);
                    }

                    GL11.glRotatef((float)short1, 0.0F, 1.0F, 0.0F);
                    GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
                    // Interpolates the lid between its previous and current angle by the partial
                    // tick par8; prev 0.2, current 0.4 and par8 0.5 give 0.3.
                    float f1 = par1TileEntityTreasureChest.prevLidAngle + (par1TileEntityTreasureChest.lidAngle - par1TileEntityTreasureChest.prevLidAngle) * par8;
                    float f2;

                    if (par1TileEntityTreasureChest.adjacentChestZNeg != null)
                    {
                            f2 = par1TileEntityTreasureChest.adjacentChestZNeg.prevLidAngle + (par1TileEntityTreasureChest.adjacentChestZNeg.lidAngle - par1TileEntityTreasureChest.adjacentChestZNeg.prevLidAngle) * par8;

                            if (f2 > f1)
                            {
                                    f1 = f2;
                            }
                    }

                    if (par1TileEntityTreasureChest.adjacentChestXNeg != null)
                    {
                            f2 = par1TileEntityTreasureChest.adjacentChestXNeg.prevLidAngle + (par1TileEntityTreasureChest.adjacentChestXNeg.lidAngle - par1TileEntityTreasureChest.adjacentChestXNeg.prevLidAngle) * par8;

                            if (f2 > f1)
                            {
                                    f1 = f2;
                            }
                    }

                    // Eases the value as 1 - (1 - f)^3, so 0.3 becomes 0.657 and the lid rotates
                    // by -(0.657 * pi / 4), about -0.516 radians; f = 1 gives -pi/4.
                    f1 = 1.0F - f1;
                    f1 = 1.0F - f1 * f1 * f1;
                    if (modelchest != null)
                    {
                            modelchest.field_78234_a.field_78795_f = -(f1 * (float)Math.PI / 4.0F);
                            modelchest.renderAll(!par1TileEntityTreasureChest.locked);
                    }
                    if (modelchestlarge != null)
                    {
                            modelchestlarge.field_78234_a.field_78795_f = -(f1 * (float)Math.PI / 4.0F);
                            modelchestlarge.renderAll(!par1TileEntityTreasureChest.locked);
                    }

                    // glPopMatrix does not restore the current colour, so it is reset to opaque
                    // white after the pop.
                    GL11.glDisable(GL12.GL_RESCALE_NORMAL);
                    GL11.glPopMatrix();
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
    }

    @Override
    public void func_147500_a(TileEntity te, double x, double y, double z, float frame)
    {
            // Any tile entity given here must be a TileEntityIOTreasureChest, or the cast throws.
            // frame becomes the partial tick used for the lid.
            this.renderGCTileEntityTreasureChestAt((TileEntityIOTreasureChest) te, x, y, z, frame);
    }
}
