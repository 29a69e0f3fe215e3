// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** An entity renderer: keeps its manager and shadow size; drawing draws nothing. */
public abstract class Render {
    /** renderManager */
    public RenderManager field_76990_c;
    /** shadowSize */
    public float field_76989_e;

    /** doRender */
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    /** getEntityTexture */
    protected abstract ResourceLocation func_110775_a(Entity entity);

    /** bindTexture */
    protected void func_110776_a(ResourceLocation location) {
        // A missing manager is skipped here; Minecraft would throw.
        if (this.field_76990_c != null && this.field_76990_c.field_78724_e != null) {
            this.field_76990_c.field_78724_e.func_110577_a(location);
        }
    }

    /** setRenderManager */
    public void func_76976_a(RenderManager manager) {
        this.field_76990_c = manager;
    }
}
