/*
 * For each chunk handed to recursiveGenerate, rolls one chance in twelve to start one to three
 * tunnels there. Each tunnel advances one block per step with a drifting direction and clears a
 * sphere around itself after every step, clipped to the chunk being filled. Only blocks identical
 * to the block given at construction are removed, and their metadata is left as it was.
 */
package zaldarex.SolarSystem.core.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Winding tunnels through a body's rock: about one chunk in twelve starts one to three of them,
 * and every block of the body's own block within a tunnel's radius becomes air.
 */
public class GSMapGenCaves extends MapGenBaseMeta
{
	private final Block carvedBlock;

	public GSMapGenCaves(Block carvedBlock)
	{
		this.carvedBlock = carvedBlock;
	}

	@Override
	protected void recursiveGenerate(World world, int chunkX, int chunkZ, int origChunkX, int origChunkZ, Block[] blocks, byte[] metadata)
	{
		if (this.rand.nextInt(12) != 0)
		{
			return;
		}
		int tunnels = 1 + this.rand.nextInt(3);
		for (int t = 0; t < tunnels; ++t)
		{
			double x = chunkX * 16 + this.rand.nextInt(16);
			// Tunnels start at y 10 to 69, with a radius from 1.5 up to just under 3.5, and run 48
			// to 111 steps.
			double y = 10 + this.rand.nextInt(60);
			double z = chunkZ * 16 + this.rand.nextInt(16);
			float yaw = this.rand.nextFloat() * (float) Math.PI * 2.0F;
			float pitch = (this.rand.nextFloat() - 0.5F) * 0.5F;
			double radius = 1.5D + this.rand.nextDouble() * 2.0D;
			int length = 48 + this.rand.nextInt(64);
			for (int step = 0; step < length; ++step)
			{
				// Each step has length 1, since cos² pitch (cos² yaw + sin² yaw) + sin² pitch = 1.
				x += MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
				y += MathHelper.func_76126_a(pitch);
				z += MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
				yaw += (this.rand.nextFloat() - 0.5F) * 0.4F;
				// Pitch is damped by 0.8 each step so tunnels level out, while yaw wanders by up
				// to 0.2 radians either way.
				pitch = pitch * 0.8F + (this.rand.nextFloat() - 0.5F) * 0.3F;
				this.carve(origChunkX, origChunkZ, blocks, x, y, z, radius);
			}
		}
	}

	private void carve(int chunkX, int chunkZ, Block[] blocks, double x, double y, double z, double radius)
	{
		int height = blocks.length / 256;
		int minX = Math.max(0, MathHelper.func_76128_c(x - radius) - chunkX * 16);
		int maxX = Math.min(15, MathHelper.func_76128_c(x + radius) - chunkX * 16);
		int minZ = Math.max(0, MathHelper.func_76128_c(z - radius) - chunkZ * 16);
		int maxZ = Math.min(15, MathHelper.func_76128_c(z + radius) - chunkZ * 16);
		// Keeping y within 1..height-2 spares the bottom and top layers; height is 256 for the
		// 65536-cell arrays ChunkProviderSpaceGS builds.
		int minY = Math.max(1, MathHelper.func_76128_c(y - radius));
		int maxY = Math.min(height - 2, MathHelper.func_76128_c(y + radius));
		for (int lx = minX; lx <= maxX; ++lx)
		{
			double dx = (chunkX * 16 + lx + 0.5D - x) / radius;
			for (int lz = minZ; lz <= maxZ; ++lz)
			{
				double dz = (chunkZ * 16 + lz + 0.5D - z) / radius;
				for (int ly = minY; ly <= maxY; ++ly)
				{
					double dy = (ly + 0.5D - y) / radius;
					int index = (lx * 16 + lz) * height + ly;
					if (dx * dx + dy * dy + dz * dz < 1.0D && blocks[index] == this.carvedBlock)
					{
						blocks[index] = null;
					}
				}
			}
		}
	}
}
