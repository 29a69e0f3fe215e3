/*
 * Adds one ore type to Oberon: Oberon block metadata 3, placed into metadata 2 of the same set.
 * The generator is a field built once and reused on every decorate call.
 */
package zaldarex.SolarSystem.moons.oberon.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorOberonOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator oreGen = new WorldGenMinableMeta(GSBlocks.OberonBlocks, 6, 3, true, GSBlocks.OberonBlocks, 2);

	@Override
	protected void decorate()
	{
		this.generateOre(10, this.oreGen, 0, 64);
	}
}
