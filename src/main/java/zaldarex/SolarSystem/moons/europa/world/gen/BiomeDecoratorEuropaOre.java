/*
 * Places two kinds of geyser block each time a chunk is decorated, each through its own
 * single-block generator and height band.
 */
package zaldarex.SolarSystem.moons.europa.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.init.Blocks;
import net.minecraft.world.gen.feature.WorldGenerator;

/** Geysers in Europa's ice crust and on the packed ice under its ocean. */
public class BiomeDecoratorEuropaOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Single placements of metadata 0 with the metadata flag off, replacing EuropaBlocks of
	 * metadata 0.
	 */
	private final WorldGenerator geyserGen = new WorldGenMinableMeta(GSBlocks.EuropaGeyzer, 1, 0, false, GSBlocks.EuropaBlocks, 0);
	/**
	 * Same shape, replacing Blocks.field_150403_cj.
	 */
	private final WorldGenerator underwaterGeyserGen = new WorldGenMinableMeta(GSBlocks.EuropaUnderwaterGeyser, 1, 0, false, Blocks.field_150403_cj, 0);

	@Override
	protected void decorate()
	{
		// Four tries each per chunk: heights 40 to 128 for the first and the narrow band 5 to 9
		// for the second.
		this.generateOre(4, this.geyserGen, 40, 128);
		this.generateOre(4, this.underwaterGeyserGen, 5, 9);
	}
}
