// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.layer;

/** Gives every cell of the parent that is above 0 a seeded random value from 2 on, others 0 (the start of a river map). */
public class GenLayerRiverInit extends GenLayer {
    public GenLayerRiverInit(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int[] parent = this.field_75909_a.func_75904_a(x, z, width, height);
        int[] out = IntCache.func_76445_a(width * height);
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                this.func_75903_a(x + i, z + j);
                out[i + j * width] = parent[i + j * width] > 0 ? 2 + this.func_75902_a(299999) : 0;
            }
        }
        return out;
    }
}
