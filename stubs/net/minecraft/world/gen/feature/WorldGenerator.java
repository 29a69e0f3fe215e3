// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

/** A feature placed into a world at a position. */
public abstract class WorldGenerator {
    public WorldGenerator() {
        this(false);
    }

    /**
     * The flag is dropped here; the real class uses it to pick block update flags.
     */
    public WorldGenerator(boolean doBlockNotify) {
    }

    /** generate: places the feature; true if it was placed. */
    public abstract boolean func_76484_a(World world, Random rand, int x, int y, int z);
}
