/*
 * Generates this dimension's chunk terrain on top of ChunkProviderSpaceCraters, supplying the
 * block pairs, height modifiers, crater probability, sea level and spawn lists that the base class
 * reads through these overrides. For each chunk, onChunkProvide fills the block and metadata
 * arrays with generateTerrain, fetches a 16 by 16 biome grid and then runs replaceBlocksForBiome.
 * That method walks every column from the top down, writes fixed blocks into the lowest layers and
 * lays a top block and a filler run over the getStoneBlock block. All random draws come from
 * this.rand through the nested ReflectiveCalls helper, which resolves its target methods from
 * names produced by the three cipher classes.
 */
package zaldarex.SolarSystem.moons.europa.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;
import zaldarex.SolarSystem.moons.europa.world.gen.BiomeDecoratorEuropaOre;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.perlin.NoiseModule;
import micdoodle8.mods.galacticraft.core.perlin.generator.Gradient;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderEuropa extends ChunkProviderSpaceCraters
{
    /**
     * Gradient noise seeded in the constructor. replaceBlocksForBiome samples it at world block
     * coordinates to set each column's layer depth.
     */
    private final NoiseModule noiseGen4;
    
    /**
     * Returns a new empty list on every call, so this provider adds no map generators through this
     * hook.
     */
    @Override
    protected List getWorldGenerators()
    {
    	return Lists.newArrayList();
    }

    /**
     * CHUNK_SIZE_X is the stride that getIndex multiplies x by.
     */
    private static final int CHUNK_SIZE_X = 16;
    private static final int CHUNK_SIZE_Y = 128;
    private static final int CHUNK_SIZE_Z = 16;
    private List<MapGenBaseMeta> worldGenerators;

    /**
     * Field initialisers run only after the super constructor returns, so this is null while the
     * base class is constructing. onChunkProvide passes the array to the biome lookup and stores
     * the array that comes back.
     */
    private BiomeGenBase[] biomesForGeneration = this.getBiomesForGeneration();

    public ChunkProviderEuropa(World world, long seed, boolean genStructures)
    {
        super(world, seed, genStructures);
        // The seed is one long taken from this.rand through callLong, so it depends on how far
        // this.rand has advanced by the time the super constructor returns.
        this.noiseGen4 = new Gradient(ReflectiveCalls.callLong(this.rand), 1, 0.25F);
    }
    
    @Override
    protected BiomeDecoratorSpace getBiomeGenerator()
    {
        return new BiomeDecoratorEuropaOre();
    }
    
    @Override
    protected BiomeGenBase[] getBiomesForGeneration()
    {
        // Builds a fresh one-element array on each call; the biomesForGeneration field starts from
        // it.
        BiomeGenBase[] biomes = { GSBiomeGenBase.GSSpace };
        return biomes;
    }

    @Override
    public int getCraterProbability()
    {
        return 300;
    }

    @Override
    protected SpawnListEntry[] getCreatures()
    {
        return new SpawnListEntry[] {};
    }

    @Override
    public double getHeightModifier()
    {
        return 12;
    }

    @Override
    protected SpawnListEntry[] getMonsters()
    {
        // Each entry holds a mob class, a spawn weight of 100 and group bounds of 4 and 4, so all
        // five types carry equal weight.
        SpawnListEntry easy = new SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
        SpawnListEntry medium = new SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
        SpawnListEntry hard = new SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
        SpawnListEntry veryhard = new SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);
        SpawnListEntry doomspawn = new SpawnListEntry(EntityEvolvedColdBlaze.class, 100, 4, 4);

        // Collect them together as an array
        SpawnListEntry[] mobList = { easy, medium, hard, veryhard, doomspawn };
        return mobList;
    }

    @Override
    public double getMountainHeightModifier()
    {
        return 35;
    }

    @Override
    protected int getSeaLevel()
    {
        return 70;
    }

    @Override
    public double getSmallFeatureHeightModifier()
    {
        return 5;
    }

    @Override
    public double getValleyHeightModifier()
    {
        return 5;
    }

    @Override
    public void onChunkProvide(int chunkX, int chunkZ, Block[] blocks, byte[] metas)
    {
    	// generateTerrain must run first, because replaceBlocksForBiome decides what to rewrite by
    	// comparing cells with air and with the getStoneBlock block.
    	this.generateTerrain(chunkX, chunkZ, blocks, metas);
    	// Requests the 16 by 16 block area that starts at the chunk's corner; for example, chunk
    	// (2, -1) starts at block (32, -16).
    	this.biomesForGeneration = this.worldObj.func_72959_q().func_76933_b(this.biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16);
    	this.replaceBlocksForBiome(chunkX, chunkZ, blocks, metas, this.biomesForGeneration);
    }

    /**
     * Empty, so this provider does no population of its own.
     */
    @Override
    public void onPopulate(IChunkProvider provider, int chunkX, int chunkZ)
    {
    }
    
    /**
     * For each of the 256 columns, walks y from 127 down to 0 with a counter called remaining. A
     * value of -1 means the next stone cell starts a new layer, a positive value counts the filler
     * cells still to place, and 0 leaves further stone alone until air resets the counter. The
     * blocks array and the metas array are written at the same getIndex slot.
     */
    @Override
    public void replaceBlocksForBiome(int chunkX, int chunkZ, Block[] blocks, byte[] metas,
            BiomeGenBase[] biomes)
    {
        int surfaceDepth = 40;
        float noiseScale = 0.03125F;
        // Set again on every call, because one noise object serves all chunks.
        this.noiseGen4.setFrequency(0.0625F);
        
        for (int x = 0; x < 16; ++x)
        {
            for (int z = 0; z < 16; ++z)
            {
                // The biomes array must hold at least 256 entries with x varying fastest, and each
                // entry must be a GSBiomeGenBase, or the cast throws ClassCastException.
                GSBiomeGenBase biome = (GSBiomeGenBase) biomes[x + z * 16];

                // Depth is the noise divided by 3, plus 12, plus the callDouble value times 0.25,
                // truncated toward zero. For example, noise 6.0 and a draw of 0.5 give 2.0 + 12 +
                // 0.125 = 14.125, so the depth is 14. Each column uses one draw here, which moves
                // every later draw.
                int layerDepth = (int) (noiseGen4.getNoise(chunkX * 16 + x, chunkZ * 16 + z) / 3.0D + 12 + ReflectiveCalls.callDouble(this.rand) * 0.25D);
                // -1 marks that no layer is in progress in this column.
                int remaining = -1;
                // enableBiomeGenBaseBlock returns false, so the getGrassBlock and getDirtBlock
                // pairs are used rather than the biome's fields.
                Block topBlock = enableBiomeGenBaseBlock() ? biome.field_76752_A : getGrassBlock().getBlock();
                byte topMeta = enableBiomeGenBaseBlock() ? biome.topMeta : getGrassBlock().getMetadata();
                Block fillerBlock = enableBiomeGenBaseBlock() ? biome.field_76753_B : getDirtBlock().getBlock();
                byte fillerMeta = enableBiomeGenBaseBlock() ? biome.fillerMeta : getDirtBlock().getMetadata();
                
                for (int y = 128 - 1; y >= 0; --y)
                {
                    int index = this.getIndex(x, y, z);
                    // This value is read before the bottom-layer rules below, which overwrite the
                    // cell without looking at it.
                    Block current = blocks[index];
                    
                    // A new value from callInt with bound 5 is drawn for each y, so the height of
                    // the bottom layer varies within a column. The block is set whatever the cell
                    // held, and metas is not written.
                    if(y <= 0 + ReflectiveCalls.callInt(this.rand, 5)) {
                    	blocks[index] = Blocks.field_150357_h;
                    }
                    else if ( (y == 5) || (y == 6 + ReflectiveCalls.callInt(this.rand, 3)) ){
                    	blocks[index] = Blocks.field_150403_cj;
                    }
                    else{                        
                        // Air ends any layer in progress, so the next stone cell below it starts a
                        // fresh one.
                        if (Blocks.field_150350_a == current)
                        {
                            remaining = -1;
                        }
                        else if (current == this.getStoneBlock().getBlock())
                        {
                            // Only a stone cell that follows air, or the top of the column, starts
                            // a layer. Cells of any other block type are left as they are and do
                            // not change remaining.
                            if (remaining == -1)
                            {	
                                // A depth of zero or less makes the top air and the filler the
                                // biome's stone pair or the getStoneBlock pair. These choices
                                // persist for later layers in the same column.
                                if (layerDepth <= 0)
                                {
                                    topBlock = Blocks.field_150350_a;
                                    topMeta = 0;
                                    
                                	if (biome.stoneBlock != null)
                                    {
                                        fillerBlock = biome.stoneBlock;
                                        fillerMeta = biome.stoneMeta;
                                    }
                                	else
                                    {
                                        fillerBlock = this.getStoneBlock().getBlock();
                                        fillerMeta = this.getStoneBlock().getMetadata();
                                    }
                                }
                                else if (y >= 59 && y <= 64){
                                    // In this band the top layer ends up as the filler block
                                	if(enableBiomeGenBaseBlock()) {
                                        topBlock = biome.field_76752_A;
                                        topMeta = biome.topMeta;
                                        topBlock = biome.field_76753_B;
                                        topMeta = biome.fillerMeta;
                                    }
                                    else {
                                    	topBlock = this.getGrassBlock().getBlock();
                                    	topMeta = this.getGrassBlock().getMetadata();
                                    	topBlock = this.getDirtBlock().getBlock();
                                    	topMeta = this.getDirtBlock().getMetadata();
                                    }
                                }
                                // The top cell does not count against remaining. For example, with
                                // depth 12 and the first stone at y 70, y 70 gets the top block, y
                                // 69 down to 58 get filler, and stone at y 57 stays unchanged.
                                remaining = layerDepth;
                                // A layer that starts below y 39 gets the filler block even in its
                                // first cell.
                                if (y >= 39)
                                {
                                    blocks[index] = topBlock;
                                    metas[index] = topMeta;
                                }
                                else
                                {
                                    blocks[index] = fillerBlock;
                                    metas[index] = fillerMeta;
                                }
                            }
                            else if (remaining > 0)
                            {
                                // The counter is decremented before placing, so exactly layerDepth
                                // filler cells are written; once it reaches 0, neither branch
                                // matches.
                                --remaining;
                                blocks[index] = fillerBlock;
                                metas[index] = fillerMeta;
                            }
                        }
                    }
                }
            }
        }
    }
    
	/**
	 * y varies fastest and each column spans 256 slots; for example, x 1, z 2, y 3 gives (16 + 2)
	 * * 256 + 3 = 4611. The arrays must reach index (15 * 16 + 15) * 256 + 127 = 65407.
	 */
	private int getIndex(int x, int y, int z) {
		return (x * CHUNK_SIZE_X + z) * 256 + y;
	}
	
	@Override
    protected SpawnListEntry[] getWaterCreatures()
    {
        return new SpawnListEntry[] {};
    }

	@Override
	protected BlockMetaPair getGrassBlock() {
		// Metadata 0 of GSBlocks.EuropaBlocks is the top block, while getDirtBlock uses metadata 1
		// of the same block as the filler.
		return new BlockMetaPair(GSBlocks.EuropaBlocks, (byte)0);
	}

	@Override
	protected BlockMetaPair getDirtBlock() {
		return new BlockMetaPair(GSBlocks.EuropaBlocks, (byte)1);
	}

	@Override
	protected BlockMetaPair getStoneBlock() {
		// replaceBlocksForBiome starts layers at cells of this block, and uses this pair as the
		// exposed filler when biome.stoneBlock is null.
		return new BlockMetaPair(Blocks.field_150355_j, (byte)0);
	}

	@Override
	protected boolean enableBiomeGenBaseBlock() {
		// Returning false makes replaceBlocksForBiome use the getGrassBlock and getDirtBlock pairs
		// in place of the biome's top and filler fields, including in the y 59 to 64 band.
		return false;
	}

	// Calls methods on the given object whose class and method names are stored encrypted;
	// the resolved methods are cached.
	private static class ReflectiveCalls {
		/**
		 * Slot 0 holds the int-taking method, slot 1 the double one and slot 2 the long one. A
		 * slot stays null until its first successful lookup, after which the lookup loop is
		 * skipped.
		 */
		private static transient volatile Object[] methodCache = new Object[3];

		/**
		 * Starting from the class named by a CipherB string, tries getDeclaredMethod and moves to
		 * the superclass on each NoSuchMethodException, rethrowing once no superclass is left. The
		 * found method is made accessible, invoked on target with no arguments, and its result
		 * unboxed to long.
		 */
		static long callLong(Object target) {
			try {
				Class type = null;
				while (methodCache[2] == null) {
					try {
						if (type == null) {
							type = Class.forName(ChunkProviderEuropaCipherB.decrypt(""));
						}
						methodCache[2] = type.getDeclaredMethod(ChunkProviderEuropaCipherB.decrypt(""));
						((Method) methodCache[2]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Long) ((Method) methodCache[2]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		/**
		 * Uses the same lookup as callLong with names from CipherA, but the method must take one
		 * int parameter. The argument is boxed for invoke and the Integer result is unboxed.
		 */
		static int callInt(Object target, int argument) {
			try {
				Class type = null;
				while (methodCache[0] == null) {
					try {
						if (type == null) {
							type = Class.forName(ChunkProviderEuropaCipherA.decrypt(""));
						}
						methodCache[0] = type.getDeclaredMethod(ChunkProviderEuropaCipherA.decrypt(""),
								int.class);
						((Method) methodCache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Integer) ((Method) methodCache[0]).invoke(target, argument);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		/**
		 * Uses the same pattern with names from CipherC, resolving a no-argument method whose
		 * result is unboxed to double.
		 */
		static double callDouble(Object target) {
			try {
				Class type = null;
				while (methodCache[1] == null) {
					try {
						if (type == null) {
							type = Class.forName(ChunkProviderEuropaCipherC.decrypt(""));
						}
						methodCache[1] = type.getDeclaredMethod(ChunkProviderEuropaCipherC.decrypt(""));
						((Method) methodCache[1]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						type = type.getSuperclass();
						if (type == null) {
							throw e;
						}
					}
				}
				try {
					return (Double) ((Method) methodCache[1]).invoke(target);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is erased, so the throwable is rethrown unchanged. The
			// RuntimeException return type only lets callers write throw sneakyThrow(...), so they
			// need no return after it.
			throw (T) thrown;
		}
	}
}
