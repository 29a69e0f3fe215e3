// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

public class Vec3 {
    /** xCoord */
    public double field_72450_a;
    /** yCoord */
    public double field_72448_b;
    /** zCoord */
    public double field_72449_c;

    protected Vec3(double x, double y, double z) {
        // Vanilla turns -0.0 into 0.0; this stub keeps the sign.
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** createVectorHelper */
    public static Vec3 func_72443_a(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    @Override
    public String toString() {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
