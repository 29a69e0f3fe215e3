/*
 * Draws a rocket entity with one custom model and one texture. The entity entry point casts to
 * EntitySpaceshipBase and hands off to renderSpaceship. renderSpaceship positions, turns, wobbles
 * and scales the model inside one pushed matrix, then binds the stored texture and renders the
 * whole model.
 */
package zaldarex.SolarSystem.moons.enceladus.render.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(value=Side.CLIENT)
public class RenderTier6Rocket
extends Render {
    private ResourceLocation rocketTexture;
    protected IModelCustom rocketModelObj;

    public RenderTier6Rocket(IModelCustom model, String modId, String texture) {
        this.rocketModelObj = model;
        // The texture path puts the texture argument between two strings returned by
        // StringDecryptorA.decrypt, under the modId domain.
        this.rocketTexture = new ResourceLocation(modId, StringDecryptorA.decrypt("") + texture + StringDecryptorA.decrypt(""));
        this.field_76989_e = 2.0f;
    }

    protected ResourceLocation func_110775_a(Entity par1Entity) {
        return this.rocketTexture;
    }

    public void renderSpaceship(EntitySpaceshipBase spaceship, double par2, double par4, double par6, float par8, float partialTick) {
        GL11.glDisable((int)32826);
        GL11.glPushMatrix();
        // Blends the previous and current pitch by partialTick; with 10 before, 20 now and
        // partialTick 0.25, pitch is 12.5 before the 180 offset.
        float pitch = spaceship.field_70127_C + (spaceship.field_70125_A - spaceship.field_70127_C) * partialTick;
        float yaw = spaceship.field_70126_B + (spaceship.field_70177_z - spaceship.field_70126_B) * partialTick;
        pitch = 180.0f + pitch;
        yaw += 45.0f;
        GL11.glTranslatef((float)((float)par2), (float)((float)par4 - 1.5f), (float)((float)par6));
        GL11.glRotatef((float)(180.0f - par8), (float)0.0f, (float)1.0f, (float)0.0f);
        GL11.glRotatef((float)(-pitch), (float)0.0f, (float)0.0f, (float)1.0f);
        // The wobble below is applied only while rollAmplitude / 3 exceeds partialTick.
        float vibrate = (float)spaceship.rollAmplitude / 3.0f - partialTick;
        float vibrate2 = spaceship.shipDamage - partialTick;
        if (vibrate2 < 0.0f) {
            vibrate2 = 0.0f;
        }
        if (vibrate > 0.0f) {
            float vibDiv = 0.3f;
            if (spaceship.getLaunched()) {
                // After launch the wobble strength follows timeUntilLaunch; 170 gives 170 / 85 =
                // 2, so vibDiv is (5 - 2) / 10 = 0.3, the same as before launch.
                vibDiv = (float)(5 - MathHelper.func_76128_c(spaceship.timeUntilLaunch / 85)) / 10.0f;
            }
            GL11.glRotatef((float)(MathHelper.func_76126_a((float)vibrate) * vibrate * vibDiv * partialTick), (float)1.0f, (float)0.0f, (float)0.0f);
            GL11.glRotatef((float)(MathHelper.func_76126_a((float)vibrate) * vibrate * vibDiv * partialTick), (float)1.0f, (float)0.0f, (float)1.0f);
        }
        // Negative X and Y scales turn the model upside down inside the pushed matrix, and 0.9
        // then shrinks it evenly.
        GL11.glScalef((float)-1.0f, (float)-1.0f, (float)1.0f);
        GL11.glScalef((float)0.9f, (float)0.9f, (float)0.9f);
        this.func_110776_a(this.rocketTexture);
        this.rocketModelObj.renderAll();
        // Leaves the current color white for whatever is drawn next.
        GL11.glColor3f((float)1.0f, (float)1.0f, (float)1.0f);
        GL11.glPopMatrix();
    }

    public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9) {
        // The cast throws ClassCastException for any entity that is not an EntitySpaceshipBase, so
        // this renderer must be bound only to spaceship entities.
        this.renderSpaceship((EntitySpaceshipBase)par1Entity, par2, par4, par6, par8, par9);
    }
}
