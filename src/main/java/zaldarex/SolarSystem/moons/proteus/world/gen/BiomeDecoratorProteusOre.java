/*
 * Ore decoration for Proteus: one vein generator, run through the parent's generateOre from
 * decorate.
 */
package zaldarex.SolarSystem.moons.proteus.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorProteusOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Veins of up to 16 ProteusBlocks of metadata 1, placed only into ProteusBlocks of metadata 2.
	 */
	private final WorldGenerator dirtGen = new WorldGenMinableMeta(GSBlocks.ProteusBlocks, 16, 1, true, GSBlocks.ProteusBlocks, 2);

	@Override
	protected void decorate()
	{
		// Ten attempts per chunk, between heights 0 and 128.
		this.generateOre(10, this.dirtGen, 0, 128);
	}
}
