// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/** The default chunk provider; here it makes empty (all air) chunks and populates nothing. */
public class ChunkProviderGenerate implements IChunkProvider {
    private final World world;

    public ChunkProviderGenerate(World world, long seed, boolean mapFeaturesEnabled) {
        this.world = world;
    }

    @Override
    public boolean func_73149_a(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public Chunk func_73154_d(int chunkX, int chunkZ) {
        // All air here; the real provider builds terrain, caves and structures from the seed.
        Chunk chunk = new Chunk(this.world, new Block[16 * 16 * 256], new byte[16 * 16 * 256], chunkX, chunkZ);
        chunk.func_76603_b();
        return chunk;
    }

    @Override
    public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ) {
    }

    @Override
    public boolean func_73151_a(boolean all, IProgressUpdate progress) {
        return true;
    }

    @Override
    public boolean func_73156_b() {
        return false;
    }

    @Override
    public boolean func_73157_c() {
        return true;
    }

    @Override
    public String func_73148_d() {
        return "RandomLevelSource";
    }

    @Override
    public List func_73155_a(EnumCreatureType type, int x, int y, int z) {
        return new ArrayList();
    }

    @Override
    public int func_73152_e() {
        return 0;
    }
}
