/*
 * Ore decoration for Triton: one generator places the valuable metadata-3 ore through the parent's
 * generateOre.
 */
package zaldarex.SolarSystem.moons.triton.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorTritonOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Veins of up to 6 TritonBlocks of metadata 3, placed only into TritonBlocks of metadata 2,
	 * the stone.
	 */
	private final WorldGenerator oreGen = new WorldGenMinableMeta(GSBlocks.TritonBlocks, 6, 3, true, GSBlocks.TritonBlocks, 2);

	@Override
	protected void decorate()
	{
		// Ten attempts per chunk, but only between heights 0 and 64, half the range the Titan and
		// Proteus decorators use.
		this.generateOre(10, this.oreGen, 0, 64);
	}
}
