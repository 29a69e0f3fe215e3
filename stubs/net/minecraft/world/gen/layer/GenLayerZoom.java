// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.layer;

/** Doubles the parent's scale: each parent cell becomes 2x2 cells; the in-between cells take a seeded pick of their neighbours. */
public class GenLayerZoom extends GenLayer {
    public GenLayerZoom(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int px = x >> 1, pz = z >> 1;
        int pw = ((x + width - 1) >> 1) - px + 2;
        int ph = ((z + height - 1) >> 1) - pz + 2;
        int[] parent = this.field_75909_a.func_75904_a(px, pz, pw, ph);
        int[] out = IntCache.func_76445_a(width * height);
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                int wx = x + i, wz = z + j;
                int cx = (wx >> 1) - px, cz = (wz >> 1) - pz;
                int here = parent[cx + cz * pw];
                boolean oddX = (wx & 1) != 0, oddZ = (wz & 1) != 0;
                int v = here;
                if (oddX || oddZ) {
                    this.func_75903_a(wx, wz);
                    int right = parent[cx + 1 + cz * pw];
                    int below = parent[cx + (cz + 1) * pw];
                    int diag = parent[cx + 1 + (cz + 1) * pw];
                    if (oddX && oddZ) {
                        int[] c = {here, right, below, diag};
                        // A uniform pick here; the real layer takes the most common of the four,
                        // random only on ties.
                        v = c[this.func_75902_a(4)];
                    } else if (oddX) {
                        v = this.func_75902_a(2) == 0 ? here : right;
                    } else {
                        v = this.func_75902_a(2) == 0 ? here : below;
                    }
                }
                out[i + j * width] = v;
            }
        }
        return out;
    }
}
