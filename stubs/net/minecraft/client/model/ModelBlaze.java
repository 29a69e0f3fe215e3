// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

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
}
