/*
 * Sets up crater-style terrain for one dimension by overriding the hooks of the crater chunk
 * generator it extends. It supplies one space biome and one block in three metadata variants for
 * the surface, subsurface and stone layers. It also gives the terrain height tuning values, a
 * crater probability and a list of five hostile mobs, while the passive and water spawn lists are
 * empty. Caves come from a single cave generator handed out through getWorldGenerators, and ores
 * come from a dedicated decorator. The chunk-provide and populate hooks are empty, so nothing is
 * added after the base terrain is built.
 */
package zaldarex.SolarSystem.moons.oberon.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;
import zaldarex.SolarSystem.moons.oberon.world.gen.BiomeDecoratorOberonOre;
import zaldarex.SolarSystem.moons.oberon.world.gen.MapGenCavesOberon;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.core.BlockMetaPair;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderOberon extends ChunkProviderSpaceCraters
{
    private List<MapGenBaseMeta> worldGenerators;
    private BiomeGenBase[] biomesForGeneration;
    /**
     * Built once in the constructor and shared by every list getWorldGenerators returns, so each
     * provider carves caves with one generator object.
     */
    private final MapGenCavesOberon caveGenerator;

    @Override
    protected List<MapGenBaseMeta> getWorldGenerators() {
        // A new list is built on each call and holds only the cave generator, so a caller that
        // adds to or clears it does not change what later calls return.
        ArrayList<MapGenBaseMeta> list = Lists.newArrayList();
        list.add(caveGenerator);
        return list;
    }

    public ChunkProviderOberon(final World worldObj, final long seed, final boolean hasIceLakes) {
        super(worldObj, seed, hasIceLakes);
        // Holds the same single-biome content the overridden getter builds; since each getter call
        // creates a new array, this field and later results are separate objects.
        this.biomesForGeneration = this.getBiomesForGeneration();
        this.caveGenerator = new MapGenCavesOberon();
    }
    
    @Override
    protected BiomeDecoratorSpace getBiomeGenerator() {
        return new BiomeDecoratorOberonOre();
    }
    
    @Override
    protected BiomeGenBase[] getBiomesForGeneration() {
        return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
    }
    
    @Override
    public int getCraterProbability() {
        return 300;
    }
    
    @Override
    protected SpawnListEntry[] getCreatures() {
        // A zero-length array, not null, so no passive creatures are listed for this world.
        return new SpawnListEntry[0];
    }
    
    @Override
    public double getHeightModifier() {
        return 20.0;
    }
    
    @Override
    protected SpawnListEntry[] getMonsters() {

        // Each of the five entries has weight 100 and a group size of exactly 4 (minimum and
        // maximum both 4). In a weighted draw each mob type therefore gets 100 of 500, one fifth.
        SpawnListEntry[] monsters = new SpawnListEntry[5];

        SpawnListEntry SKELETON = new SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
        SpawnListEntry CREEPER = new SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
        SpawnListEntry SPIDER = new SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
        SpawnListEntry ENDERMAN = new SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);
        SpawnListEntry BLAZE = new SpawnListEntry(EntityEvolvedColdBlaze.class, 100, 4, 4);

        monsters[0] = SKELETON;
        monsters[1] = CREEPER;
        monsters[2] = SPIDER;
        monsters[3] = ENDERMAN;
        monsters[4] = BLAZE;

        return monsters;
    }
    
    @Override
    public double getMountainHeightModifier() {
        return 5.0;
    }
    
    @Override
    protected int getSeaLevel() {
        return 70;
    }
    
    @Override
    public double getSmallFeatureHeightModifier() {
        return 15.0;
    }
    
    @Override
    public double getValleyHeightModifier() {
        return 15.0;
    }
    
    @Override
    public boolean func_73149_a(final int x, final int z) {
        return false;
    }
    
    @Override
    protected SpawnListEntry[] getWaterCreatures() {
        return new SpawnListEntry[0];
    }
    
    @Override
    public void onChunkProvide(final int x, final int z, final Block[] blocks, final byte[] metadata) {
    }
    
    @Override
    public void onPopulate(final IChunkProvider chunkProvider, final int x, final int z) {
    }

    @Override
    protected BlockMetaPair getGrassBlock() {
        // Grass, dirt and stone all use one block, told apart only by metadata 0, 1 and 2.
        // Changing one of these numbers changes which variant forms that layer.
        return new BlockMetaPair(GSBlocks.OberonBlocks, (byte)0);
    }

    @Override
    protected BlockMetaPair getDirtBlock() {
        return new BlockMetaPair(GSBlocks.OberonBlocks, (byte)1);
    }

    @Override
    protected BlockMetaPair getStoneBlock() {
        return new BlockMetaPair(GSBlocks.OberonBlocks, (byte)2);
    }

    @Override
    protected boolean enableBiomeGenBaseBlock() {
        return false;
    }
}
