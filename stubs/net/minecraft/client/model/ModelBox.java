// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

/** One cuboid of a ModelRenderer: keeps its corners (grown by the scale) and its texture offset. */
public class ModelBox {
    /** posX1, posY1, posZ1, posX2, posY2, posZ2 */
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;
    /** The texture offset, size and growth the box was made with. */
    public final int textureOffsetX;
    public final int textureOffsetY;
    public final int sizeX;
    public final int sizeY;
    public final int sizeZ;
    public final float scale;
    /** boxName */
    public String field_78247_g;

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float scale) {
        this.textureOffsetX = texU;
        this.textureOffsetY = texV;
        this.sizeX = dx;
        this.sizeY = dy;
        this.sizeZ = dz;
        this.scale = scale;
        float x2 = x + dx + scale;
        float x1 = x - scale;
        if (renderer != null && renderer.field_78809_i) {
            float t = x2;
            x2 = x1;
            x1 = t;
        }
        this.field_78252_a = x1;
        this.field_78250_b = y - scale;
        this.field_78251_c = z - scale;
        this.field_78248_d = x2;
        this.field_78249_e = y + dy + scale;
        this.field_78246_f = z + dz + scale;
    }
}
