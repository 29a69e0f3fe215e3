/*
 * Draws the fire spider with the evolved spider model at 1.2 times normal size, taking both
 * texture locations from strings decoded by SpiderStringDecoder when the class loads. While the
 * local player has sensor glasses in armor slot 3 and the client's field_71462_r is null, render
 * pass 1 switches to a second model, scrolls a power texture across it with additive blending, and
 * pass 2 puts back the texture matrix, lighting and blending that pass 1 changed.
 */
package zaldarex.SolarSystem.planets.venus.render.entities;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.client.model.ModelEvolvedSpider;
import micdoodle8.mods.galacticraft.core.items.ItemSensorGlasses;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEvolvedFireSpider extends RenderLiving
{
    private static final ResourceLocation spiderfireTexture = new ResourceLocation(SpiderStringDecoder.decrypt(""), SpiderStringDecoder.decrypt(""));
    private static final ResourceLocation powerTexture = new ResourceLocation(GalacticraftCore.ASSET_PREFIX, SpiderStringDecoder.decrypt(""));
    /**
     * Built with 0.2F and handed to func_77042_a only in render pass 1, so the overlay is drawn on
     * this model rather than the one given in the constructor.
     */
    private final ModelBase model = new ModelEvolvedSpider(0.2F);

    public RenderEvolvedFireSpider()
    {
        super(new ModelEvolvedSpider(), 1.0F);
        this.func_77042_a(new ModelEvolvedSpider());
    }

    protected ResourceLocation func_110779_a(EntitySpider par1EntitySpider)
    {
        return spiderfireTexture;
    }

    protected ResourceLocation func_110775_a(Entity par1Entity)
    {
        // The cast expects an EntitySpider; any other entity type throws ClassCastException here.
        return this.func_110779_a((EntitySpider)par1Entity);
    }

    protected float setSpiderDeathMaxRotation(EntitySpider par1EntitySpider)
    {
        return 180.0F;
    }

    protected void func_77041_b(EntityLivingBase par1Entity, float par2)
    {
        // Applied before the model is drawn, so every part and both passes are scaled by 1.2 on
        // each axis.
        GL11.glScalef(1.2F, 1.2F, 1.2F);
    }

    protected float func_77037_a(EntityLivingBase par1EntityLivingBase)
    {
        // Delegates with a cast, so the value is always 180 and the argument must be an
        // EntitySpider.
        return this.setSpiderDeathMaxRotation((EntitySpider)par1EntityLivingBase);
    }

    /**
     * Draws the moving power overlay while the player wears sensor glasses
     */
    protected int func_77032_a(EntityLivingBase par1EntitySpider, int par2, float par3)
    {
        Minecraft client;
        EntityPlayerSP player;
        ItemStack helmet;

    	client = FMLClientHandler.instance().getClient();
        player = client.field_71439_g;
        helmet = null;

        // Armor slot 3 is read twice; a missing player or an empty slot leaves helmet null, and no
        // overlay is drawn.
        if (player != null && player.field_71071_by.func_70440_f(3) != null)
        {
            helmet = player.field_71071_by.func_70440_f(3);
        }

        if (helmet != null && helmet.func_77973_b() instanceof ItemSensorGlasses && client.field_71462_r == null)
        {
            if (par2 == 1)
            {
                // Two texture units per tick plus the partial tick keep the scroll smooth; at tick
                // 50 with partial 0.5, time is 100.5 and the texture shifts by 1.005 on both axes.
                float time = par1EntitySpider.field_70173_aa * 2 + par3;
                this.func_110776_a(powerTexture);
                GL11.glMatrixMode(GL11.GL_TEXTURE);
                GL11.glLoadIdentity();
                GL11.glTranslatef(time * 0.01F, time * 0.01F, 0.0F);
                this.func_77042_a(this.model);
                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glEnable(GL11.GL_BLEND);
                float brightness = 0.5F;
                GL11.glColor4f(0.5F, 0.5F, 0.5F, 1.0F);
                GL11.glDisable(GL11.GL_LIGHTING);
                // With ONE/ONE blending the overlay adds to the colors already drawn, and the 0.5
                // color halves what it adds.
                GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
                // Returning 1 tells the caller to draw this pass; every other case returns -1.
                return 1;
            }

            if (par2 == 2)
            {
                // Pass 2 resets the scrolled texture matrix so later rendering is not offset, then
                // switches back to the modelview matrix.
                GL11.glMatrixMode(GL11.GL_TEXTURE);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_BLEND);
            }
        }

        return -1;
    }
}
