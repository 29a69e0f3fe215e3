// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/** Decorates one chunk of a space world: sets the world, random and chunk, then calls decorate(). */
public abstract class BiomeDecoratorSpace {
    protected Random rand;
    protected int chunkX;
    protected int chunkZ;

    /** Decorates the chunk whose lowest block corner is (chunkX, chunkZ). */
    public void decorate(World world, Random random, int chunkX, int chunkZ) {
        this.setCurrentWorld(world);
        this.rand = random;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        try {
            this.decorate();
        } finally {
            this.setCurrentWorld(null);
            this.rand = null;
        }
    }

    /** Runs the generator amountPerChunk times at random places of the chunk between minY and maxY. */
    protected void generateOre(int amountPerChunk, WorldGenerator worldGenerator, int minY, int maxY) {
        World world = this.getCurrentWorld();
        for (int i = 0; i < amountPerChunk; i++) {
            int x = this.chunkX + this.rand.nextInt(16);
            int y = maxY > minY ? this.rand.nextInt(maxY - minY) + minY : minY;
            int z = this.chunkZ + this.rand.nextInt(16);
            worldGenerator.func_76484_a(world, this.rand, x, y, z);
        }
    }

    protected abstract void setCurrentWorld(World world);

    protected abstract World getCurrentWorld();

    /** The decoration itself; the world, rand, chunkX and chunkZ are set while it runs. */
    protected abstract void decorate();
}
