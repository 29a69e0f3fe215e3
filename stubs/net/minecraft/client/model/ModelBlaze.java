// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** The blaze model: a head and twelve rods. */
public class ModelBlaze extends ModelBase {
    /** blazeSticks */
    public ModelRenderer[] field_78106_a = new ModelRenderer[12];
    /** blazeHead */
    public ModelRenderer field_78105_b;

    public ModelBlaze() {
        for (int i = 0; i < this.field_78106_a.length; ++i) {
            this.field_78106_a[i] = new ModelRenderer(this, 0, 16);
            this.field_78106_a[i].func_78789_a(0.0F, 0.0F, 0.0F, 2, 8, 2);
        }
        this.field_78105_b = new ModelRenderer(this, 0, 0);
        this.field_78105_b.func_78789_a(-4.0F, -4.0F, -4.0F, 8, 8, 8);
    }

    /** func_78104_a: the rod height the model was built with. */
    public int func_78104_a() {
        return 8;
    }

    /** render: poses the parts, then draws them (drawing does nothing here). */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }

    /** setRotationAngles: the head follows yaw/pitch (degrees). */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.field_78105_b.field_78796_g = netHeadYaw * (float) (Math.PI / 180.0D);
        this.field_78105_b.field_78795_f = headPitch * (float) (Math.PI / 180.0D);
    }
}
