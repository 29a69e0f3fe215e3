// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** An entity model: keeps its texture size, its parts (boxList) and the pose flags set by its renderer. */
public abstract class ModelBase {
    /** onGround (swing progress) */
    public float field_78095_p;
    /** isRiding */
    public boolean field_78093_q;
    /** boxList: every ModelRenderer made for this model */
    public List<ModelRenderer> field_78092_r = new ArrayList<ModelRenderer>();
    /** isChild */
    public boolean field_78091_s = true;
    /** textureWidth, textureHeight */
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    /** render: poses and draws the model (drawing does nothing here). */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /** setRotationAngles */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }

    /** setLivingAnimations */
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }
}
