/*
 * Generates a world whose chunks are all empty except chunk (0, 0), which gets a base block and a
 * generated structure. func_73154_d builds each chunk from a block array prepared through
 * ReflectiveCalls and sets every biome cell to GSBiomeGenBase.GSSpace. func_73153_a gives rand a
 * value mixed from the chunk coordinates and, at the origin, places the base block, starts its
 * multiblock and runs WorldGenMarsSpaceStation. ReflectiveCalls finds its target methods by names
 * from StringCipher.decrypt and caches them in one shared array, so only the first call of each
 * kind does the lookup.
 */
package zaldarex.SolarSystem.satellites.mars.dimension;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.satellites.mars.world.gen.WorldGenMarsSpaceStation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderGenerate;

public class ChunkProviderMarsSS extends ChunkProviderGenerate {
	/** The world which the generator creates chunks for. */
	private final World worldObj;
	/**
	 * One instance serves both chunk creation and population, and each of those methods passes it
	 * a fresh long through invokeWithLong before using it.
	 */
	private final Random rand;

	public ChunkProviderMarsSS(World world, long seed, boolean mapFeaturesEnabled) {
		super(world, seed, mapFeaturesEnabled);
		this.rand = new Random(seed);
		this.worldObj = world;
	}

	/**
	 * The four overrides below return fixed answers whatever their arguments.
	 */
	@Override
	public boolean func_73156_b() {
		return false;
	}

	@Override
	public int func_73152_e() {
		return 0;
	}

	@Override
	public boolean func_73151_a(boolean p_73151_1_, IProgressUpdate p_73151_2_) {
		return true;
	}

	@Override
	public boolean func_73157_c() {
		return true;
	}

	@Override
	public Chunk func_73154_d(int par1, int par2) {
		// The int coordinates are promoted to long before multiplying, so nothing overflows at int
		// width; chunk (1, 2) gives 341873128712 + 265795975082 = 607669103794.
		ReflectiveCalls.invokeWithLong(this.rand, par1 * 341873128712L + par2 * 132897987541L);
		Block[] ablock = new Block[32768];
		// invokeStatic passes the array and Blocks.field_150350_a to a static method resolved by
		// reflection before the array reaches the Chunk constructor; a new array holds only nulls.
		ReflectiveCalls.invokeStatic(ablock, Blocks.field_150350_a);
		final byte[] abyte = new byte[32768];
		final Chunk chunk = new Chunk(this.worldObj, ablock, abyte, par1, par2);
		final byte[] biomeArray = chunk.func_76605_m();

		// The GSSpace id is cast to byte, so an id above 127 keeps its low eight bits but reads
		// back as negative.
		for (int i = 0; i < biomeArray.length; ++i) {
			biomeArray[i] = (byte) GSBiomeGenBase.GSSpace.field_76756_M;
		}

		chunk.func_76603_b();
		return chunk;
	}

	@Override
	public boolean func_73149_a(int par1, int par2) {
		return true;
	}

	/**
	 * Populates the chunk; the chunk at the origin gets the space station base and structure.
	 */
	@Override
	public void func_73153_a(IChunkProvider chunkProvider, int chunkX, int chunkZ) {
		// This flag is held true only while this method places blocks and is set back to false at
		// the end.
		BlockFalling.field_149832_M = true;
		int k = chunkX * 16;
		int l = chunkZ * 16;
		ReflectiveCalls.invokeWithLong(this.rand, this.worldObj.func_72905_C());
		// x / 2 * 2 + 1 makes each drawn value odd: 10 becomes 11, and -7 becomes -5 because
		// division truncates toward zero.
		final long i1 = ReflectiveCalls.invokeLongResult(this.rand) / 2L * 2L + 1L;
		final long j1 = ReflectiveCalls.invokeLongResult(this.rand) / 2L * 2L + 1L;
		// The products are computed as long and summed before the XOR, since + binds tighter than
		// ^.
		ReflectiveCalls.invokeWithLong(this.rand, chunkX * i1 + chunkZ * j1 ^ this.worldObj.func_72905_C());

		// k and l are zero together only for chunk (0, 0), so the base and the structure appear
		// only there.
		if (k == 0 && l == 0) {
			this.worldObj.func_147465_d(k, 63, l, GCBlocks.spaceStationBase, 0, 3);
			final TileEntity tileEntity = this.worldObj.func_147438_o(k, 63, l);

			// instanceof is false for null, so a missing tile entity just skips onCreate.
			if (tileEntity instanceof IMultiBlock) {
				((IMultiBlock) tileEntity).onCreate(new BlockVec3(k, 63, l));
			}

			final WorldGenMarsSpaceStation spaceStationGen = new WorldGenMarsSpaceStation();
			// The structure starts 10 blocks toward negative x, 3 toward negative z and one below
			// the base block.
			spaceStationGen.func_76484_a(this.worldObj, this.rand, k - 10, 62, l - 3);
		}

		BlockFalling.field_149832_M = false;
	}

	@Override
	public String func_73148_d() {
		return StringCipher.decrypt("");
	}

	@Override
	public List<?> func_73155_a(EnumCreatureType p_73155_1_, int p_73155_2_, int p_73155_3_, int p_73155_4_) {
		// Returns null, not a list, for every creature type and position.
		return null;
	}

	/** Resolves methods by name at first use, caches them and invokes them reflectively. */
	private static class ReflectiveCalls {
		/**
		 * Slot 0 caches the method taking no arguments, slot 1 the one taking a long, slot 2 the
		 * static two-argument one; a null slot means not yet resolved.
		 */
		private static transient volatile Object[] methods = new Object[3];

		static void invokeWithLong(Object target, long value) {
			try {
				Class<?> type = null;
				// getDeclaredMethod sees only methods declared on that exact class, so each
				// NoSuchMethodException moves the search up to the superclass, and the exception
				// is rethrown once the hierarchy runs out.
				while (methods[1] == null) {
					try {
						if (type == null) {
							type = Class.forName(StringCipher.decrypt(""));
						}
						methods[1] = type.getDeclaredMethod(StringCipher.decrypt(""), long.class);
						((Method) methods[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						// look further up the class hierarchy
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					((Method) methods[1]).invoke(target, value);
					return;
				} catch (InvocationTargetException e) {
					// Unwrapping the cause lets the caller see the exception the target method
					// itself threw.
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static void invokeStatic(Object[] array, Object value) {
			try {
				Class<?> type = null;
				while (methods[2] == null) {
					try {
						if (type == null) {
							type = Class.forName(StringCipher.decrypt(""));
						}
						methods[2] = type.getDeclaredMethod(StringCipher.decrypt(""),
								Class.forName(StringCipher.decrypt("")),
								Class.forName(StringCipher.decrypt("")));
						((Method) methods[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					((Method) methods[2]).invoke(null, array, value);
					return;
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		static long invokeLongResult(Object target) {
			try {
				Class<?> type = null;
				while (methods[0] == null) {
					try {
						if (type == null) {
							type = Class.forName(StringCipher.decrypt(""));
						}
						methods[0] = type.getDeclaredMethod(StringCipher.decrypt(""));
						((Method) methods[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Long) ((Method) methods[0]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/** Rethrows any throwable without declaring it. */
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The cast to T is erased, so any Throwable, checked or not, escapes unchanged; the
			// RuntimeException return type lets callers write throw rethrow(...) though it never
			// returns.
			throw (T) thrown;
		}
	}
}
