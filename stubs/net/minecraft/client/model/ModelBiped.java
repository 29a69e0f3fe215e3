// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** The biped model: head, headwear, body, two arms, two legs, ears and cloak, posed by setRotationAngles. */
public class ModelBiped extends ModelBase {
    /** bipedHead, bipedHeadwear, bipedBody, bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg, bipedEars, bipedCloak */
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78114_d;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
    public ModelRenderer field_78123_h;
    public ModelRenderer field_78124_i;
    public ModelRenderer field_78121_j;
    public ModelRenderer field_78122_k;
    /** heldItemLeft, heldItemRight */
    public int field_78119_l;
    public int field_78120_m;
    /** isSneak, aimedBow */
    public boolean field_78117_n;
    public boolean field_78118_o;

    public ModelBiped(float scale) {
        this(scale, 0.0F, 64, 32);
    }

    public ModelBiped(float scale, float yOffset, int textureWidth, int textureHeight) {
        this.field_78090_t = textureWidth;
        this.field_78089_u = textureHeight;
        this.field_78122_k = new ModelRenderer(this, 0, 0);
        this.field_78122_k.func_78790_a(-5.0F, 0.0F, -1.0F, 10, 16, 1, scale);
        this.field_78121_j = new ModelRenderer(this, 24, 0);
        this.field_78121_j.func_78790_a(-3.0F, -6.0F, -1.0F, 6, 6, 1, scale);
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
        this.field_78116_c.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78114_d = new ModelRenderer(this, 32, 0);
        this.field_78114_d.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
        this.field_78114_d.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
        this.field_78115_e.func_78793_a(0.0F, yOffset, 0.0F);
        this.field_78112_f = new ModelRenderer(this, 40, 16);
        this.field_78112_f.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        this.field_78112_f.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        this.field_78113_g = new ModelRenderer(this, 40, 16);
        this.field_78113_g.field_78809_i = true;
        this.field_78113_g.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        this.field_78113_g.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
        this.field_78123_h = new ModelRenderer(this, 0, 16);
        this.field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.field_78123_h.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
        this.field_78124_i = new ModelRenderer(this, 0, 16);
        this.field_78124_i.field_78809_i = true;
        this.field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.field_78124_i.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
    }

    /** render: poses the parts, then draws them (drawing does nothing here). */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Unlike the vanilla model, which shrinks and shifts the head and body when isChild is
        // set, this stub ignores that flag and draws every part at the same scale.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.field_78116_c.func_78785_a(scale);
        this.field_78115_e.func_78785_a(scale);
        this.field_78112_f.func_78785_a(scale);
        this.field_78113_g.func_78785_a(scale);
        this.field_78123_h.func_78785_a(scale);
        this.field_78124_i.func_78785_a(scale);
        this.field_78114_d.func_78785_a(scale);
    }

    /** setRotationAngles: head turned by yaw/pitch (degrees), arms and legs swung in opposite phase by the limb swing. */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Unlike vanilla, this stub ignores ageInTicks, held items, aimed bow and swing progress,
        // and sneaking here only tilts the body, where vanilla also moves the arms, legs and head.
        float toRad = (float) (Math.PI / 180.0D);
        this.field_78116_c.field_78796_g = netHeadYaw * toRad;
        this.field_78116_c.field_78795_f = headPitch * toRad;
        this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
        this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        // The signs are the reverse of vanilla, where the right arm and left leg take the phase
        // shifted by pi.
        this.field_78112_f.field_78795_f = swing;
        this.field_78113_g.field_78795_f = -swing;
        this.field_78123_h.field_78795_f = -swing * 1.4F;
        this.field_78124_i.field_78795_f = swing * 1.4F;
        if (this.field_78093_q) {
            this.field_78112_f.field_78795_f -= (float) (Math.PI / 5.0D);
            this.field_78113_g.field_78795_f -= (float) (Math.PI / 5.0D);
            this.field_78123_h.field_78795_f = -(float) (Math.PI * 2.0D / 5.0D);
            this.field_78124_i.field_78795_f = -(float) (Math.PI * 2.0D / 5.0D);
        }
        this.field_78115_e.field_78795_f = this.field_78117_n ? 0.5F : 0.0F;
    }
}
