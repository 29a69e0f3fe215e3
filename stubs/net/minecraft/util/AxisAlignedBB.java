// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

public class AxisAlignedBB {
    /** minX */
    public double field_72340_a;
    /** minY */
    public double field_72338_b;
    /** minZ */
    public double field_72339_c;
    /** maxX */
    public double field_72336_d;
    /** maxY */
    public double field_72337_e;
    /** maxZ */
    public double field_72334_f;

    protected AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_72340_a = x1;
        this.field_72338_b = y1;
        this.field_72339_c = z1;
        this.field_72336_d = x2;
        this.field_72337_e = y2;
        this.field_72334_f = z2;
    }

    /** getBoundingBox */
    public static AxisAlignedBB func_72330_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    /** intersectsWith: true when the two boxes overlap (touching faces don't count) */
    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > this.field_72340_a && o.field_72340_a < this.field_72336_d
            && o.field_72337_e > this.field_72338_b && o.field_72338_b < this.field_72337_e
            && o.field_72334_f > this.field_72339_c && o.field_72339_c < this.field_72334_f;
    }

    @Override
    public String toString() {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> "
            + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
