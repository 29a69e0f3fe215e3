// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.perlin;

/** A noise source in 1 to 3 dimensions; its input is multiplied by frequency and its output by amplitude. */
public abstract class NoiseModule {
    public float frequencyX = 1.0F;
    public float frequencyY = 1.0F;
    public float frequencyZ = 1.0F;
    public float amplitude = 1.0F;

    public abstract float getNoise(float i, float j);

    public void setFrequency(float frequency) {
        this.frequencyX = frequency;
        this.frequencyY = frequency;
        this.frequencyZ = frequency;
    }
}
