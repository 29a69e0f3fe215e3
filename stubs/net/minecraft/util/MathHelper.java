// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

public class MathHelper {
    /** sin */
    public static float func_76126_a(float a) {
        // Exact here; vanilla reads a lookup table, so values differ slightly.
        return (float) Math.sin(a);
    }

    /** cos */
    public static float func_76134_b(float a) {
        return (float) Math.cos(a);
    }

    /** floor_double */
    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }
}
