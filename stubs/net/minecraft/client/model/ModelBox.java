// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.model;

/** One cuboid of a ModelRenderer: keeps its corners (grown by the scale). */
public class ModelBox {
    /** posX1, posY1, posZ1, posX2, posY2, posZ2 */
    public final float field_78252_a;
    public final float field_78250_b;
    public final float field_78251_c;
    public final float field_78248_d;
    public final float field_78249_e;
    public final float field_78246_f;

    public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float scale) {
        float x2 = x + dx + scale;
        float x1 = x - scale;
        if (renderer != null && renderer.field_78809_i) {
            float t = x2;
            x2 = x1;
            x1 = t;
        }
        // Vanilla keeps the ungrown, unswapped corners in these fields and applies scale and
        // mirror only to its vertices.
        this.field_78252_a = x1;
        this.field_78250_b = y - scale;
        this.field_78251_c = z - scale;
        this.field_78248_d = x2;
        this.field_78249_e = y + dy + scale;
        this.field_78246_f = z + dz + scale;
    }

    /** render: draws the six faces, one quad each, at the corners times the scale. */
    public void func_78245_a(net.minecraft.client.renderer.Tessellator tessellator, float scale) {
        float[] lo = { this.field_78252_a * scale, this.field_78250_b * scale, this.field_78251_c * scale };
        float[] hi = { this.field_78248_d * scale, this.field_78249_e * scale, this.field_78246_f * scale };
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                tessellator.func_78382_b();
                for (int corner = 0; corner < 4; corner++) {
                    float[] v = new float[3];
                    v[axis] = side == 0 ? lo[axis] : hi[axis];
                    v[(axis + 1) % 3] = (corner == 1 || corner == 2) ? hi[(axis + 1) % 3] : lo[(axis + 1) % 3];
                    v[(axis + 2) % 3] = corner >= 2 ? hi[(axis + 2) % 3] : lo[(axis + 2) % 3];
                    tessellator.func_78377_a(v[0], v[1], v[2]);
                }
                tessellator.func_78381_a();
            }
        }
    }
}
