/*
 * Decoration for Makemake that scatters patches of the surface block through the rock below it.
 */
package zaldarex.SolarSystem.planets.makemake.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorMakemakeOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Veins of up to 16 MakemakeBlocks metadata 0, the top-layer block, written only into metadata
	 * 1, the dirt and stone block.
	 */
	private final WorldGenerator surfaceGen = new WorldGenMinableMeta(GSBlocks.MakemakeBlocks, 16, 0, true, GSBlocks.MakemakeBlocks, 1);

	@Override
	protected void decorate()
	{
		// Ten attempts per chunk, at heights 0 to 128.
		this.generateOre(10, this.surfaceGen, 0, 128);
	}
}
