/*
 * Scatters two ores into Ganymede terrain each time a chunk is decorated, both replacing only
 * Ganymede metadata 1.
 */
package zaldarex.SolarSystem.moons.ganymede.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorGanymedeOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Metadata 2 in veins of 6; the next line places metadata 3 in smaller veins of 4.
	 */
	private final WorldGenerator oreGen2 = new WorldGenMinableMeta(GSBlocks.GanymedeBlocks, 6, 2, true, GSBlocks.GanymedeBlocks, 1);
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.GanymedeBlocks, 4, 3, true, GSBlocks.GanymedeBlocks, 1);

	@Override
	protected void decorate()
	{
		// 10 tries up to height 64 for the first ore and 8 tries up to 48 for the second, both
		// from height 0.
		this.generateOre(10, this.oreGen2, 0, 64);
		this.generateOre(8, this.oreGen3, 0, 48);
	}
}
