// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.layer;

/** Magnifies the parent four times: each block takes the value of the nearest seeded, jittered parent cell centre. */
public class GenLayerVoronoiZoom extends GenLayer {
    public GenLayerVoronoiZoom(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    @Override
    public int[] func_75904_a(int x, int z, int width, int height) {
        int px = (x >> 2) - 1, pz = (z >> 2) - 1;
        int pw = ((x + width - 1) >> 2) - px + 2;
        int ph = ((z + height - 1) >> 2) - pz + 2;
        int[] parent = this.field_75909_a.func_75904_a(px, pz, pw, ph);
        // jittered centre of every parent cell
        int[] jx = new int[pw * ph], jz = new int[pw * ph];
        for (int b = 0; b < ph; ++b) {
            for (int a = 0; a < pw; ++a) {
                this.func_75903_a(px + a, pz + b);
                // Whole-block jitter of 0 to 3 here; the real layer shifts each centre by
                // fractions, so borders fall elsewhere.
                jx[a + b * pw] = ((px + a) << 2) + this.func_75902_a(4);
                jz[a + b * pw] = ((pz + b) << 2) + this.func_75902_a(4);
            }
        }
        int[] out = IntCache.func_76445_a(width * height);
        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                int wx = x + i, wz = z + j;
                int ca = (wx >> 2) - px, cb = (wz >> 2) - pz;
                int best = -1;
                long bestD = Long.MAX_VALUE;
                for (int db = -1; db <= 1; ++db) {
                    for (int da = -1; da <= 1; ++da) {
                        int a = ca + da, b = cb + db;
                        if (a < 0 || b < 0 || a >= pw || b >= ph) continue;
                        long dx = wx - jx[a + b * pw], dz = wz - jz[a + b * pw];
                        long d = dx * dx + dz * dz;
                        if (d < bestD) {
                            bestD = d;
                            best = a + b * pw;
                        }
                    }
                }
                out[i + j * width] = parent[best];
            }
        }
        return out;
    }
}
