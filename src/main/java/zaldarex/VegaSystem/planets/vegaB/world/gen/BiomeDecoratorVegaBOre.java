package zaldarex.VegaSystem.planets.vegaB.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

/**
 * Decorates the body's chunks; the body has no ores of its own, so nothing is placed.
 */
public class BiomeDecoratorVegaBOre extends BiomeDecoratorSpace
{
}
