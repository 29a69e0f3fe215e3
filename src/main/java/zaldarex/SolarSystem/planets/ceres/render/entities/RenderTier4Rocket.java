/*
 * Draws a spaceship entity from a custom model and one texture chosen at construction. The render
 * manager's entry point casts the entity to EntitySpaceshipBase and passes it to renderSpaceship.
 * That method interpolates the entity's angles by partialTickTime, moves and turns the model, and
 * adds a wobble while rollAmplitude is large enough, then draws. All transforms sit inside one
 * push/pop pair, so none carry over to later draws.
 */
package zaldarex.SolarSystem.planets.ceres.render.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class RenderTier4Rocket extends Render {
   /**
    * Built once in the constructor and returned for every entity, so all rockets drawn by one
    * instance share it.
    */
   private ResourceLocation rocketTexture;
   protected IModelCustom rocketModelObj;

   public RenderTier4Rocket(IModelCustom model, String assetPrefix, String name) {
      this.rocketModelObj = model;
      // The path is name placed between the results of two RocketStringsA.decrypt calls, resolved
      // under assetPrefix.
      this.rocketTexture = new ResourceLocation(assetPrefix, RocketStringsA.decrypt("") + name + RocketStringsA.decrypt(""));
      super.field_76989_e = 2.0F;
   }

   protected ResourceLocation func_110775_a(Entity par1Entity) {
      return this.rocketTexture;
   }

   public void renderSpaceship(EntitySpaceshipBase entity, double par2, double par4, double par6, float par8, float partialTickTime) {
      GL11.glDisable(GL12.GL_RESCALE_NORMAL);
      GL11.glPushMatrix();
      // Blends the previous and current value of two entity fields by partialTickTime, then adds
      // 180; for example, 10 and 20 at 0.5 give 195.
      float rotate = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTickTime + 180.0F;
      float rotateOrientation = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTickTime + 45.0F;
      GL11.glTranslatef((float)par2, (float)par4 - 2.2F, (float)par6);
      // Turns about Y by 180 minus the passed-in angle, then tilts about Z by the negated
      // interpolated angle.
      GL11.glRotatef(180.0F - par8, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(-rotate, 0.0F, 0.0F, 1.0F);
      // The wobble weakens as partialTickTime grows, and it stops once rollAmplitude / 3 no longer
      // exceeds it.
      float f5 = entity.rollAmplitude / 3.0F - partialTickTime;
      float f6 = entity.shipDamage - partialTickTime;
      float f7 = 0.0F;
      if (f6 < 0.0F) {
         f7 = 0.0F;
      }

      if (f5 > 0.0F) {
         // A launched rocket scales the wobble by (5 - floor(timeUntilLaunch / 85)) / 10, so 170
         // gives (5 - 2) / 10 = 0.3 and 0 gives 0.5; an unlaunched one uses 0.3.
         float f8 = entity.getLaunched() ? (5 - MathHelper.func_76128_c(entity.timeUntilLaunch / 85)) / 10.0F : 0.3F;
         GL11.glRotatef(MathHelper.func_76126_a(f5) * f5 * f8 * partialTickTime, 1.0F, 0.0F, 0.0F);
         GL11.glRotatef(MathHelper.func_76126_a(f5) * f5 * f8 * partialTickTime, 1.0F, 0.0F, 1.0F);
      }

      this.func_110776_a(this.rocketTexture);
      // Negating X and Y flips the model, and the next line shrinks it to 90 percent.
      GL11.glScalef(-1.0F, -1.0F, 1.0F);
      GL11.glScalef(0.9F, 0.9F, 0.9F);
      this.rocketModelObj.renderAll();
      // Resets the colour to white before popping, so later draws are not tinted.
      GL11.glColor3f(1.0F, 1.0F, 1.0F);
      GL11.glPopMatrix();
   }

   public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float partialTickTime) {
      // Any entity bound to this renderer must be an EntitySpaceshipBase, or the cast throws
      // ClassCastException.
      this.renderSpaceship((EntitySpaceshipBase)par1Entity, par2, par4, par6, par8, partialTickTime);
   }
}
