/*
 * A tunnel starts at a random point in the source chunk and walks step by step. Each step passes a
 * sphere to carve, which clears only the part that lies inside the target chunk whose arrays are
 * being filled. A tunnel that crosses chunk borders is therefore cut piece by piece, one target
 * chunk at a time.
 */
package zaldarex.SolarSystem.core.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/** Winding tunnels: now and then a chunk starts one, a chain of air balls carved out of any block but bedrock. */
public class GSMapGenTunnelCaves extends MapGenBaseMeta
{
	@Override
	protected void recursiveGenerate(World world, int xChunkCoord, int zChunkCoord, int origXChunkCoord, int origZChunkCoord, Block[] blocks, byte[] metadata)
	{
		// One source chunk in ten starts a tunnel; the rest return before drawing more numbers.
		if (this.rand.nextInt(10) != 0)
		{
			return;
		}

		double x = xChunkCoord * 16 + this.rand.nextInt(16);
		double y = 8 + this.rand.nextInt(48);
		double z = zChunkCoord * 16 + this.rand.nextInt(16);
		double yaw = this.rand.nextDouble() * Math.PI * 2.0D;
		// The start height is 8 to 55, and the tunnel runs 30 to 79 steps, each one block long in
		// the horizontal plane.
		int length = 30 + this.rand.nextInt(50);

		for (int step = 0; step < length; ++step)
		{
			x += Math.cos(yaw);
			z += Math.sin(yaw);
			y += this.rand.nextDouble() - 0.5D;
			// Each step the heading drifts up to a quarter radian either way, the height drifts up
			// to half a block, and the radius is 1.5 to 2.5.
			yaw += (this.rand.nextDouble() - 0.5D) * 0.5D;
			this.carve(x, y, z, 1.5D + this.rand.nextDouble(), origXChunkCoord, origZChunkCoord, blocks, metadata);
		}
	}

	private void carve(double cx, double cy, double cz, double radius, int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		int height = blocks.length / 256;
		// Bounds are local to the chunk and clamped to 0..15. For example, cx 20.3 with radius 2
		// in chunk 1 gives 2..6, and a sphere wholly outside the chunk leaves min above max, so
		// the loop never runs.
		int minX = Math.max((int) Math.floor(cx - radius) - chunkX * 16, 0);
		int maxX = Math.min((int) Math.floor(cx + radius) - chunkX * 16, 15);
		int minZ = Math.max((int) Math.floor(cz - radius) - chunkZ * 16, 0);
		int maxZ = Math.min((int) Math.floor(cz + radius) - chunkZ * 16, 15);
		// The lowest and highest layers are never cut.
		int minY = Math.max((int) Math.floor(cy - radius), 1);
		int maxY = Math.min((int) Math.floor(cy + radius), height - 2);

		for (int x = minX; x <= maxX; ++x)
		{
			double dx = chunkX * 16 + x + 0.5D - cx;

			for (int z = minZ; z <= maxZ; ++z)
			{
				double dz = chunkZ * 16 + z + 0.5D - cz;

				for (int y = minY; y <= maxY; ++y)
				{
					double dy = y + 0.5D - cy;
					// Entries run column by column, x then z, with y varying fastest.
					int index = (x * 16 + z) * height + y;

					// A null entry already counts as air and is left alone.
					if (dx * dx + dy * dy + dz * dz < radius * radius && blocks[index] != null && blocks[index] != Blocks.field_150357_h)
					{
						blocks[index] = null;
						metadata[index] = 0;
					}
				}
			}
		}
	}
}
