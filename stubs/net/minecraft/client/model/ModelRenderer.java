// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: keeps its rotation point and angles, its boxes, its children and its texture offset. */
public class ModelRenderer {
    private int textureOffsetX;
    private int textureOffsetY;
    /** rotationPointX, Y, Z */
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    /** rotateAngleX, Y, Z */
    public float field_78795_f;
    public float field_78796_g;
    /** mirror */
    public boolean field_78809_i;
    /** showModel */
    public boolean field_78806_j = true;
    /** isHidden */
    public boolean field_78807_k;
    /** cubeList */
    public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
    /** childModels: null until a child is added */
    public List<ModelRenderer> field_78805_m;
    /** boxName */
    public final String field_78802_n;
    /** offsetX, offsetY, offsetZ */
    public float field_82906_o;
    public float field_82908_p;
    public float field_82907_q;

    public ModelRenderer(ModelBase model, String name) {
        this.field_78802_n = name;
        if (model != null) {
            model.field_78092_r.add(this);
            this.func_78787_b(model.field_78090_t, model.field_78089_u);
        }
    }

    public ModelRenderer(ModelBase model) {
        this(model, (String) null);
    }

    public ModelRenderer(ModelBase model, int texU, int texV) {
        this(model);
        this.func_78784_a(texU, texV);
    }

    /** setTextureOffset */
    public ModelRenderer func_78784_a(int u, int v) {
        this.textureOffsetX = u;
        this.textureOffsetY = v;
        return this;
    }

    /** addBox */
    public void func_78789_a(float x, float y, float z, int dx, int dy, int dz) {
        this.func_78790_a(x, y, z, dx, dy, dz, 0.0F);
    }

    /** addBox, grown by scale on every side */
    public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float scale) {
        ModelBox box = new ModelBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, dx, dy, dz, scale);
        this.field_78804_l.add(box);
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** setTextureSize */
    public ModelRenderer func_78787_b(int width, int height) {
        // Vanilla stores this size for texture mapping; this stub ignores it.
        return this;
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child) {
        if (this.field_78805_m == null) {
            this.field_78805_m = new ArrayList<ModelRenderer>();
        }
        this.field_78805_m.add(child);
    }

    /** render (draws nothing) */
    public void func_78785_a(float scale) {
    }
}
