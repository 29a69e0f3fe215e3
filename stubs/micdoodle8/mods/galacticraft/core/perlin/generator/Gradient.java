// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.perlin.generator;

import java.util.Random;

import micdoodle8.mods.galacticraft.core.perlin.NoiseModule;

/**
 * Seeded gradient (Perlin-type) noise: the sum of several octaves, each at twice the frequency of the one
 * before and persistence times its amplitude. The same seed always gives the same values; each octave's
 * value lies in about [-1, 1].
 */
public class Gradient extends NoiseModule {
    private static final int[][] GRADIENTS = {
        { 1, 1, 0 }, { -1, 1, 0 }, { 1, -1, 0 }, { -1, -1, 0 },
        { 1, 0, 1 }, { -1, 0, 1 }, { 1, 0, -1 }, { -1, 0, -1 },
        { 0, 1, 1 }, { 0, -1, 1 }, { 0, 1, -1 }, { 0, -1, -1 },
        { 1, 1, 0 }, { 0, -1, 1 }, { -1, 1, 0 }, { 0, -1, -1 } };

    private final int[] perm = new int[512];
    private final float[] offsets = new float[3];
    private final int numOctaves;
    private final float persistance;

    public Gradient(long seed, int nOctaves, float persistance) {
        this.numOctaves = nOctaves;
        this.persistance = persistance;
        Random rand = new Random(seed);
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            table[i] = i;
        }
        for (int i = 255; i > 0; i--) {
            int j = rand.nextInt(i + 1);
            int t = table[i];
            table[i] = table[j];
            table[j] = t;
        }
        for (int i = 0; i < 512; i++) {
            this.perm[i] = table[i & 255];
        }
        for (int i = 0; i < 3; i++) {
            this.offsets[i] = rand.nextFloat() * 256.0F;
        }
    }

    @Override
    public float getNoise(float i, float j) {
        return this.getNoise(i, j, 0.0F);
    }

    public float getNoise(float i, float j, float k) {
        float x = i * this.frequencyX;
        float y = j * this.frequencyY;
        float z = k * this.frequencyZ;
        float total = 0.0F;
        float octaveAmplitude = 1.0F;
        float octaveScale = 1.0F;
        for (int octave = 0; octave < this.numOctaves; octave++) {
            total += this.noise(x * octaveScale + this.offsets[0], y * octaveScale + this.offsets[1], z * octaveScale + this.offsets[2]) * octaveAmplitude;
            octaveAmplitude *= this.persistance;
            octaveScale *= 2.0F;
        }
        return total * this.amplitude;
    }

    /** One octave of gradient noise at the point. */
    private float noise(float x, float y, float z) {
        int x0 = fastFloor(x);
        int y0 = fastFloor(y);
        int z0 = fastFloor(z);
        float fx = x - x0;
        float fy = y - y0;
        float fz = z - z0;
        int xi = x0 & 255;
        int yi = y0 & 255;
        int zi = z0 & 255;
        float u = fade(fx);
        float v = fade(fy);
        float w = fade(fz);
        float n000 = this.dot(xi, yi, zi, fx, fy, fz);
        float n100 = this.dot(xi + 1, yi, zi, fx - 1, fy, fz);
        float n010 = this.dot(xi, yi + 1, zi, fx, fy - 1, fz);
        float n110 = this.dot(xi + 1, yi + 1, zi, fx - 1, fy - 1, fz);
        float n001 = this.dot(xi, yi, zi + 1, fx, fy, fz - 1);
        float n101 = this.dot(xi + 1, yi, zi + 1, fx - 1, fy, fz - 1);
        float n011 = this.dot(xi, yi + 1, zi + 1, fx, fy - 1, fz - 1);
        float n111 = this.dot(xi + 1, yi + 1, zi + 1, fx - 1, fy - 1, fz - 1);
        float nx00 = lerp(u, n000, n100);
        float nx10 = lerp(u, n010, n110);
        float nx01 = lerp(u, n001, n101);
        float nx11 = lerp(u, n011, n111);
        return lerp(w, lerp(v, nx00, nx10), lerp(v, nx01, nx11));
    }

    private float dot(int xi, int yi, int zi, float dx, float dy, float dz) {
        int[] g = GRADIENTS[this.perm[(xi & 255) + this.perm[(yi & 255) + this.perm[zi & 255]]] & 15];
        return g[0] * dx + g[1] * dy + g[2] * dz;
    }

    private static int fastFloor(float value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    private static float fade(float t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static float lerp(float t, float a, float b) {
        return a + t * (b - a);
    }
}
