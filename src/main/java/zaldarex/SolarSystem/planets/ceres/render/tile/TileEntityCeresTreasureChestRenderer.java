/*
 * Draws the Ceres treasure chest as a single or double model with an animated lid. func_147500_a
 * casts the tile entity and passes it to renderGCTileEntityTreasureChestAt. When func_145830_o()
 * is true, the worker first reads a value with func_145832_p(). If that value is 0, it asks the
 * block to unify adjacent chests, then refreshes the neighbour links. Only a chest with no
 * neighbour on its negative X or Z side draws, so a pair is drawn once. The value 2 to 5 sets the
 * facing rotation.
 */
package zaldarex.SolarSystem.planets.ceres.render.tile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.ceres.blocks.CeresBlockT4TreasureChest;
import zaldarex.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChest;
import micdoodle8.mods.galacticraft.core.client.model.block.ModelTreasureChestLarge;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityCeresTreasureChestRenderer extends TileEntitySpecialRenderer {

   /**
    * Both texture locations are built once at class load from StringDecoder3.decrypt results.
    */
   private static final ResourceLocation treasureChestTexture = new ResourceLocation(StringDecoder3.decrypt(""));
   private static final ResourceLocation treasureLargeChestTexture = new ResourceLocation(StringDecoder3.decrypt(""));
   private final ModelTreasureChest chestModel = new ModelTreasureChest();
   private final ModelTreasureChestLarge largeChestModel = new ModelTreasureChestLarge();


   public void renderGCTileEntityTreasureChestAt(TileEntityCeresTreasureChest tileEntityChest, double x, double y, double z, float partialTicks) {
      int i = 0;
      if(tileEntityChest.func_145830_o()) {
         Block block = tileEntityChest.func_145838_q();
         i = tileEntityChest.func_145832_p();
         // Unifying runs only while the value is 0 and the block is non-null; the cast throws for
         // any other block class, and the value is then read again.
         if(block != null && i == 0) {
            ((CeresBlockT4TreasureChest)block).unifyAdjacentChests(tileEntityChest.func_145831_w(), tileEntityChest.field_145851_c, tileEntityChest.field_145848_d, tileEntityChest.field_145849_e);
            i = tileEntityChest.func_145832_p();
         }

         tileEntityChest.checkForAdjacentChests();
      }

      if(tileEntityChest.adjacentChestZNeg == null && tileEntityChest.adjacentChestXNeg == null) {
         ModelTreasureChest smallChest = null;
         ModelTreasureChestLarge largeChest = null;
         // A neighbour on either positive side selects the large model and texture.
         if(tileEntityChest.adjacentChestXPos == null && tileEntityChest.adjacentChestZPos == null) {
            smallChest = this.chestModel;
            this.func_147499_a(treasureChestTexture);
         } else {
            largeChest = this.largeChestModel;
            this.func_147499_a(treasureLargeChestTexture);
         }

         GL11.glPushMatrix();
         GL11.glEnable('\u803a');
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // Moves to the block corner, then flips Y and Z; the half-block shift puts the rotation
         // axis at the block centre, and the shift after glRotatef undoes it.
         GL11.glTranslatef((float)x, (float)y + 1.0F, (float)z + 1.0F);
         GL11.glScalef(1.0F, -1.0F, -1.0F);
         GL11.glTranslatef(0.5F, 0.5F, 0.5F);
         // Values 2 to 5 choose the turn about Y; any other value keeps 0.
         short angle = 0;
         if(i == 2) {
            angle = 180;
         }

         if(i == 3) {
            angle = 0;
         }

         if(i == 4) {
            angle = 90;
         }

         if(i == 5) {
            angle = -90;
         }

         // These one-block shifts run before the rotation, so they act in the flipped, unrotated
         // frame.
         if(i == 2 && tileEntityChest.adjacentChestXPos != null) {
            GL11.glTranslatef(1.0F, 0.0F, 0.0F);
         }

         if(i == 5 && tileEntityChest.adjacentChestZPos != null) {
            GL11.glTranslatef(0.0F, 0.0F, -1.0F);
         }

         GL11.glRotatef((float)angle, 0.0F, 1.0F, 0.0F);
         GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
         // Interpolates by partialTicks: prev 0.2, current 0.4 and partialTicks 0.5 give 0.3.
         float lidAngle = tileEntityChest.prevLidAngle + (tileEntityChest.lidAngle - tileEntityChest.prevLidAngle) * partialTicks;
         float adjacentLidAngle;
         if(tileEntityChest.adjacentChestZNeg != null) {
            adjacentLidAngle = tileEntityChest.adjacentChestZNeg.prevLidAngle + (tileEntityChest.adjacentChestZNeg.lidAngle - tileEntityChest.adjacentChestZNeg.prevLidAngle) * partialTicks;
            if(adjacentLidAngle > lidAngle) {
               lidAngle = adjacentLidAngle;
            }
         }

         if(tileEntityChest.adjacentChestXNeg != null) {
            adjacentLidAngle = tileEntityChest.adjacentChestXNeg.prevLidAngle + (tileEntityChest.adjacentChestXNeg.lidAngle - tileEntityChest.adjacentChestXNeg.prevLidAngle) * partialTicks;
            if(adjacentLidAngle > lidAngle) {
               lidAngle = adjacentLidAngle;
            }
         }

         // Together the two steps give 1 - (1 - a)^3, so a = 0.5 becomes 0.875.
         lidAngle = 1.0F - lidAngle;
         lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
         if(smallChest != null) {
            // The eased value times pi / 4, negated, so a = 1 gives about -0.785 and a = 0 gives
            // 0.
            smallChest.field_78234_a.field_78795_f = -(lidAngle * 3.1415927F / 4.0F);
            smallChest.renderAll(!tileEntityChest.locked);
         }

         if(largeChest != null) {
            largeChest.field_78234_a.field_78795_f = -(lidAngle * 3.1415927F / 4.0F);
            largeChest.renderAll(!tileEntityChest.locked);
         }

         GL11.glDisable('\u803a');
         GL11.glPopMatrix();
         // Colour is reset to opaque white after the matrix pop.
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }
   }

   /**
    * The cast is unchecked, so any other tile entity type throws ClassCastException.
    */
   public void func_147500_a(TileEntity entity, double x, double y, double z, float partialTicks) {
      this.renderGCTileEntityTreasureChestAt((TileEntityCeresTreasureChest)entity, x, y, z, partialTicks);
   }
}
