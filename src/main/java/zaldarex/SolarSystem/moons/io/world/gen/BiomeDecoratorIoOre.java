/*
 * Scatters three Io ore types. Each generator places Io block metadata 4, 5 or 6 into metadata 2
 * of the same block set. The generators are fields built once and reused on every decorate call.
 */
package zaldarex.SolarSystem.moons.io.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorIoOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator oreGen4 = new WorldGenMinableMeta(GSBlocks.IoBlocks, 6, 4, true, GSBlocks.IoBlocks, 2);
	private final WorldGenerator oreGen5 = new WorldGenMinableMeta(GSBlocks.IoBlocks, 6, 5, true, GSBlocks.IoBlocks, 2);
	private final WorldGenerator oreGen6 = new WorldGenMinableMeta(GSBlocks.IoBlocks, 8, 6, true, GSBlocks.IoBlocks, 2);

	@Override
	protected void decorate()
	{
		// The metadata 4, 5 and 6 blocks placed here are the same ones CraftingRecipesIo smelts
		// into ingots and sulfur.
		this.generateOre(10, this.oreGen4, 0, 64);
		this.generateOre(8, this.oreGen5, 0, 48);
		this.generateOre(10, this.oreGen6, 0, 64);
	}
}
