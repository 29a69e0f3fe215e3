/*
 * Ore decoration for Mercury: three vein generators, all written into the stone block metadata 2.
 * Each ore, in turn, is allowed fewer attempts and a lower top height.
 */
package zaldarex.SolarSystem.planets.mercury.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorMercuryOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.MercuryBlocks, 6, 3, true, GSBlocks.MercuryBlocks, 2);
	private final WorldGenerator oreGen4 = new WorldGenMinableMeta(GSBlocks.MercuryBlocks, 6, 4, true, GSBlocks.MercuryBlocks, 2);
	/**
	 * The metadata 5 veins are capped at 4 blocks; the other two allow 6.
	 */
	private final WorldGenerator oreGen5 = new WorldGenMinableMeta(GSBlocks.MercuryBlocks, 4, 5, true, GSBlocks.MercuryBlocks, 2);

	@Override
	protected void decorate()
	{
		// Metadata 3 gets 10 attempts up to height 64, metadata 4 gets 8 up to 48, and metadata 5
		// gets 6 up to 32.
		this.generateOre(10, this.oreGen3, 0, 64);
		this.generateOre(8, this.oreGen4, 0, 48);
		this.generateOre(6, this.oreGen5, 0, 32);
	}
}
