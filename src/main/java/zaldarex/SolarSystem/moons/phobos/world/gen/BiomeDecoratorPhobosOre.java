/*
 * Two ore types for Phobos, Phobos block metadata 3 and 4, both placed into metadata 2. The
 * generators are fields built once and reused on every decorate call.
 */
package zaldarex.SolarSystem.moons.phobos.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorPhobosOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator deshGen = new WorldGenMinableMeta(GSBlocks.PhobosBlocks, 6, 3, true, GSBlocks.PhobosBlocks, 2);
	private final WorldGenerator metalGen = new WorldGenMinableMeta(GSBlocks.PhobosBlocks, 6, 4, true, GSBlocks.PhobosBlocks, 2);

	@Override
	protected void decorate()
	{
		this.generateOre(10, this.deshGen, 0, 64);
		// The metadata 4 ore gets the figures 8, 0 and 48, against 10, 0 and 64 for metadata 3.
		this.generateOre(8, this.metalGen, 0, 48);
	}
}
