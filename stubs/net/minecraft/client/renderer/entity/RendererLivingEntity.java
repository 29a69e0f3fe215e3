// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** Renderer of living entities: keeps its main model. */
public abstract class RendererLivingEntity extends Render {
    /** mainModel */
    public ModelBase field_77045_g;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    /** setRenderPassModel */
    public void func_77042_a(ModelBase model) {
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
}
