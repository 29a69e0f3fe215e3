/*
 * Carves caves into a chunk's block and metadata arrays. For each chunk in range,
 * recursiveGenerate may start a few tunnels. digTunnel walks each tunnel as a chain of overlapping
 * spheres, and carveSphere clears the part of each sphere that falls inside the chunk being
 * generated. All randomness flows from the inherited rand through one seeded Random per tunnel.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Winding tunnels through any rock but bedrock; a stretch of tunnel that would open onto a liquid
 * is left uncarved.
 */
public class MapGenCavesHaumea extends MapGenBaseMeta
{
	@Override
	protected void recursiveGenerate(World world, int xChunkCoord, int zChunkCoord, int origXChunkCoord, int origZChunkCoord, Block[] blocks, byte[] metadata)
	{
		// Only about one chunk in twelve starts any tunnels.
		if (this.rand.nextInt(12) != 0)
		{
			return;
		}

		// Between 1 and 3 tunnels start in a chosen chunk.
		int tunnels = 1 + this.rand.nextInt(3);

		for (int i = 0; i < tunnels; i++)
		{
			double x = xChunkCoord * 16 + this.rand.nextInt(16);
			// The start height is 10 to 59.
			double y = 10 + this.rand.nextInt(50);
			double z = zChunkCoord * 16 + this.rand.nextInt(16);
			// Carving targets the original chunk coordinates, not the chunk the tunnel starts in,
			// so a tunnel begun in a nearby chunk can still cut into this one. The separate seeded
			// Random keeps each tunnel's path independent of how many rand calls the other tunnels
			// use.
			this.digTunnel(new Random(this.rand.nextLong()), x, y, z, origXChunkCoord, origZChunkCoord, blocks, metadata);
		}
	}

	private void digTunnel(Random random, double x, double y, double z, int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		// Tunnels are 40 to 99 steps long, with a base radius from 1.5 up to just under 3.5.
		int length = 40 + random.nextInt(60);
		double radius = 1.5D + random.nextDouble() * 2.0D;
		float yaw = random.nextFloat() * (float) Math.PI * 2.0F;
		// The starting pitch is within ±0.25 radians, so tunnels start close to level.
		float pitch = (random.nextFloat() - 0.5F) * 0.5F;

		for (int step = 0; step < length; step++)
		{
			// Each step moves the centre one block along the current yaw and pitch.
			x += MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
			y += MathHelper.func_76126_a(pitch);
			z += MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
			yaw += (random.nextFloat() - 0.5F) * 0.6F;
			// Yaw drifts freely, but pitch is clamped to ±0.5 radians so a tunnel never turns
			// steeply up or down.
			pitch = Math.max(-0.5F, Math.min(0.5F, pitch + (random.nextFloat() - 0.5F) * 0.3F));
			// The size swells from 0.7×radius at the ends to the full radius at the midpoint. For
			// example, with radius 2 and length 50, step 0 gives 1.4 and step 25 gives 0.7 +
			// 0.3×sin(π/2) = 1.0, times 2, which is 2.0.
			double size = radius * (0.7D + 0.3D * MathHelper.func_76126_a((float) (step * Math.PI / length)));
			this.carveSphere(x, y, z, size, chunkX, chunkZ, blocks, metadata);
		}
	}

	private void carveSphere(double cx, double cy, double cz, double size, int chunkX, int chunkZ, Block[] blocks, byte[] metadata)
	{
		// Arrays hold 256 columns with y innermost at index (x×16+z)×height+y. A 65536-entry array
		// gives height 256.
		int height = blocks.length / 256;
		// Sphere bounds are moved into chunk-local coordinates and clipped to 0–15, so only the
		// part inside this chunk is touched.
		int minX = Math.max(MathHelper.func_76128_c(cx - size) - chunkX * 16, 0);
		int maxX = Math.min(MathHelper.func_76128_c(cx + size) - chunkX * 16, 15);
		int minZ = Math.max(MathHelper.func_76128_c(cz - size) - chunkZ * 16, 0);
		int maxZ = Math.min(MathHelper.func_76128_c(cz + size) - chunkZ * 16, 15);
		int minY = Math.max(MathHelper.func_76128_c(cy - size), 1);
		// y is kept between 1 and height−2 so the check below can read one layer above and below
		// without leaving the array.
		int maxY = Math.min(MathHelper.func_76128_c(cy + size), height - 2);

		// The sphere lies wholly outside this chunk or its height range.
		if (minX > maxX || minZ > maxZ || minY > maxY)
		{
			return;
		}

		for (int x = minX; x <= maxX; x++)
		{
			for (int z = minZ; z <= maxZ; z++)
			{
				// The check spans one extra layer above and below the box. If any block there
				// passes its material's func_76224_d check, the whole sphere is left uncarved.
				for (int y = minY - 1; y <= maxY + 1; y++)
				{
					Block block = blocks[(x * 16 + z) * height + y];
					if (block != null && block.func_149688_o().func_76224_d())
					{
						return;
					}
				}
			}
		}

		for (int x = minX; x <= maxX; x++)
		{
			// Distances are measured from block centres (+0.5) and divided by size, so the test
			// below is a unit-sphere test.
			double dx = (x + chunkX * 16 + 0.5D - cx) / size;
			for (int z = minZ; z <= maxZ; z++)
			{
				double dz = (z + chunkZ * 16 + 0.5D - cz) / size;
				for (int y = minY; y <= maxY; y++)
				{
					double dy = (y + 0.5D - cy) / size;
					int index = (x * 16 + z) * height + y;
					// Blocks that are already null are skipped, and so is Blocks.field_150357_h.
					// Metadata is reset to 0 along with each cleared block.
					if (dx * dx + dy * dy + dz * dz < 1.0D && blocks[index] != null && blocks[index] != Blocks.field_150357_h)
					{
						blocks[index] = null;
						metadata[index] = 0;
					}
				}
			}
		}
	}
}
