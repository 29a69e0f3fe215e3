/*
 * Generates the Venus station dimension. Every chunk comes back as air in the GSSpace biome, and
 * population builds the station only in chunk (0, 0).
 */
package zaldarex.SolarSystem.satellites.venus.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.satellites.venus.world.gen.WorldGenVenusSpaceStation;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderGenerate;

/** Empty space, with the space station base and the Venus station built in the chunk at the origin. */
public class ChunkProviderVenusSS extends ChunkProviderGenerate
{
	private final World worldObj;
	private final Random rand;

	public ChunkProviderVenusSS(World world, long seed, boolean mapFeaturesEnabled)
	{
		super(world, seed, mapFeaturesEnabled);
		this.worldObj = world;
		this.rand = new Random(seed);
	}

	@Override
	public Chunk func_73154_d(int chunkX, int chunkZ)
	{
		// 32768 entries cover 16 by 16 by 128 blocks. The new arrays hold nulls and zeros, so the
		// chunk is all air.
		Chunk chunk = new Chunk(this.worldObj, new Block[32768], new byte[32768], chunkX, chunkZ);
		byte[] biomeArray = chunk.func_76605_m();
		for (int i = 0; i < biomeArray.length; ++i)
		{
			// Biome ids are stored as bytes, so the id is cast to fit.
			biomeArray[i] = (byte) GSBiomeGenBase.GSSpace.field_76756_M;
		}
		chunk.func_76603_b();
		return chunk;
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return true;
	}

	@Override
	public void func_73153_a(IChunkProvider chunkProvider, int chunkX, int chunkZ)
	{
		int x = chunkX * 16;
		int z = chunkZ * 16;
		// chunkX * 16 is 0 only when chunkX is 0, so only the origin chunk runs this.
		if (x == 0 && z == 0)
		{
			// Makes falling blocks placed during the build drop into place at once instead of
			// spawning falling entities. The flag is set back to false at the end.
			BlockFalling.field_149832_M = true;
			// Reseeding with the world seed makes the station layout the same for a given seed.
			this.rand.setSeed(this.worldObj.func_72905_C());
			this.worldObj.func_147465_d(x, 63, z, GCBlocks.spaceStationBase, 0, 3);
			TileEntity tileEntity = this.worldObj.func_147438_o(x, 63, z);
			if (tileEntity instanceof IMultiBlock)
			{
				((IMultiBlock) tileEntity).onCreate(new BlockVec3(x, 63, z));
			}
			new WorldGenVenusSpaceStation().func_76484_a(this.worldObj, this.rand, x - 10, 62, z - 3);
			BlockFalling.field_149832_M = false;
		}
	}
}
