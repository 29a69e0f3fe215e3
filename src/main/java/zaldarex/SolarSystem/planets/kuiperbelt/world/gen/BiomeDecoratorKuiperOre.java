/*
 * Ore decoration for the Kuiper belt: two vein generators, both placing their blocks only inside
 * the stone layer that ChunkProviderKuiper lays down.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.world.gen;

import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.init.Blocks;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorKuiperOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Veins of up to 6 Blocks.field_150366_p.
	 */
	private final WorldGenerator ironGen = new WorldGenMinableMeta(Blocks.field_150366_p, 6, 0, true, Blocks.field_150348_b, 0);
	/**
	 * Veins of up to 4 Blocks.field_150352_o, smaller than ironGen's.
	 */
	private final WorldGenerator goldGen = new WorldGenMinableMeta(Blocks.field_150352_o, 4, 0, true, Blocks.field_150348_b, 0);

	@Override
	protected void decorate()
	{
		// ironGen gets 12 attempts per chunk and goldGen 4, both at heights 0 to 64. goldGen's
		// veins are therefore both fewer and smaller.
		this.generateOre(12, this.ironGen, 0, 64);
		this.generateOre(4, this.goldGen, 0, 64);
	}
}
