package zaldarex.TCetiSystem.planets.tcetiE.world.gen;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;

/**
 * Decorates the body's chunks; the body has no ores of its own, so nothing is placed.
 */
public class BiomeDecoratorTCetiEOre extends BiomeDecoratorSpace
{
}
