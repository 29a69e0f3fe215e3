/*
 * Configures crater terrain for the Phobos dimension by overriding the hooks that
 * ChunkProviderSpaceCraters reads. It supplies one biome and three metadata variants of
 * GSBlocks.PhobosBlocks for the surface, subsurface and stone layers. It also supplies an ore
 * decorator, fixed height modifiers, a sea level and a spawn list that has only monsters. The
 * per-chunk hooks here do nothing, so chunk contents come from the superclass working with these
 * values.
 */
package zaldarex.SolarSystem.moons.phobos.dimension;

import com.google.common.collect.Lists;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.ChunkProviderSpaceCraters;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.phobos.world.gen.BiomeDecoratorPhobosOre;
import zaldarex.SolarSystem.moons.phobos.world.gen.MapGenCavesPhobos;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;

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

public class ChunkProviderPhobos extends ChunkProviderSpaceCraters {

    /**
     * An empty list means no extra map generators run for this dimension on top of the
     * superclass's own passes.
     */
    @Override
    protected List<MapGenBaseMeta> getWorldGenerators() {
        return Lists.newArrayList(); // explicitly none
    }
    private List<MapGenBaseMeta> worldGenerators;
    /**
     * Field initialisers run after the super(...) call returns, so this array is filled only once
     * the superclass constructor has finished.
     */
    private BiomeGenBase[] biomesForGeneration = getBiomesForGeneration();
    private final MapGenCavesPhobos caveGenerator = new MapGenCavesPhobos();

    public ChunkProviderPhobos(World world, long seed, boolean mapFeaturesEnabled) {
        super(world, seed, mapFeaturesEnabled);
    }

    @Override
    protected BiomeDecoratorSpace getBiomeGenerator() {
        // Each call returns a new decorator instance rather than a shared one.
        return new BiomeDecoratorPhobosOre();
    }

    @Override
    protected BiomeGenBase[] getBiomesForGeneration() {
        // A single-element array, so every generated column gets the GSSpace biome.
        return new BiomeGenBase[] { GSBiomeGenBase.GSSpace };
    }

    @Override
    public int getCraterProbability() {
        return 100;
    }

    @Override
    protected SpawnListEntry[] getCreatures() {
        // An empty array leaves no passive creatures to spawn; getWaterCreatures returns an empty
        // array too.
        return new SpawnListEntry[0];
    }

    @Override
    public double getHeightModifier() {
        return 20;
    }

    @Override
    protected SpawnListEntry[] getMonsters() {
        // Minecraft's SpawnListEntry takes entity class, weight, minimum and maximum group size.
        // All four monster types therefore have equal weight 100 and spawn in groups of exactly 4.
        final SpawnListEntry skeletons = new SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
        final SpawnListEntry creepers = new SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
        final SpawnListEntry spiders = new SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
        final SpawnListEntry enders = new SpawnListEntry(EntityEvolvedEnderman.class, 100, 4, 4);
        return new SpawnListEntry[] { skeletons, creepers, spiders, enders };
    }

    @Override
    public double getMountainHeightModifier() {
        return 5;
    }

    @Override
    protected int getSeaLevel() {
        return 70;
    }

    @Override
    public double getSmallFeatureHeightModifier() {
        return 15;
    }

    @Override
    public double getValleyHeightModifier() {
        return 15;
    }

    @Override
    public void onChunkProvide(int data, int amount, Block[] metadata, byte[] block) {
    }

    @Override
    public void onPopulate(IChunkProvider chunkProvider, int data, int block) {

    }

    @Override
    public boolean func_73149_a(int data, int metadata) {
        return false;
    }

    @Override
    protected SpawnListEntry[] getWaterCreatures() {
        return new SpawnListEntry[0];
    }

    @Override
    protected BlockMetaPair getGrassBlock() {
        // Metadata 0, 1 and 2 of the same block give the grass, dirt and stone layers, so changing
        // that block's subtypes changes the terrain here.
        return new BlockMetaPair(GSBlocks.PhobosBlocks, (byte)0);
    }

    @Override
    protected BlockMetaPair getDirtBlock() {
        return new BlockMetaPair(GSBlocks.PhobosBlocks,(byte) 1);
    }

    @Override
    protected BlockMetaPair getStoneBlock() {
        return new BlockMetaPair(GSBlocks.PhobosBlocks,(byte) 2);
    }

    @Override
    protected boolean enableBiomeGenBaseBlock() {
        return false;
    }
}
