// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world.chunk;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;

/** Makes and populates a world's chunks. */
public interface IChunkProvider {
    /** chunkExists */
    boolean func_73149_a(int chunkX, int chunkZ);

    /** provideChunk */
    Chunk func_73154_d(int chunkX, int chunkZ);

    /** populate */
    void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ);

    /** saveChunks */
    boolean func_73151_a(boolean all, IProgressUpdate progress);

    /** unloadQueuedChunks */
    boolean func_73156_b();

    /** canSave */
    boolean func_73157_c();

    /** makeString */
    String func_73148_d();

    /** getPossibleCreatures */
    List func_73155_a(EnumCreatureType type, int x, int y, int z);

    /** getLoadedChunkCount */
    int func_73152_e();
}
