// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.world.World;

/** A biome: kept in biomeList at its id by its constructor. */
public class BiomeGenBase {
    /** biomeList: every biome constructed, at its id. */
    public static final BiomeGenBase[] field_150597_n = new BiomeGenBase[256];

    /** biomeID */
    public final int field_76756_M;
    /** topBlock */
    public Block field_76752_A;
    /** fillerBlock */
    public Block field_76753_B;
    /** temperature */
    public float field_76750_F = 0.5F;
    /** rainfall */
    public float field_76751_G = 0.5F;
    /** theBiomeDecorator */
    public BiomeDecorator field_76760_I;
    /** spawnableMonsterList */
    public List field_76761_J = new ArrayList();
    /** spawnableCreatureList */
    public List field_76762_K = new ArrayList();
    /** spawnableWaterCreatureList */
    public List field_76755_L = new ArrayList();
    /** spawnableCaveCreatureList */
    public List field_82914_M = new ArrayList();
    /** enableSnow */
    public boolean field_76765_S;
    /** enableRain */
    public boolean field_76766_R = true;

    public BiomeGenBase(int id) {
        this.field_76756_M = id;
        // Ids outside the array are skipped here; the real constructor indexes it directly and
        // throws.
        if (id >= 0 && id < field_150597_n.length) {
            field_150597_n[id] = this;
        }
        this.field_76760_I = this.func_76729_a();
    }

    /** getBiome: the biome registered at that id, or null. */
    public static BiomeGenBase func_150568_d(int id) {
        return id >= 0 && id < field_150597_n.length ? field_150597_n[id] : null;
    }

    /** createBiomeDecorator */
    public BiomeDecorator func_76729_a() {
        return new BiomeDecorator();
    }

    /** setBiomeName */
    public BiomeGenBase func_76735_a(String name) {
        // These setters ignore their argument here; the real ones store it.
        return this;
    }

    /** setColor */
    public BiomeGenBase func_76739_b(int color) {
        return this;
    }

    /** setHeight */
    public BiomeGenBase func_150570_a(Height height) {
        return this;
    }

    /** getIntRainfall: rainfall in 1/65536 steps. */
    public int func_76744_g() {
        return (int) (this.field_76751_G * 65536.0F);
    }

    /** decorate: handed to this biome's decorator. */
    public void func_76728_a(World world, Random rand, int chunkX, int chunkZ) {
        this.field_76760_I.func_150512_a(world, rand, this, chunkX, chunkZ);
    }

    /** A biome's base height and its variation. */
    public static class Height {
        public Height(float rootHeight, float variation) {
        }
    }

    /** One kind of creature that may spawn in a biome. */
    public static class SpawnListEntry {
        /** entityClass */
        public Class field_76300_b;

        public SpawnListEntry(Class entityClass, int weight, int minGroup, int maxGroup) {
            this.field_76300_b = entityClass;
        }
    }
}
