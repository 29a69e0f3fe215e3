// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** Renderer of living entities: keeps its main model and its render-pass model. */
public abstract class RendererLivingEntity extends Render {
    /** mainModel */
    public ModelBase field_77045_g;
    /** renderPassModel */
    public ModelBase field_77046_h;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    /** setRenderPassModel */
    public void func_77042_a(ModelBase model) {
        this.field_77046_h = model;
    }

    /** doRender (draws nothing) */
    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
    }

    /** rotateCorpse */
    protected void func_77043_a(EntityLivingBase entity, float ticks, float yaw, float partialTicks) {
    }

    /** shouldRenderPass: -1 means no extra pass. */
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks) {
        return -1;
    }

    /** preRenderCallback */
    protected void func_77041_b(EntityLivingBase entity, float partialTicks) {
    }

    /** getDeathMaxRotation */
    protected float func_77037_a(EntityLivingBase entity) {
        return 90.0F;
    }
}
