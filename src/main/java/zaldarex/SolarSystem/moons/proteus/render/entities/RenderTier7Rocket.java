/*
 * Draws a rocket entity on the client from one custom model and one texture. The render entry
 * point casts the entity to EntitySpaceshipBase and hands it to renderSpaceship. That method
 * positions, turns and shakes the model inside one pushed matrix, binds the texture and draws the
 * model.
 */
package zaldarex.SolarSystem.moons.proteus.render.entities;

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
public class RenderTier7Rocket extends Render
{
    private ResourceLocation rocketTexture;
    protected IModelCustom rocketModelObj;
    
    public RenderTier7Rocket(IModelCustom modelObj, String domain, String path)
    {
    	rocketModelObj = modelObj;
        // The texture location is built once here and returned unchanged for every entity, so all
        // rockets drawn by one instance share it.
        this.rocketTexture = new ResourceLocation(domain,  StringCipher.decodeString("")  +  path  +  StringCipher.decodeString(""));
        this.field_76989_e = 2F;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity par1Entity)
    {
        return rocketTexture;
    }
    
    public void renderSpaceship(EntitySpaceshipBase ship, double par2, double par4, double par6, float par8, float partialTick)
    {
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPushMatrix();
        
        // Blends the previous value toward the current one by partialTick, then adds 180 degrees;
        // the result is the angle for the rotation about Z below.
        float f1 = ship.field_70127_C + (ship.field_70125_A - ship.field_70127_C) * partialTick + 180F;
        float f2 = ship.field_70126_B + (ship.field_70177_z - ship.field_70126_B) * partialTick + 45F;
        GL11.glTranslatef((float)par2, (float)par4-1.8F, (float)par6);

        GL11.glRotatef(180F - par8, 0.0F, 1.0F, 0.0F);
        // The shake runs only while this is above zero, which means rollAmplitude must exceed
        // three times partialTick.
        float shipShake1 = (float)ship.rollAmplitude / 3F - partialTick;
        float shipShake2 = 0F;

        GL11.glRotatef(-f1, 0.0F, 0.0F, 1.0F);

        shipShake2 = (float)ship.shipDamage - partialTick;
        if (shipShake2 < 0.0F)
        {
            shipShake2 = 0.0F;
        }

        if (shipShake1 > 0.0F)
        {
        	// After launch the scalar shrinks as timeUntilLaunch grows: 170 gives 5 minus 2, so
        	// 0.3. Before launch it is fixed at 0.3.
        	float shipShakeScalar = ship.getLaunched() ? (5 - MathHelper.func_76128_c(ship.timeUntilLaunch / 85)) / 10F : 0.3F;
            GL11.glRotatef(MathHelper.func_76126_a(shipShake1) * shipShake1 * shipShakeScalar * partialTick, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(MathHelper.func_76126_a(shipShake1) * shipShake1 * shipShakeScalar * partialTick, 1.0F, 0.0F, 1.0F);
        }

        this.func_110776_a(this.rocketTexture); 
        
        // Negating X and Y gives the model a half turn about Z before the 0.9 shrink.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        
        GL11.glScalef(0.9F, 0.9F, 0.9F);
                
        this.rocketModelObj.renderAll();
        
        // Resets the colour to white so later drawing is not tinted by state the model left
        // behind.
        GL11.glColor3f(1.0F, 1.0F, 1.0F);

        GL11.glPopMatrix();
    }

	@Override
	public void func_76986_a(Entity par1Entity, double d0, double d1, double d2, float par8, float partialTicks) {
		// Every entity passed here must be an EntitySpaceshipBase, or the cast throws
		// ClassCastException.
		this.renderSpaceship((EntitySpaceshipBase) par1Entity, d0, d1, d2, par8, partialTicks);
	}
   
}
