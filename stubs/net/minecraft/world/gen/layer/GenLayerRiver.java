// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.layer;

/** Marks the cells where the parent's value changes to a neighbour with the river biome id, all others -1. */
public class GenLayerRiver extends GenLayer {
    /** The host's river biome id. */
    public static final int RIVER_ID = 7;

    public GenLayerRiver(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int pw = width + 2;
        int[] p = this.field_75909_a.func_75904_a(x - 1, z - 1, pw, height + 2);
        int[] out = IntCache.func_76445_a(width * height);
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                // Raw values are compared here; the real layer compares only their parity.
                int c = p[i + 1 + (j + 1) * pw];
                boolean edge = p[i + (j + 1) * pw] != c || p[i + 2 + (j + 1) * pw] != c
                        || p[i + 1 + j * pw] != c || p[i + 1 + (j + 2) * pw] != c;
                out[i + j * width] = edge ? RIVER_ID : -1;
            }
        }
        return out;
    }
}
