// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.layer;

/** Hands out int arrays for the layers; each one is a fresh array here. */
public class IntCache {
    /** getIntCache: an int array of at least that size. */
    public static int[] func_76445_a(int size) {
        // The real cache recycles pooled arrays after each reset instead.
        return new int[size];
    }

    /** resetIntCache */
    public static void func_76446_a() {
        // nothing pooled: every array handed out is a new one
    }
}
